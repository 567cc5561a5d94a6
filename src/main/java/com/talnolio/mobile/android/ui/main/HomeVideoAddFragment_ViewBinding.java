/*
 * Binds the fragment's two ImageView fields by id from the inflated view and fails if either is
 * missing or has the wrong type. unbind clears them, and it can run only once: a second call finds
 * the target already cleared and throws IllegalStateException.
 */
package com.talnolio.mobile.android.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

public class HomeVideoAddFragment_ViewBinding implements Unbinder {
  private HomeVideoAddFragment target;

  @UiThread
  public HomeVideoAddFragment_ViewBinding(HomeVideoAddFragment target, View source) {
    this.target = target;

    target.imageCamera = Utils.findRequiredViewAsType(source, R.id.image_camera, "field 'imageCamera'", ImageView.class);
    target.imageLocal = Utils.findRequiredViewAsType(source, R.id.image_local, "field 'imageLocal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCamera = null;
    target.imageLocal = null;
  }
}
