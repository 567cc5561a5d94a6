/*
 * Declares the base type for R.layout.item_check_approve_progress_comment. It holds one public
 * RecyclerView reference for attachments and a bindable record field with its getter, and leaves
 * setRecord abstract for a subclass. Static factories inflate that layout or bind an existing
 * view. They default the binding component to DataBindingUtil.getDefaultComponent() and cast the
 * returned ViewDataBinding to this type.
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
import com.talnolio.mobile.android.bean.ProjectCheckUserBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public abstract class ItemCheckApproveProgressCommentBinding extends ViewDataBinding {
  @NonNull
  public final MyRecyclerView rcvAttachments;

  /**
   * Holds the approval record for one row. getRecord returns it unchanged, or null until setRecord
   * stores one.
   */
  @Bindable
  protected ProjectCheckUserBean.ProjectApproveRecordListBean record;

  protected ItemCheckApproveProgressCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyRecyclerView rcvAttachments) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvAttachments = rcvAttachments;
  }

  /**
   * Subclasses are responsible for storing the record and scheduling the rebind that shows it.
   */
  public abstract void setRecord(@Nullable ProjectCheckUserBean.ProjectApproveRecordListBean record);

  @Nullable
  public ProjectCheckUserBean.ProjectApproveRecordListBean getRecord() {
    return record;
  }

  public static ItemCheckApproveProgressCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckApproveProgressCommentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The inherited static bind takes the component first and the layout id last. The cast narrows
    // its ViewDataBinding result.
    return (ItemCheckApproveProgressCommentBinding)bind(bindingComponent, view, R.layout.item_check_approve_progress_comment);
  }

  @NonNull
  public static ItemCheckApproveProgressCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCheckApproveProgressCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckApproveProgressCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return (ItemCheckApproveProgressCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_check_approve_progress_comment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemCheckApproveProgressCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the row view comes back detached and the caller attaches
    // it later.
    return (ItemCheckApproveProgressCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_check_approve_progress_comment, null, false, bindingComponent);
  }
}
