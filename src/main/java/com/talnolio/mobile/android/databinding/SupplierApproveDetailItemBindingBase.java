/*
 * Declares the base type for R.layout.item_supplier_apply_detail_progress, bound to one
 * SupplierApproveDetail.ProjectMaterialApproveRecordList record. It holds eight public final view
 * references set once by the constructor, plus the bindable record field with its getter and an
 * abstract setRecord. Static bind and inflate factories use that layout id. The ones without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which
 * return the library's ViewDataBinding cast to this type.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SupplierApproveDetail;

public abstract class SupplierApproveDetailItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageState;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvRush;

  @NonNull
  public final TextView tvState;

  /**
   * Typed as plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Holds the progress record for one row. getRecord returns it as is, or null until setRecord
   * stores one.
   */
  @Bindable
  protected SupplierApproveDetail.ProjectMaterialApproveRecordList record;

  protected SupplierApproveDetailItemBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, ImageView ivImageState, ImageView ivPhone,
      LinearLayout llLeft, LinearLayout llRight, TextView tvRush, TextView tvState, View vLine) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
    // views are assigned afterwards and can't change later.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivImageState = ivImageState;
    this.ivPhone = ivPhone;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvRush = tvRush;
    this.tvState = tvState;
    this.vLine = vLine;
  }

  /**
   * Subclasses are responsible for storing the record and scheduling the rebind that shows it.
   */
  public abstract void setRecord(@Nullable SupplierApproveDetail.ProjectMaterialApproveRecordList record);

  @Nullable
  public SupplierApproveDetail.ProjectMaterialApproveRecordList getRecord() {
    return record;
  }

  public static SupplierApproveDetailItemBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupplierApproveDetailItemBindingBase bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id here does not follow the class name. Every factory below names it too, so a
    // change to the layout must be made in each one.
    return (SupplierApproveDetailItemBindingBase)bind(bindingComponent, view, R.layout.item_supplier_apply_detail_progress);
  }

  @NonNull
  public static SupplierApproveDetailItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SupplierApproveDetailItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupplierApproveDetailItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return (SupplierApproveDetailItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_supplier_apply_detail_progress, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SupplierApproveDetailItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the row view comes back detached for the caller to
    // attach.
    return (SupplierApproveDetailItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_supplier_apply_detail_progress, null, false, bindingComponent);
  }
}
