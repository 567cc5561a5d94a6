/*
 * Declares the eight view references and the bindable approval record for the
 * item_check_approve_detail_progress layout, with setApproveRecord left to a subclass. The static
 * inflate and bind methods pass that layout id to ViewDataBinding, and the shorter overloads only
 * add DataBindingUtil's default component.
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
import com.talnolio.mobile.android.bean.ProjectCheckUserBean;

public abstract class ItemCheckApproveDetailProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView rushText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final View lineView;

  /**
   * Holds the nested ProjectApproveRecordListBean of ProjectCheckUserBean; getApproveRecord
   * returns this field as is, null until a record is assigned.
   */
  @Bindable
  protected ProjectCheckUserBean.ProjectApproveRecordListBean mApproveRecord;

  /**
   * Stores each view in its final field without checks; this parameter order is the order in which
   * a subclass must pass its views.
   */
  protected ItemCheckApproveDetailProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView stateImage, ImageView phoneImage,
      LinearLayout leftLayout, LinearLayout rightLayout, TextView rushText, TextView stateText,
      View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.stateImage = stateImage;
    this.phoneImage = phoneImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.rushText = rushText;
    this.stateText = stateText;
    this.lineView = lineView;
  }

  /**
   * getApproveRecord reads mApproveRecord, so an implementation has to assign that field for the
   * getter to see the new record.
   */
  public abstract void setApproveRecord(@Nullable ProjectCheckUserBean.ProjectApproveRecordListBean approveRecord);

  @Nullable
  public ProjectCheckUserBean.ProjectApproveRecordListBean getApproveRecord() {
    return mApproveRecord;
  }

  @NonNull
  public static ItemCheckApproveDetailProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCheckApproveDetailProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the deprecated two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCheckApproveDetailProgressBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_check_approve_detail_progress, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckApproveDetailProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends in inflateInternal with this layout id, which builds the row's views and
    // their binding.
    return ViewDataBinding.<ItemCheckApproveDetailProgressBinding>inflateInternal(inflater, R.layout.item_check_approve_detail_progress, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCheckApproveDetailProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no parent to read the root element's layout
    // parameters against, and the returned root is not attached anywhere.
    return ViewDataBinding.<ItemCheckApproveDetailProgressBinding>inflateInternal(inflater, R.layout.item_check_approve_detail_progress, null, false, component);
  }

  @Deprecated
  public static ItemCheckApproveDetailProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (ItemCheckApproveDetailProgressBinding)bind(component, view, R.layout.item_check_approve_detail_progress);
  }
}
