/*
 * Wires the month attendance screen's views into the fields of AttenceMonthInfoActivity and clears
 * them again. The constructor looks up each view by its id under a source view and assigns it to
 * the matching field. unbind later sets those same fields to null, so the activity stops
 * referencing them. A binding is meant to be unbound once: after the first unbind its target is
 * null and a second call throws.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class AttenceMonthInfoActivity_ViewBinding implements Unbinder {
  private AttenceMonthInfoActivity target;

  @UiThread
  public AttenceMonthInfoActivity_ViewBinding(AttenceMonthInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set; a view missing from it makes the required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttenceMonthInfoActivity_ViewBinding(AttenceMonthInfoActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
    target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tvNum5'", TextView.class);
    target.tvNum6 = Utils.findRequiredViewAsType(source, R.id.tv_num6, "field 'tvNum6'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.tv_date_month = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tv_date_month'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttenceMonthInfoActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so the next call lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
    target.tvNum5 = null;
    target.tvNum6 = null;
    target.recyclerview = null;
    target.layoutEmpty = null;
    target.tv_date_month = null;
  }
}
