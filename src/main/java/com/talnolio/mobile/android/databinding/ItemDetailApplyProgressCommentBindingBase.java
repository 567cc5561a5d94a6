/*
 * Binds the item_detail_apply_progress_comment row layout to a ProjectApproveRecordListBean
 * variable and keeps a reference to one view, the attachments list. Callers either inflate the
 * layout through the inflate overloads or wrap an existing view with bind. Every path funnels into
 * ViewDataBinding with the same layout id and a cast to this type. The setter is abstract, so a
 * concrete subclass decides how the record is stored and shown; the getter returns the protected
 * field as is.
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
import com.talnolio.mobile.android.bean.ProjectApproveRecordListBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public abstract class ItemDetailApplyProgressCommentBindingBase extends ViewDataBinding {

  // variables
  @Bindable
  protected ProjectApproveRecordListBean projectApproveRecordList;

  /**
   * Final and set only by the constructor, so it stays the same list for the row's life.
   */
  @NonNull
  public final MyRecyclerView rcvAttachments;

  /**
   * Only subclasses construct this. Root and count go to ViewDataBinding before the list field is
   * stored.
   */
  protected ItemDetailApplyProgressCommentBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount
      , MyRecyclerView rcvAttachments
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvAttachments = rcvAttachments;
  }

  /**
   * Returns the protected field as is, null until something assigns it.
   */
  @Nullable
  public ProjectApproveRecordListBean getProjectApproveRecordList() {
    return projectApproveRecordList;
  }

  /**
   * Abstract, so the concrete binding decides how the record reaches rcvAttachments and the other
   * views.
   */
  public abstract void setProjectApproveRecordList(
      @Nullable ProjectApproveRecordListBean projectApproveRecordList);


  @NonNull
  public static ItemDetailApplyProgressCommentBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailApplyProgressCommentBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if this layout id does not yield a binding of this type.
    return (ItemDetailApplyProgressCommentBindingBase) inflateInternal(inflater, R.layout.item_detail_apply_progress_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDetailApplyProgressCommentBindingBase inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, defers with the default component to the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailApplyProgressCommentBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and attachToRoot false leave the row detached, as a list row needs before its
    // holder adds it.
    return (ItemDetailApplyProgressCommentBindingBase) inflateInternal(inflater, R.layout.item_detail_apply_progress_comment, null, false, bindingComponent);
  }

  public static ItemDetailApplyProgressCommentBindingBase bind(@NonNull View view) {
    // Wraps a row view that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailApplyProgressCommentBindingBase bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from item_detail_apply_progress_comment for the cast to succeed.
    return (ItemDetailApplyProgressCommentBindingBase) ViewDataBinding.bind(bindingComponent, view, R.layout.item_detail_apply_progress_comment);
  }
}
