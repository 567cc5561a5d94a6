/*
 * Binds the adapter_project_experience_headtype layout to a SelectWorkerDetail variable and keeps
 * a reference to the layout's company-name TextView. Every static factory ends in ViewDataBinding
 * with the same layout id and casts the result to this type. The inflate overloads create a fresh
 * view, while bind wraps a view that already exists. The setter is abstract, so a concrete
 * subclass decides how a new value reaches the views; the getter only reads the protected field.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SelectWorkerDetail;

public abstract class AdapterProjectExperienceHeadtypeBindingBase extends ViewDataBinding {

  // variables
  @Bindable
  protected SelectWorkerDetail selectWorkerDetail;

  /**
   * Final and set once in the constructor, so it points at the same view for the binding's whole
   * life.
   */
  @NonNull
  public final TextView tvCompanyName;

  /**
   * Only subclasses construct this. The root and count go unchanged to ViewDataBinding before the
   * view field is stored.
   */
  protected AdapterProjectExperienceHeadtypeBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount
      , TextView tvCompanyName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCompanyName = tvCompanyName;
  }

  /**
   * Returns whatever was last assigned to the protected field, and null until something assigns
   * it.
   */
  @Nullable
  public SelectWorkerDetail getSelectWorkerDetail() {
    return selectWorkerDetail;
  }

  /**
   * Abstract, so each concrete binding decides how it stores the value and pushes it to the views.
   */
  public abstract void setSelectWorkerDetail(@Nullable SelectWorkerDetail selectWorkerDetail);


  @NonNull
  public static AdapterProjectExperienceHeadtypeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so the four-argument overload does the real
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterProjectExperienceHeadtypeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only if inflating this layout id yields a binding of this type; otherwise
    // it throws ClassCastException.
    return (AdapterProjectExperienceHeadtypeBindingBase) inflateInternal(inflater, R.layout.adapter_project_experience_headtype, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterProjectExperienceHeadtypeBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterProjectExperienceHeadtypeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the new view detached, so the caller must add
    // it to a parent.
    return (AdapterProjectExperienceHeadtypeBindingBase) inflateInternal(inflater, R.layout.adapter_project_experience_headtype, null, false, bindingComponent);
  }

  public static AdapterProjectExperienceHeadtypeBindingBase bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterProjectExperienceHeadtypeBindingBase bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from adapter_project_experience_headtype for the cast to this type to
    // hold.
    return (AdapterProjectExperienceHeadtypeBindingBase) ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_project_experience_headtype);
  }
}
