/*
 * Wires the views of WorkLeaveInfoActivity to its fields and clears them again. Construction looks
 * up each of the nine views by id under a root view and stores it in the matching field. unbind
 * can run only once, after which the fields are null and the binding no longer holds the activity.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class WorkLeaveInfoActivity_ViewBinding implements Unbinder {
  private WorkLeaveInfoActivity target;

  @UiThread
  public WorkLeaveInfoActivity_ViewBinding(WorkLeaveInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkLeaveInfoActivity_ViewBinding(WorkLeaveInfoActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShenpiState = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_state, "field 'tvShenpiState'", TextView.class);
    target.tvHolidayKind = Utils.findRequiredViewAsType(source, R.id.tv_holiday_kind, "field 'tvHolidayKind'", TextView.class);
    target.tvHolidayDays = Utils.findRequiredViewAsType(source, R.id.tv_holiday_days, "field 'tvHolidayDays'", TextView.class);
    target.tvHolidayTime = Utils.findRequiredViewAsType(source, R.id.tv_holiday_time, "field 'tvHolidayTime'", TextView.class);
    target.tvHolidayTime1 = Utils.findRequiredViewAsType(source, R.id.tv_holiday_time1, "field 'tvHolidayTime1'", TextView.class);
    target.tvHolidayReason = Utils.findRequiredViewAsType(source, R.id.tv_holiday_reason, "field 'tvHolidayReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkLeaveInfoActivity target = this.target;
    // The target is cleared before the fields, so a second call to unbind throws instead of
    // clearing twice.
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
  }
}
