/*
 * ButterKnife binding for ThingsOrderFragment. It finds the recycler view and the empty layout
 * under the given root view, and unbind nulls them. A second unbind throws IllegalStateException.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class ThingsOrderFragment_ViewBinding implements Unbinder {
  private ThingsOrderFragment target;

  @UiThread
  public ThingsOrderFragment_ViewBinding(ThingsOrderFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing from the layout or the view
    // is not of the expected type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingsOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.layout_empty = null;
  }
}
