/*
 * Gives typed access to the views of the activity_apply_jie_kuan_detail layout and holds the
 * JieKuanBean shown in it. An instance comes from an inflate overload, which builds a new view
 * tree, or from bind, which wraps a view tree that already exists. Each overload without a
 * component argument forwards to the deprecated one, passing
 * DataBindingUtil.getDefaultComponent(). The view references are set once, in the constructor. The
 * bean can change later: setItem is abstract here, and getItem only returns mItem.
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
import com.talnolio.mobile.android.bean.JieKuanBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ActivityApplyJieKuanDetailBinding extends ViewDataBinding {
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
  public final MyRecyclerView rcvHTAttachments;

  @NonNull
  public final MyRecyclerView rcvPicture;

  @NonNull
  public final MyRecyclerView rcvProgress;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFa;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvper;

  /**
   * Nothing in this class assigns it, so it holds whatever the implementing setItem stores and
   * stays null until then.
   */
  @Bindable
  protected JieKuanBean mItem;

  /**
   * Takes views the subclass has already located and stores them unchanged; each argument must
   * line up with the field it fills, because all of them are plain assignments with no checks.
   */
  protected ActivityApplyJieKuanDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, ImageView imageContent, ImageView imageDel,
      LinearLayout llApply, LinearLayout llApplyContent, LinearLayout llComment,
      NavigationBar navigationBar, MyRecyclerView rcvHTAttachments, MyRecyclerView rcvPicture,
      MyRecyclerView rcvProgress, TextView tvAgree, TextView tvComment, TextView tvFa,
      TextView tvRefuse, TextView tvState, TextView tvper) {
    // The component, root and count of observable local fields go to ViewDataBinding before any
    // view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.imageContent = imageContent;
    this.imageDel = imageDel;
    this.llApply = llApply;
    this.llApplyContent = llApplyContent;
    this.llComment = llComment;
    this.navigationBar = navigationBar;
    this.rcvHTAttachments = rcvHTAttachments;
    this.rcvPicture = rcvPicture;
    this.rcvProgress = rcvProgress;
    this.tvAgree = tvAgree;
    this.tvComment = tvComment;
    this.tvFa = tvFa;
    this.tvRefuse = tvRefuse;
    this.tvState = tvState;
    this.tvper = tvper;
  }

  /**
   * Has no body here; the implementing class decides how the bean is stored and whether views
   * refresh. Null is accepted.
   */
  public abstract void setItem(@Nullable JieKuanBean item);

  @Nullable
  public JieKuanBean getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityApplyJieKuanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the returned root view into a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyJieKuanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no container layout params are applied to the inflated root.
    return (ActivityApplyJieKuanDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_jie_kuan_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityApplyJieKuanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent during inflation.
    return (ActivityApplyJieKuanDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_jie_kuan_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityApplyJieKuanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityApplyJieKuanDetailBinding bind(@NonNull View view) {
    // The view must be the root of an activity_apply_jie_kuan_detail layout, because the result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyJieKuanDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityApplyJieKuanDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_apply_jie_kuan_detail);
  }
}
