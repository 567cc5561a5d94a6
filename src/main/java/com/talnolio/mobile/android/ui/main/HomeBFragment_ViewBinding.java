/*
 * Binds HomeBFragment's three title-bar views from its root view and clears them on unbind. Each
 * lookup casts the view found by id and fails with a message naming the field if the view is
 * missing or has another type. unbind works only once, because a second call finds target already
 * null and throws IllegalStateException.
 */
package com.talnolio.mobile.android.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

public class HomeBFragment_ViewBinding implements Unbinder {
  private HomeBFragment target;

  @UiThread
  public HomeBFragment_ViewBinding(HomeBFragment target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'navigationBar'", TextView.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
    target.image_notify = Utils.findRequiredViewAsType(source, R.id.image_notify, "field 'image_notify'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind is detected by the
    // check above.
    this.target = null;

    target.navigationBar = null;
    target.layout_title = null;
    target.image_notify = null;
  }
}
