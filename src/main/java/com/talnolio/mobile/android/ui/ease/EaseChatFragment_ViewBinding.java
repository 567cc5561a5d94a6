/*
 * Binds EaseChatFragment's navigation bar to its navigationBar field from a root view, and nulls
 * it on unbind.
 */
package com.talnolio.mobile.android.ui.ease;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class EaseChatFragment_ViewBinding implements Unbinder {
  private EaseChatFragment target;

  @UiThread
  public EaseChatFragment_ViewBinding(EaseChatFragment target, View source) {
    this.target = target;

    // Throws with the field name if the id is absent or the view is not a NavigationBar.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EaseChatFragment target = this.target;
    // A second unbind throws, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
  }
}
