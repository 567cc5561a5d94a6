/*
 * Ties the activity_contract_approve_detail screen layout to a ContractWageDetailBean variable. It
 * keeps direct references to fourteen views: one comment text box, two images, three layout
 * groups, the navigation bar, three recycler lists and four labels. A screen gets an instance
 * either by inflating the layout through the inflate overloads or by wrapping an inflated view
 * with bind. Every path uses the same layout id and casts the result to this type. How the
 * variable reaches the views is left to the abstract setter in a concrete subclass.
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
import com.talnolio.mobile.android.bean.ContractWageDetailBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ContractApproveDetailBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected ContractWageDetailBean contractWageDetail;

  /**
   * All view fields are final and assigned only in the constructor, so each keeps pointing at the
   * same view.
   */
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
  /**
   * The app's own NavigationBar widget, not a platform view, so its title and click setup go
   * through that widget's methods.
   */
  @NonNull
  public final NavigationBar navigationBar;
  /**
   * The three MyRecyclerView fields (files, images, progress) share one type, so they are told
   * apart only by name and constructor position.
   */
  @NonNull
  public final MyRecyclerView rcvFiles;
  @NonNull
  public final MyRecyclerView rcvImages;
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

  /**
   * Arguments are stored in the same order they are listed. Swapping two of the same type, such as
   * the three MyRecyclerView ones or the four TextViews, would still compile but wire the wrong
   * view.
   */
  protected ContractApproveDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , EditText etContent
      , ImageView imageContent
      , ImageView imageDel
      , LinearLayout llApply
      , LinearLayout llApplyContent
      , LinearLayout llComment
      , NavigationBar navigationBar
      , MyRecyclerView rcvFiles
      , MyRecyclerView rcvImages
      , MyRecyclerView rcvProgress
      , TextView tvAgree
      , TextView tvComment
      , TextView tvPname
      , TextView tvRefuse
  ) {
    // The superclass is set up from the root and count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.imageContent = imageContent;
    this.imageDel = imageDel;
    this.llApply = llApply;
    this.llApplyContent = llApplyContent;
    this.llComment = llComment;
    this.navigationBar = navigationBar;
    this.rcvFiles = rcvFiles;
    this.rcvImages = rcvImages;
    this.rcvProgress = rcvProgress;
    this.tvAgree = tvAgree;
    this.tvComment = tvComment;
    this.tvPname = tvPname;
    this.tvRefuse = tvRefuse;
  }

  /**
   * Null until something assigns the protected field; a screen reading it first must handle that.
   */
  @Nullable
  public ContractWageDetailBean getContractWageDetail() {
    return contractWageDetail;
  }

  /**
   * Abstract, so a concrete binding decides how a new ContractWageDetailBean is stored and shown.
   */
  public abstract void setContractWageDetail(@Nullable ContractWageDetailBean contractWageDetail);


  @NonNull
  public static ContractApproveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContractApproveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id here is the screen layout activity_contract_approve_detail. The cast throws
    // ClassCastException if that layout yields another binding type.
    return (ContractApproveDetailBinding) inflateInternal(inflater, R.layout.activity_contract_approve_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContractApproveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContractApproveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated view is left for the caller to
    // attach, for example through setContentView.
    return (ContractApproveDetailBinding) inflateInternal(inflater, R.layout.activity_contract_approve_detail, null, false, bindingComponent);
  }

  public static ContractApproveDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContractApproveDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must have been inflated from activity_contract_approve_detail for the cast to hold.
    return (ContractApproveDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_contract_approve_detail);
  }
}
