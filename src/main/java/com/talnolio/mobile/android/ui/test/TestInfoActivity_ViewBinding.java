/*
 * Finds TestInfoActivity's navigation bar, list and empty layout in a view tree and assigns them
 * to its fields, then sets those fields back to null on unbind.
 */
package com.talnolio.mobile.android.ui.test;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class TestInfoActivity_ViewBinding implements Unbinder {
  private TestInfoActivity target;

  @UiThread
  public TestInfoActivity_ViewBinding(TestInfoActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestInfoActivity_ViewBinding(TestInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used only in that error.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xrecycleview'", XRecycleview.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind a second time throws.
    this.target = null;

    target.navigationbar = null;
    target.xrecycleview = null;
    target.layoutEmpty = null;
  }
}
