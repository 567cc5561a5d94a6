/*
 * Declares the typed view handles and factory methods for the activity_material_apply_detail
 * layout, bound to a MaterApplyDetail. Each inflate or bind factory ends in a ViewDataBinding call
 * that builds the concrete subclass for this layout and casts it back. That subclass passes the
 * views it found into the protected constructor, which stores them in the public final fields. It
 * also implements setMaterApplyDetail to update the protected bindable field that
 * getMaterApplyDetail returns.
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
import com.talnolio.mobile.android.bean.MaterApplyDetail;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class MaterApplyDetailBinding2 extends ViewDataBinding {
  /**
   * The current detail object; it is null until a setter call stores one, and the getter returns
   * it unchanged.
   */
  @Bindable
  protected MaterApplyDetail materApplyDetail;

  /**
   * The public final fields below are fixed at construction, so callers can attach listeners and
   * adapters to them directly without looking views up.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final ImageView imageDel;

  @NonNull
  public final ImageView ivImageState;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llApplyContent;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final MyRecyclerView rcvComment;

  @NonNull
  public final MyRecyclerView rcvMaterial;

  @NonNull
  public final MyRecyclerView rcvProgress;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ImageView vLine;

  /**
   * The subclass matches views to these parameters by position, so the order must stay aligned
   * with its call; the three MyRecyclerView arguments share a type, and swapping them would not be
   * caught.
   */
  protected MaterApplyDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView imageContent, ImageView imageDel, ImageView ivImageState,
      ImageView ivPhone, LinearLayout llApply, LinearLayout llApplyContent, LinearLayout llComment,
      NavigationBar navigationBar, MyRecyclerView rcvComment, MyRecyclerView rcvMaterial,
      MyRecyclerView rcvProgress, TextView tvAgree, TextView tvComment, TextView tvRefuse,
      TextView tvState, ImageView vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.imageContent = imageContent;
    this.imageDel = imageDel;
    this.ivImageState = ivImageState;
    this.ivPhone = ivPhone;
    this.llApply = llApply;
    this.llApplyContent = llApplyContent;
    this.llComment = llComment;
    this.navigationBar = navigationBar;
    this.rcvComment = rcvComment;
    this.rcvMaterial = rcvMaterial;
    this.rcvProgress = rcvProgress;
    this.tvAgree = tvAgree;
    this.tvComment = tvComment;
    this.tvRefuse = tvRefuse;
    this.tvState = tvState;
    this.vLine = vLine;
  }

  /**
   * Abstract so the subclass can both store the value and schedule a rebind of the views that
   * depend on it.
   */
  public abstract void setMaterApplyDetail(@Nullable MaterApplyDetail materApplyDetail);

  @Nullable
  public MaterApplyDetail getMaterApplyDetail() {
    return materApplyDetail;
  }

  @NonNull
  public static MaterApplyDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaterApplyDetailBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller decides where
    // the root goes.
    return (MaterApplyDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_material_apply_detail, null, false, component);
  }

  @NonNull
  public static MaterApplyDetailBinding2 inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated variant with DataBindingUtil's default component, so both paths
    // inflate the same layout id.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaterApplyDetailBinding2 inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MaterApplyDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_material_apply_detail, root, attachToRoot, component);
  }

  public static MaterApplyDetailBinding2 bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaterApplyDetailBinding2 bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id tells the library
    // which binding type to build.
    return (MaterApplyDetailBinding2) ViewDataBinding.bind(component, view, R.layout.activity_material_apply_detail);
  }
}
