/*
 * Connects the detail activity's five view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * form searches any given root. Each lookup fails at once if a view is missing or has the wrong
 * type.
 */
package com.talnolio.mobile.android.ui.Income;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class BorrowDayInfoActivity_ViewBinding implements Unbinder {
  private BorrowDayInfoActivity target;

  @UiThread
  public BorrowDayInfoActivity_ViewBinding(BorrowDayInfoActivity target) {
    // The decor view covers the whole window content, so the activity must already have set its
    // layout or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowDayInfoActivity_ViewBinding(BorrowDayInfoActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvBorrowName = Utils.findRequiredViewAsType(source, R.id.tv_borrow_name, "field 'tvBorrowName'", TextView.class);
    target.tvDayRmb = Utils.findRequiredViewAsType(source, R.id.tv_day_rmb, "field 'tvDayRmb'", TextView.class);
    target.tvMonthDate = Utils.findRequiredViewAsType(source, R.id.tv_month_date, "field 'tvMonthDate'", TextView.class);
    target.tvMonthReason = Utils.findRequiredViewAsType(source, R.id.tv_month_reason, "field 'tvMonthReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowDayInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.tvBorrowName = null;
    target.tvDayRmb = null;
    target.tvMonthDate = null;
    target.tvMonthReason = null;
  }
}
