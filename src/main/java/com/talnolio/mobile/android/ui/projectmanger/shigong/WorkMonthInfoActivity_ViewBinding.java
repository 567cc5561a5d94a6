/*
 * Binds WorkMonthInfoActivity's five views to its fields and clears them again, under
 * ButterKnife's Unbinder contract, with the window's decor view as the default lookup root.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class WorkMonthInfoActivity_ViewBinding implements Unbinder {
  private WorkMonthInfoActivity target;

  @UiThread
  public WorkMonthInfoActivity_ViewBinding(WorkMonthInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkMonthInfoActivity_ViewBinding(WorkMonthInfoActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    // Each lookup throws if the id is missing or the view has another class; the quoted text names
    // the field in that message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The field tvk is bound to the id tv_kind.
    target.tvk = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvk'", TextView.class);
    target.tv_date_month = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tv_date_month'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkMonthInfoActivity target = this.target;
    // A second unbind throws because target is already null; target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.recyclerview = null;
    target.tv_name = null;
    target.tvk = null;
    target.tv_date_month = null;
  }
}
