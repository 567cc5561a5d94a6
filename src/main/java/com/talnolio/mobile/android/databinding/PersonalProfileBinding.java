/*
 * Declares the four view references and the bindable SelectWorkerDetail for the
 * activity_personal_profile layout; ActivityPersonalProfileBinding supplies the views and
 * implements setWorkerDetail. The static inflate and bind methods pass that layout id to
 * ViewDataBinding, and the short overloads add DataBindingUtil's default component.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SelectWorkerDetail;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class PersonalProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button addExperienceButton;

  /**
   * In the shown subclass this is the layout's root view, taken from slot 0 of its bindings array.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NavigationBar navigationBar;

  /**
   * Filled from the view with id pjrv.
   */
  @NonNull
  public final RecyclerView projectRecyclerView;

  /**
   * Set by the shown subclass's setWorkerDetail, which does not mark the binding dirty;
   * getWorkerDetail returns this reference.
   */
  @Bindable
  protected SelectWorkerDetail mWorkerDetail;

  /**
   * This parameter order is the order in which the shown subclass casts its slots: 3, 0, 1, 2.
   */
  protected PersonalProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addExperienceButton, RelativeLayout contentLayout, NavigationBar navigationBar,
      RecyclerView projectRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addExperienceButton = addExperienceButton;
    this.contentLayout = contentLayout;
    this.navigationBar = navigationBar;
    this.projectRecyclerView = projectRecyclerView;
  }

  public abstract void setWorkerDetail(@Nullable SelectWorkerDetail workerDetail);

  @Nullable
  public SelectWorkerDetail getWorkerDetail() {
    return mWorkerDetail;
  }

  @NonNull
  public static PersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PersonalProfileBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_personal_profile, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends in inflateInternal with the activity_personal_profile layout id.
    return ViewDataBinding.<PersonalProfileBinding>inflateInternal(inflater, R.layout.activity_personal_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false leave the returned root unattached, for the caller to
    // place.
    return ViewDataBinding.<PersonalProfileBinding>inflateInternal(inflater, R.layout.activity_personal_profile, null, false, component);
  }

  @Deprecated
  public static PersonalProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (PersonalProfileBinding)bind(component, view, R.layout.activity_personal_profile);
  }
}
