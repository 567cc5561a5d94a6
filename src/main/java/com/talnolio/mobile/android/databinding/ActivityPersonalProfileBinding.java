/*
 * Binds the personal profile layout. The constructor resolves four views into a four-slot array
 * for PersonalProfileBinding, and a SelectWorkerDetail can be stored, but no view is ever written
 * from it, since executeBindings only clears the dirty flags.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SelectWorkerDetail;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ActivityPersonalProfileBinding extends PersonalProfileBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids fill slots 1 to 3; slot 0 is the root, passed on as contentLayout, hence the array
    // size of 4.
    sViewsWithIds.put(R.id.navigationBar, 1);
    sViewsWithIds.put(R.id.pjrv, 2);
    sViewsWithIds.put(R.id.btn_add_experience, 3);
  }

  public ActivityPersonalProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityPersonalProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order must match the base constructor: slot 3 becomes addExperienceButton and slot 2
    // (pjrv) becomes projectRecyclerView.
    super(bindingComponent, root, 0,
        (Button) bindings[3],
        (RelativeLayout) bindings[0],
        (NavigationBar) bindings[1],
        (RecyclerView) bindings[2]);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (13 == variableId) {
      setWorkerDetail((SelectWorkerDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value: no dirty bit, property notice or rebind follows, so setting it updates
   * no view.
   */
  @Override
  public void setWorkerDetail(@Nullable final SelectWorkerDetail workerDetail) {
    this.mWorkerDetail = workerDetail;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flags is the whole pass; it lets hasPendingBindings return false after the rebind
   * that the constructor requests.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
