/*
 * Wires the views of the HouseProduceCheckActivity layout into that activity's fields, and later
 * releases them. Each id is looked up under a root view and cast to the field's type.
 * Utils.findRequiredViewAsType reports the quoted field description when a view is missing or has
 * the wrong type. unbind first clears the stored target and then nulls every field, so a second
 * call fails instead of quietly repeating.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class HouseProduceCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value is what marks the bindings as already
   * cleared.
   */
  private HouseProduceCheckActivity target;

  @UiThread
  public HouseProduceCheckActivity_ViewBinding(HouseProduceCheckActivity target) {
    // Searches the window's decor view, so every lookup covers the whole window content; the
    // activity's layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseProduceCheckActivity_ViewBinding(HouseProduceCheckActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_layout, "field 'tvLayout'", TextView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'unit'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseProduceCheckActivity target = this.target;
    // Guards against a double unbind, which would otherwise null the fields of an activity that is
    // no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.tvTitle = null;
    target.tvHouse = null;
    target.tvLayout = null;
    target.layoutHead = null;
    target.recyclerview = null;
    target.tvNum = null;
    target.unit = null;
    target.tvSubmit = null;
    target.layoutBottom = null;
  }
}
