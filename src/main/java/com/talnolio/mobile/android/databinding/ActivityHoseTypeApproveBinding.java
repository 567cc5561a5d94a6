/*
 * Declares the typed view holder for the hose type approval screen. It keeps final references to
 * the layout's views and two bindable beans, a head bean and a detail bean, whose setters are
 * abstract and left to a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_hose_type_approve. Both bind overloads
 * end in the protected ViewDataBinding.bind with that same layout. Callers that pass no component
 * get DataBindingUtil's default component.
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
import com.talnolio.mobile.android.bean.HoseTypeApproveDetailsBean;
import com.talnolio.mobile.android.bean.HoseTypeApproveDetailsHeadBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ActivityHoseTypeApproveBinding extends ViewDataBinding {
  /**
   * Head bean that the layout's expressions read. It is written only through the subclass setter,
   * and getHeadBean returns it as is.
   */
  @Bindable
  protected HoseTypeApproveDetailsHeadBean mHeadBean;

  /**
   * Detail bean for the same screen. Like the head bean, it stays null until setDetailBean is
   * called.
   */
  @Bindable
  protected HoseTypeApproveDetailsBean mDetailBean;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView projectImage;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final LinearLayout applyContentLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final MyRecyclerView attachmentRecycler;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView fileText;

  @NonNull
  public final TextView layoutNameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView personText;

  @NonNull
  public final TextView projectNameText;

  @NonNull
  public final TextView refuseText;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy and stores them
   * unchanged. _localFieldCount is passed through to ViewDataBinding, which sizes its table of
   * observed fields from it.
   */
  protected ActivityHoseTypeApproveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText contentEditText, ImageView contentImage,
      ImageView deleteImage, ImageView projectImage, LinearLayout applyLayout,
      LinearLayout applyContentLayout, LinearLayout commentLayout, NavigationBar navigationBar,
      MyRecyclerView attachmentRecycler, TextView agreeText, TextView commentText,
      TextView dateText, TextView fileText, TextView layoutNameText, TextView numText,
      TextView personText, TextView projectNameText, TextView refuseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEditText = contentEditText;
    this.contentImage = contentImage;
    this.deleteImage = deleteImage;
    this.projectImage = projectImage;
    this.applyLayout = applyLayout;
    this.applyContentLayout = applyContentLayout;
    this.commentLayout = commentLayout;
    this.navigationBar = navigationBar;
    this.attachmentRecycler = attachmentRecycler;
    this.agreeText = agreeText;
    this.commentText = commentText;
    this.dateText = dateText;
    this.fileText = fileText;
    this.layoutNameText = layoutNameText;
    this.numText = numText;
    this.personText = personText;
    this.projectNameText = projectNameText;
    this.refuseText = refuseText;
  }

  public abstract void setHeadBean(@Nullable HoseTypeApproveDetailsHeadBean headBean);

  @Nullable
  public HoseTypeApproveDetailsHeadBean getHeadBean() {
    return mHeadBean;
  }

  public abstract void setDetailBean(@Nullable HoseTypeApproveDetailsBean detailBean);

  @Nullable
  public HoseTypeApproveDetailsBean getDetailBean() {
    return mDetailBean;
  }

  @NonNull
  public static ActivityHoseTypeApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using DataBindingUtil's default component. It
    // is the same as calling inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHoseTypeApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. With attachToRoot true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHoseTypeApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this screen's layout and returns the binding created for it, typed
    // through its generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hose_type_approve, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHoseTypeApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, but with no parent and attachToRoot fixed to false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hose_type_approve, null, false, component);
  }

  public static ActivityHoseTypeApproveBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHoseTypeApproveBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the protected ViewDataBinding.bind with this layout id and casts the result
    // back to this type.
    return (ActivityHoseTypeApproveBinding)bind(component, view, R.layout.activity_hose_type_approve);
  }
}
