/*
 * Binds the splash activity's content container by view id and releases it. The one-argument
 * constructor looks the container up in the window's decor view. unbind clears the target and the
 * field, and a second call throws IllegalStateException.
 */
package com.talnolio.mobile.android.ui.splash;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Fails when the id is missing or its view is not a FrameLayout, and names the field in the
    // error.
    target.content_container = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'content_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_container = null;
  }
}
