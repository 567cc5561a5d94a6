/*
 * Binds FixTypeFragment's list and empty-state fields to views found in the given root view, and
 * clears them on unbind.
 */
package com.talnolio.mobile.android.ui.fix;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class FixTypeFragment_ViewBinding implements Unbinder {
  private FixTypeFragment target;

  @UiThread
  public FixTypeFragment_ViewBinding(FixTypeFragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong type fails with the field name in the
    // message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixTypeFragment target = this.target;
    // Unbinding twice throws, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.layout_empty = null;
  }
}
