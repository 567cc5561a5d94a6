/*
 * Abstract base for bindings of the activity_apply_gai_zhan_detail layout. It holds the bindable
 * GaiZhangBean and sixteen public views, while a subclass supplies setGaiZhangBean and the code
 * that writes values into the views. The static factories return this base type. Every inflate
 * overload ends in inflateInternal with that layout, and both bind overloads go through
 * ViewDataBinding.bind with the same layout.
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
import com.talnolio.mobile.android.bean.GaiZhangBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ApplySealDetailBinding extends ViewDataBinding {

  /**
   * Protected so a subclass can assign it in its setter and read it in executeBindings.
   * getGaiZhangBean returns it as stored, which may be null.
   */
  @androidx.databinding.Bindable
  protected GaiZhangBean gaiZhangBean;
  @androidx.annotation.NonNull
  public final EditText etContent;
  @androidx.annotation.NonNull
  public final ImageView imageContent;
  @androidx.annotation.NonNull
  public final ImageView imageDel;
  @androidx.annotation.NonNull
  public final LinearLayout llApply;
  @androidx.annotation.NonNull
  public final LinearLayout llApplyContent;
  @androidx.annotation.NonNull
  public final LinearLayout llComment;
  @androidx.annotation.NonNull
  public final NavigationBar navigationBar;
  @androidx.annotation.NonNull
  public final MyRecyclerView rcvHTAttachments;
  @androidx.annotation.NonNull
  public final MyRecyclerView rcvPicture;
  @androidx.annotation.NonNull
  public final MyRecyclerView rcvProgress;
  @androidx.annotation.NonNull
  public final TextView tvAgree;
  @androidx.annotation.NonNull
  public final TextView tvComment;
  @androidx.annotation.NonNull
  public final TextView tvFa;
  @androidx.annotation.NonNull
  public final TextView tvRefuse;
  @androidx.annotation.NonNull
  public final TextView tvState;
  @androidx.annotation.NonNull
  public final TextView tvPer;

  /**
   * Views are stored in the order given. Several parameters share a type, so a caller that swaps
   * two of them still compiles but wires the wrong view to the public field.
   */
  protected ApplySealDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView imageContent, ImageView imageDel, LinearLayout llApply,
      LinearLayout llApplyContent, LinearLayout llComment, NavigationBar navigationBar,
      MyRecyclerView rcvHTAttachments, MyRecyclerView rcvPicture, MyRecyclerView rcvProgress,
      TextView tvAgree, TextView tvComment, TextView tvFa, TextView tvRefuse, TextView tvState,
      TextView tvper) {
    // _localFieldCount sizes the set of observable slots the base class tracks;
    // ActivityApplyGaiZhanDetailBinding passes 0.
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
    this.tvPer = tvper;
  }

  /**
   * The implementation in ActivityApplyGaiZhanDetailBinding stores the bean, sets dirty bit 0x1,
   * notifies property 13 and schedules a rebind.
   */
  public abstract void setGaiZhangBean(@androidx.annotation.Nullable GaiZhangBean gaiZhangBean);

  @androidx.annotation.Nullable
  public GaiZhangBean getGaiZhangBean() {
    return gaiZhangBean;
  }

  @androidx.annotation.NonNull
  public static ApplySealDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ApplySealDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ApplySealDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. Passing a null root with
    // attachToRoot false yields a view tree with no parent.
    return (ApplySealDetailBinding)inflateInternal(inflater, R.layout.activity_apply_gai_zhan_detail, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ApplySealDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Behaves like the overload above with no parent and attachToRoot false.
    return (ApplySealDetailBinding)inflateInternal(inflater, R.layout.activity_apply_gai_zhan_detail, null, false, component);
  }

  public static ApplySealDetailBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplySealDetailBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // ViewDataBinding.bind builds the binding for a view already inflated from this layout. The
    // cast relies on the view having come from that layout.
    return (ApplySealDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_apply_gai_zhan_detail);
  }
}
