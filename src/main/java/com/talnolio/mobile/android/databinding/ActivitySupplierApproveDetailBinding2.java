/*
 * Declares the base type for R.layout.activity_supplier_approve_detail. It holds thirteen public
 * final view references and the bindable data field with its getter, and declares an abstract
 * setData that the concrete binding implements. Static factories inflate that layout or bind an
 * existing view, filling in DataBindingUtil.getDefaultComponent() when no component is given. They
 * then cast the ViewDataBinding that comes back. Callers change the shown order through setData,
 * because in the concrete class that call also raises the dirty flag and schedules the refresh;
 * writing the field alone does neither.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ActivitySupplierApproveDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final ImageView imageDel;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llApplyContent;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final MyRecyclerView rcvMaterialInfo;

  @NonNull
  public final MyRecyclerView rcvProgress;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPname;

  @NonNull
  public final TextView tvRefuse;

  @Bindable
  protected SupplierApproveDetail.SupplierOrderDTO data;

  protected ActivitySupplierApproveDetailBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, ImageView imageContent, ImageView imageDel,
      LinearLayout llApply, LinearLayout llApplyContent, LinearLayout llComment,
      NavigationBar navigationBar, MyRecyclerView rcvMaterialInfo, MyRecyclerView rcvProgress,
      TextView tvAgree, TextView tvComment, TextView tvPname, TextView tvRefuse) {
    // The views are assigned right after super, and being final they can't be swapped later. Each
    // is expected to be non-null.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.imageContent = imageContent;
    this.imageDel = imageDel;
    this.llApply = llApply;
    this.llApplyContent = llApplyContent;
    this.llComment = llComment;
    this.navigationBar = navigationBar;
    this.rcvMaterialInfo = rcvMaterialInfo;
    this.rcvProgress = rcvProgress;
    this.tvAgree = tvAgree;
    this.tvComment = tvComment;
    this.tvPname = tvPname;
    this.tvRefuse = tvRefuse;
  }

  /**
   * The concrete implementation stores the value, raises dirty flag 0x1, notifies property 13 and
   * requests a rebind, in that order.
   */
  public abstract void setData(@Nullable SupplierApproveDetail.SupplierOrderDTO data);

  @Nullable
  public SupplierApproveDetail.SupplierOrderDTO getData() {
    return data;
  }

  public static ActivitySupplierApproveDetailBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupplierApproveDetailBinding2 bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The inherited static bind takes the component first and the layout id last. The cast narrows
    // its ViewDataBinding result.
    return (ActivitySupplierApproveDetailBinding2)bind(bindingComponent, view, R.layout.activity_supplier_approve_detail);
  }

  @NonNull
  public static ActivitySupplierApproveDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySupplierApproveDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySupplierApproveDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return (ActivitySupplierApproveDetailBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_supplier_approve_detail, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySupplierApproveDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated view comes back detached.
    return (ActivitySupplierApproveDetailBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_supplier_approve_detail, null, false, bindingComponent);
  }
}
