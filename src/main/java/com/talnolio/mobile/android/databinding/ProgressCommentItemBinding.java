/*
 * Gives a row inflated from item_material_apply_progress_comment a typed handle to its nested
 * attachments list, plus a bindable ContractWageDetailBean.ProjectApproveRecordListBean. The
 * factories inflate the layout or wrap an existing view, and return the subclass the library
 * builds. That subclass supplies the list through the constructor and implements the setter that
 * fills the protected field.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ContractWageDetailBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public abstract class ProgressCommentItemBinding extends ViewDataBinding {
  /**
   * The record for this row; it stays null until the setter runs, and the getter returns it as is.
   */
  @Bindable
  protected ContractWageDetailBean.ProjectApproveRecordListBean projectApproveRecordListBean;

  @NonNull
  public final MyRecyclerView rcvAttachments;

  /**
   * Receives the nested list already found in the inflated row; it is the one view this class
   * exposes as a field.
   */
  protected ProgressCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRecyclerView rcvAttachments1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvAttachments = rcvAttachments1;
  }

  public abstract void setProjectApproveRecordListBean(
      @Nullable ContractWageDetailBean.ProjectApproveRecordListBean projectApproveRecordListBean);

  @Nullable
  public ContractWageDetailBean.ProjectApproveRecordListBean getProjectApproveRecordListBean() {
    return projectApproveRecordListBean;
  }

  @NonNull
  public static ProgressCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressCommentItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not generated from a container;
    // inflateWithRoot with the parent and attachToRoot false does generate them without adding the
    // view.
    return (ProgressCommentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_material_apply_progress_comment, null, false, component);
  }

  @NonNull
  public static ProgressCommentItemBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressCommentItemBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProgressCommentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_material_apply_progress_comment, root, attachToRoot, component);
  }

  public static ProgressCommentItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressCommentItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing row view of this layout; the cast fails if the library returns a binding
    // of another type.
    return (ProgressCommentItemBinding) ViewDataBinding.bind(component, view, R.layout.item_material_apply_progress_comment);
  }
}
