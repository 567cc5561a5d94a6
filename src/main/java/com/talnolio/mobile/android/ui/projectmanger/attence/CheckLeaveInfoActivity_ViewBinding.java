/*
 * Binds CheckLeaveInfoActivity's detail views by id and wires the refuse and agree buttons to its
 * onViewClicked, which picks the action from the clicked view's id. The two clickable views are
 * also kept in this binding, so unbind can remove their listeners as well as null the activity's
 * fields. Unbind may run only once; a second call throws.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class CheckLeaveInfoActivity_ViewBinding implements Unbinder {
  private CheckLeaveInfoActivity target;
  /**
   * Held only so unbind can detach the click listener; nulled there, like agreeView.
   */
  private View refuseView;
  private View agreeView;

  @UiThread
  public CheckLeaveInfoActivity_ViewBinding(CheckLeaveInfoActivity target) {
    // The decor view is the search root, so the activity must have its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckLeaveInfoActivity_ViewBinding(final CheckLeaveInfoActivity target, View source) {
    this.target = target;

    View view;
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShenpiState = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_state, "field 'tvShenpiState'", TextView.class);
    target.tvHolidayKind = Utils.findRequiredViewAsType(source, R.id.tv_holiday_kind, "field 'tvHolidayKind'", TextView.class);
    target.tvHolidayDays = Utils.findRequiredViewAsType(source, R.id.tv_holiday_days, "field 'tvHolidayDays'", TextView.class);
    target.tvHolidayTime = Utils.findRequiredViewAsType(source, R.id.tv_holiday_time, "field 'tvHolidayTime'", TextView.class);
    target.tvHolidayTime1 = Utils.findRequiredViewAsType(source, R.id.tv_holiday_time1, "field 'tvHolidayTime1'", TextView.class);
    target.tvHolidayReason = Utils.findRequiredViewAsType(source, R.id.tv_holiday_reason, "field 'tvHolidayReason'", TextView.class);
    // Found as a plain View first, so one reference serves both the typed field and the listener;
    // the description names the field and method to report if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    refuseView = view;
    // The debouncing listener drops clicks that come in quick succession, which helps keep a fast
    // double tap from starting two approval requests; it passes the clicked view so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.image_type = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'image_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckLeaveInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.imageHead = null;
    target.tvName = null;
    target.tvShenpiState = null;
    target.tvHolidayKind = null;
    target.tvHolidayDays = null;
    target.tvHolidayTime = null;
    target.tvHolidayTime1 = null;
    target.tvHolidayReason = null;
    target.tvRefuse = null;
    target.tvAgree = null;
    target.layout = null;
    target.image_type = null;

    // The listeners capture target, so they are detached here and the stored views dropped,
    // leaving nothing in this binding that points at the activity.
    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
