/*
 * Exposes the button, the two LinearLayouts, the navigation bar and the start and end time text
 * views of the activity_project_experience layout, and holds the ProjectExperinceBean bound to
 * them. Instances come from the inflate overloads or from bind. The forms without a component
 * argument delegate to the deprecated ones, using DataBindingUtil.getDefaultComponent(). View
 * fields are final and fixed at construction. The bean is changed only through the abstract
 * setItem.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectExperinceBean;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ActivityProjectExperienceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddExperience;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * No code in this class writes it; it stays null until an implementing setItem stores a bean,
   * and getItem returns it as is.
   */
  @Bindable
  protected ProjectExperinceBean mItem;

  /**
   * Stores the views the subclass located; the argument order must match the fields, because each
   * is assigned directly.
   */
  protected ActivityProjectExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddExperience, LinearLayout llOne, LinearLayout llTwo,
      NavigationBar navigationBar, TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddExperience = btnAddExperience;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.navigationBar = navigationBar;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Implemented elsewhere; null is accepted.
   */
  public abstract void setItem(@Nullable ProjectExperinceBean item);

  @Nullable
  public ProjectExperinceBean getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityProjectExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root has to be added to a hierarchy by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProjectExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityProjectExperienceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_project_experience, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProjectExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, parent receives the root as part of inflation.
    return (ActivityProjectExperienceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_project_experience, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityProjectExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProjectExperienceBinding bind(@NonNull View view) {
    // The view must be the root of an activity_project_experience layout, because the result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectExperienceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityProjectExperienceBinding) ViewDataBinding.bind(component, view, R.layout.activity_project_experience);
  }
}
