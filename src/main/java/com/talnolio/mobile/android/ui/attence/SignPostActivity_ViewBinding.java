/*
 * Connects SignPostActivity's view fields to the views with matching ids, under either the
 * activity's decor view or a given root, and clears them on unbind. unbind clears the stored
 * target first, so a second call throws instead of running twice.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class SignPostActivity_ViewBinding implements Unbinder {
  private SignPostActivity target;

  @UiThread
  public SignPostActivity_ViewBinding(SignPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignPostActivity_ViewBinding(SignPostActivity target, View source) {
    this.target = target;

    // The field navigationbar is filled from the id navigationBar. Every lookup is required and
    // fails at once on a missing view or one of the wrong type.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.imagePhone1 = Utils.findRequiredViewAsType(source, R.id.image_phone1, "field 'imagePhone1'", ImageView.class);
    target.imagePhone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'imagePhone'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity keeps no view references from this binding.
    target.navigationbar = null;
    target.tvPosition = null;
    target.imagePhone1 = null;
    target.imagePhone = null;
    target.tvName = null;
    target.tvSubmit = null;
    target.tv_project = null;
  }
}
