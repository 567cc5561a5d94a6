/*
 * Declares the binding contract for R.layout.activity_apply_bao_xiao_detail. It holds final
 * references to sixteen views of that layout and one bindable BaoXiaoDetailBean, while a concrete
 * subclass supplies setBaoXiaoDetail and the actual view updates. The static inflate and bind
 * factories all end in ViewDataBinding's inflateInternal or bind with that layout id, filling in
 * DataBindingUtil's default component when none is given. Each factory casts the result to this
 * type.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.BaoXiaoDetailBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ActivityApplyBaoXiaoDetailBinding extends ViewDataBinding {
  /**
   * Bean read back by getBaoXiaoDetail; it stays null until something assigns it.
   */
  @androidx.databinding.Bindable
  protected BaoXiaoDetailBean mBaoXiaoDetail;

  @androidx.annotation.NonNull
  public final EditText contentEdit;

  @androidx.annotation.NonNull
  public final ImageView contentImage;

  @androidx.annotation.NonNull
  public final ImageView imageDelete;

  @androidx.annotation.NonNull
  public final LinearLayout applyLayout;

  @androidx.annotation.NonNull
  public final LinearLayout applyContentLayout;

  @androidx.annotation.NonNull
  public final LinearLayout commentLayout;

  @androidx.annotation.NonNull
  public final NavigationBar navigationBar;

  @androidx.annotation.NonNull
  public final MyRecyclerView attachmentsList;

  @androidx.annotation.NonNull
  public final MyRecyclerView pictureList;

  @androidx.annotation.NonNull
  public final MyRecyclerView progressList;

  @androidx.annotation.NonNull
  public final TextView agreeText;

  @androidx.annotation.NonNull
  public final TextView commentText;

  @androidx.annotation.NonNull
  public final TextView faText;

  @androidx.annotation.NonNull
  public final TextView refuseText;

  @androidx.annotation.NonNull
  public final TextView stateText;

  @androidx.annotation.NonNull
  public final TextView perText;

  /**
   * Takes views already located in the inflated hierarchy and stores each in its final field;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityApplyBaoXiaoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText contentEdit, ImageView contentImage, ImageView imageDelete,
      LinearLayout applyLayout, LinearLayout applyContentLayout, LinearLayout commentLayout,
      NavigationBar navigationBar, MyRecyclerView attachmentsList, MyRecyclerView pictureList,
      MyRecyclerView progressList, TextView agreeText, TextView commentText, TextView faText,
      TextView refuseText, TextView stateText, TextView perText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.contentImage = contentImage;
    this.imageDelete = imageDelete;
    this.applyLayout = applyLayout;
    this.applyContentLayout = applyContentLayout;
    this.commentLayout = commentLayout;
    this.navigationBar = navigationBar;
    this.attachmentsList = attachmentsList;
    this.pictureList = pictureList;
    this.progressList = progressList;
    this.agreeText = agreeText;
    this.commentText = commentText;
    this.faText = faText;
    this.refuseText = refuseText;
    this.stateText = stateText;
    this.perText = perText;
  }

  /**
   * Implemented by the concrete binding, which decides how the new bean reaches the views.
   */
  public abstract void setBaoXiaoDetail(
      @androidx.annotation.Nullable BaoXiaoDetailBean baoXiaoDetail);

  @androidx.annotation.Nullable
  public BaoXiaoDetailBean getBaoXiaoDetail() {
    return mBaoXiaoDetail;
  }

  /**
   * Same as inflate(inflater, component) with the default component, so the hierarchy is created
   * with no parent and is not attached.
   */
  @androidx.annotation.NonNull
  public static ActivityApplyBaoXiaoDetailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root the views get root's layout params, and attachToRoot true also adds them
   * to root, as with LayoutInflater.inflate.
   */
  @androidx.annotation.NonNull
  public static ActivityApplyBaoXiaoDetailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityApplyBaoXiaoDetailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The cast is unchecked at compile time and depends on this layout id yielding a subclass of
    // this type.
    return (ActivityApplyBaoXiaoDetailBinding)inflateInternal(inflater, R.layout.activity_apply_bao_xiao_detail, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityApplyBaoXiaoDetailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Passes a null parent and attachToRoot false, so no layout params come from a parent.
    return (ActivityApplyBaoXiaoDetailBinding)inflateInternal(inflater, R.layout.activity_apply_bao_xiao_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityApplyBaoXiaoDetailBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyBaoXiaoDetailBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Same cast assumption as the inflate factories: the layout id must map to a subclass of this
    // binding.
    return (ActivityApplyBaoXiaoDetailBinding)bind(component, view, R.layout.activity_apply_bao_xiao_detail);
  }
}
