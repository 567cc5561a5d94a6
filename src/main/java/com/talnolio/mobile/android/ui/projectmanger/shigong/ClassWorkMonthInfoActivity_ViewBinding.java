/*
 * Binds the views of ClassWorkMonthInfoActivity through ButterKnife: each @BindView field is found
 * by id in a root view and assigned, and unbind clears them again. The one-argument constructor
 * uses the window's decor view as that root.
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

public class ClassWorkMonthInfoActivity_ViewBinding implements Unbinder {
  private ClassWorkMonthInfoActivity target;

  @UiThread
  public ClassWorkMonthInfoActivity_ViewBinding(ClassWorkMonthInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassWorkMonthInfoActivity_ViewBinding(ClassWorkMonthInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvk = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvk'", TextView.class);
    target.tv_date_month = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tv_date_month'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws rather than running
    // twice.
    ClassWorkMonthInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.navigationbar = null;
    target.recyclerview = null;
    target.tv_name = null;
    target.tvk = null;
    target.tv_date_month = null;
  }
}
