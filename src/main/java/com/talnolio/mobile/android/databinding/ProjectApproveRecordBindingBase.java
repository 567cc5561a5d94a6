/*
 * Binds the item_wage_apply_detail_progress row layout to one approval record and keeps references
 * to eight of its views. The record's type is the ProjectApproveRecordListBean nested in
 * HourlyWageDetailBean, a different type from the top-level bean of the same simple name in the
 * bean package. The views are three images, two side layouts, two labels and a separator line. The
 * inflate overloads create the row and bind wraps an existing one; every path passes the same
 * layout id to ViewDataBinding and casts to this type. The abstract setter leaves it to a subclass
 * how the record is shown.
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
import com.talnolio.mobile.android.bean.HourlyWageDetailBean;

public abstract class ProjectApproveRecordBindingBase extends ViewDataBinding {

  // variables
  @Bindable
  protected HourlyWageDetailBean.ProjectApproveRecordListBean approveRecord;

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
   * Typed as plain View, so only View methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Arguments are stored in listed order. Swapping the three ImageViews or the two LinearLayouts
   * would compile but wire the wrong views.
   */
  protected ProjectApproveRecordBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount
      , ImageView ivImage
      , ImageView ivImageState
      , ImageView ivPhone
      , LinearLayout llLeft
      , LinearLayout llRight
      , TextView tvRush
      , TextView tvState
      , View vLine
  ) {
    // The superclass is set up before any view field is assigned.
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
   * Null until something assigns the protected field.
   */
  @Nullable
  public HourlyWageDetailBean.ProjectApproveRecordListBean getApproveRecord() {
    return approveRecord;
  }

  /**
   * Abstract, so the subclass decides how the record is stored and pushed to the row.
   */
  public abstract void setApproveRecord(
      @Nullable HourlyWageDetailBean.ProjectApproveRecordListBean approveRecord);


  @NonNull
  public static ProjectApproveRecordBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectApproveRecordBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if this layout id yields a binding of another type.
    return (ProjectApproveRecordBindingBase) inflateInternal(inflater, R.layout.item_wage_apply_detail_progress, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProjectApproveRecordBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectApproveRecordBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false leave the row unattached for the caller to place.
    return (ProjectApproveRecordBindingBase) inflateInternal(inflater, R.layout.item_wage_apply_detail_progress, null, false, bindingComponent);
  }

  public static ProjectApproveRecordBindingBase bind(@NonNull View view) {
    // Wraps an already inflated row with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectApproveRecordBindingBase bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be inflated from item_wage_apply_detail_progress for the cast to hold.
    return (ProjectApproveRecordBindingBase) ViewDataBinding.bind(bindingComponent, view, R.layout.item_wage_apply_detail_progress);
  }
}
