/*
 * Declares the public view references and the bindable detail bean for the
 * activity_apply_he_tong_detail layout, leaving setDetail to a subclass such as
 * ActivityApplyHeTongDetailBinding, which also binds that layout's remaining views. Every static
 * inflate and bind method ends in a ViewDataBinding call with that layout id; the non-deprecated
 * overloads only add DataBindingUtil's default component.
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
import com.talnolio.mobile.android.bean.HtDetailBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ApplyContractDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final LinearLayout applyContentLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final MyRecyclerView attachmentsList;

  @NonNull
  public final MyRecyclerView pictureList;

  @NonNull
  public final MyRecyclerView progressList;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView faText;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView personText;

  /**
   * Written by the shown subclass's setDetail and read by its executeBindings; getDetail returns
   * this same reference, null until a bean is assigned.
   */
  @Bindable
  protected HtDetailBean mDetail;

  /**
   * Only stores each view once in a final field; _localFieldCount goes straight to
   * ViewDataBinding, and the shown subclass passes 0.
   */
  protected ApplyContractDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEditText, ImageView contentImage, ImageView deleteImage,
      LinearLayout applyLayout, LinearLayout applyContentLayout, LinearLayout commentLayout,
      NavigationBar navigationBar, MyRecyclerView attachmentsList, MyRecyclerView pictureList,
      MyRecyclerView progressList, TextView agreeText, TextView commentText, TextView faText,
      TextView refuseText, TextView stateText, TextView personText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEditText = contentEditText;
    this.contentImage = contentImage;
    this.deleteImage = deleteImage;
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
    this.personText = personText;
  }

  /**
   * getDetail returns mDetail, so an implementation that does not store the bean there leaves
   * getDetail returning the old value.
   */
  public abstract void setDetail(@Nullable HtDetailBean detail);

  @Nullable
  public HtDetailBean getDetail() {
    return mDetail;
  }

  @NonNull
  public static ApplyContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApplyContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ApplyContractDetailBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_apply_he_tong_detail, since the deprecated overload
    // binds it against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplyContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends here, with the same layout id, creating the views together with
    // their binding.
    return ViewDataBinding.<ApplyContractDetailBinding>inflateInternal(inflater, R.layout.activity_apply_he_tong_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ApplyContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ApplyContractDetailBinding>inflateInternal(inflater, R.layout.activity_apply_he_tong_detail, null, false, component);
  }

  @Deprecated
  public static ApplyContractDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (ApplyContractDetailBinding)bind(component, view, R.layout.activity_apply_he_tong_detail);
  }
}
