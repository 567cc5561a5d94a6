/*
 * Binds HomeCFragment's navigationBar field to the NavigationBar with that id in the given root
 * view, and sets the field back to null on unbind. The lookup fails if the view is absent or of
 * another type. A second unbind throws because the first one clears target.
 */
package com.talnolio.mobile.android.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class HomeCFragment_ViewBinding implements Unbinder {
  private HomeCFragment target;

  @UiThread
  public HomeCFragment_ViewBinding(HomeCFragment target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
  }
}
