/*
 * Finds TestMineFragment's list and empty layout under a given root view and assigns them to its
 * fields, then sets those fields back to null on unbind.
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

public class TestMineFragment_ViewBinding implements Unbinder {
  private TestMineFragment target;

  /**
   * This is the only constructor, so the caller must pass the root view to search.
   */
  @UiThread
  public TestMineFragment_ViewBinding(TestMineFragment target, View source) {
    this.target = target;

    target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xrecycleview'", XRecycleview.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind call throws.
    this.target = null;

    target.xrecycleview = null;
    target.layoutEmpty = null;
  }
}
