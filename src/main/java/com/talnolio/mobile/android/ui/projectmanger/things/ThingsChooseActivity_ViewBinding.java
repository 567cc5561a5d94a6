/*
 * Connects ThingsChooseActivity's six annotated view fields to views looked up in a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup goes through findRequiredViewAsType, which throws if the id is absent
 * or the view has another type, so a layout missing any of these ids fails at binding time.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ThingsChooseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and its null state marks the bindings as cleared.
   */
  private ThingsChooseActivity target;

  @UiThread
  public ThingsChooseActivity_ViewBinding(ThingsChooseActivity target) {
    // Looks in the whole window, so setContentView must already have run before this constructor
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThingsChooseActivity_ViewBinding(ThingsChooseActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingsChooseActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference before clearing its fields.
    this.target = null;

    target.recyclerview = null;
    target.search = null;
    target.layout_search = null;
    target.navigationBar = null;
    target.tv_cancel = null;
    target.tv_submit = null;
  }
}
