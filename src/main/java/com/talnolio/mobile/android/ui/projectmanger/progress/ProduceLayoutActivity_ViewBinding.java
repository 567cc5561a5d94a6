/*
 * Connects ProduceLayoutActivity's annotated view fields to the views of the layout it shows, and
 * clears them again. The one-argument constructor searches the activity's decor view. The
 * two-argument one looks up each ID under the given root and assigns the view to the matching
 * field. unbind nulls the same fields and may run only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.layout.FlowLayout;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ProduceLayoutActivity_ViewBinding implements Unbinder {
  private ProduceLayoutActivity target;

  @UiThread
  public ProduceLayoutActivity_ViewBinding(ProduceLayoutActivity target) {
    // The decor view holds the views only after the content view is set, so binding must come
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduceLayoutActivity_ViewBinding(ProduceLayoutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the ID is missing or
    // the view has another class, so each ID and field type must match the layout.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.skill_lable_bottom = Utils.findRequiredViewAsType(source, R.id.skill_lable_bottom, "field 'skill_lable_bottom'", FlowLayout.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceLayoutActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling each field releases the views and makes any use after unbinding fail at once with a
    // NullPointerException.
    target.navigationbar = null;
    target.skill_lable_bottom = null;
    target.tv_submit = null;
    target.tv_more = null;
    target.tv_type = null;
  }
}
