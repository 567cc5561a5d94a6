/*
 * Abstract binding for R.layout.item_wage_detail_apply_person_list that holds one bindable
 * HourlyWageDetailBean.ResultListBean and no view fields. A concrete subclass keeps its own views
 * and implements setResultItem. The static factories inflate or bind that layout, substitute
 * DataBindingUtil's default component when none is given, and cast the returned binding to this
 * type.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HourlyWageDetailBean;

public abstract class ItemWageDetailApplyPersonListBinding extends ViewDataBinding {
  /**
   * The item the card shows, read by getResultItem; it stays null until setResultItem runs.
   */
  @androidx.databinding.Bindable
  protected HourlyWageDetailBean.ResultListBean mResultItem;

  /**
   * No views are passed up, so the subclass must locate and keep every view itself.
   */
  protected ItemWageDetailApplyPersonListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete version stores the item, flags it dirty and requests a rebind.
   */
  public abstract void setResultItem(
      @androidx.annotation.Nullable HourlyWageDetailBean.ResultListBean resultItem);

  @androidx.annotation.Nullable
  public HourlyWageDetailBean.ResultListBean getResultItem() {
    return mResultItem;
  }

  /**
   * Creates a detached hierarchy with no parent and attachToRoot false.
   */
  @androidx.annotation.NonNull
  public static ItemWageDetailApplyPersonListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with attachToRoot false gives the row the parent's layout params without
   * adding it to the parent.
   */
  @androidx.annotation.NonNull
  public static ItemWageDetailApplyPersonListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemWageDetailApplyPersonListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The cast depends on the layout id mapping to a subclass of this type.
    return (ItemWageDetailApplyPersonListBinding)inflateInternal(inflater, R.layout.item_wage_detail_apply_person_list, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemWageDetailApplyPersonListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (ItemWageDetailApplyPersonListBinding)inflateInternal(inflater, R.layout.item_wage_detail_apply_person_list, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating.
   */
  public static ItemWageDetailApplyPersonListBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWageDetailApplyPersonListBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ItemWageDetailApplyPersonListBinding)bind(component, view, R.layout.item_wage_detail_apply_person_list);
  }
}
