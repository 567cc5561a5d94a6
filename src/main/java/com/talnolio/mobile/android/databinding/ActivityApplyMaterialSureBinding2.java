/*
 * Declares the base type for R.layout.activity_apply_material_sure: four public final view
 * references, each assigned once in the constructor. It also provides static factories that either
 * inflate that layout or attach to a view that is already inflated. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take one. Those call into ViewDataBinding and cast the result down to this type.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ActivityApplyMaterialSureBinding2 extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final MyGridView gvFile;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final TextView tvComment;

  protected ActivityApplyMaterialSureBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, MyGridView gvFile, NavigationBar navigationBar,
      TextView tvComment) {
    // _localFieldCount is the number of observable fields the subclass tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.gvFile = gvFile;
    this.navigationBar = navigationBar;
    this.tvComment = tvComment;
  }

  public static ActivityApplyMaterialSureBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyMaterialSureBinding2 bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The inherited static bind takes the component first and the layout id last. The cast narrows
    // the ViewDataBinding it returns to this type.
    return (ActivityApplyMaterialSureBinding2)bind(bindingComponent, view, R.layout.activity_apply_material_sure);
  }

  @NonNull
  public static ActivityApplyMaterialSureBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplyMaterialSureBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyMaterialSureBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return (ActivityApplyMaterialSureBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_material_sure, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityApplyMaterialSureBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated view comes back detached and without parent
    // layout params.
    return (ActivityApplyMaterialSureBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_material_sure, null, false, bindingComponent);
  }
}
