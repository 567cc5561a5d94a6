/*
 * Declares the binding for a list item layout that shows one piece of project experience text. Its
 * only bindable state is a String in mExperienceText, written through an abstract setter and read
 * back by the getter. The inflate overloads route to inflateInternal with
 * R.layout.adapter_project_experience_text, and the bind overloads route to the protected bind
 * with the same layout. When no component is given, DataBindingUtil's default component is used.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;

public abstract class AdapterProjectExperienceTextBinding extends ViewDataBinding {
  @Bindable
  protected String mExperienceText;

  /**
   * No view fields are kept, so the constructor only passes the component, root and local field
   * count to ViewDataBinding.
   */
  protected AdapterProjectExperienceTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setExperienceText(@Nullable String experienceText);

  @Nullable
  public String getExperienceText() {
    return mExperienceText;
  }

  @NonNull
  public static AdapterProjectExperienceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterProjectExperienceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterProjectExperienceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view takes its layout parameters from root but is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_project_experience_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterProjectExperienceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_project_experience_text, null, false, component);
  }

  public static AdapterProjectExperienceTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterProjectExperienceTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic binding that bind returns for this layout back to this type.
    return (AdapterProjectExperienceTextBinding)bind(component, view, R.layout.adapter_project_experience_text);
  }
}
