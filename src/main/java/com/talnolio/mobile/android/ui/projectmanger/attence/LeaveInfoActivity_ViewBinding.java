/*
 * Connects the views of LeaveInfoActivity's layout to its annotated fields and routes clicks on
 * the two action buttons to onViewClicked. The constructor looks up every view by id under a root
 * view and assigns it to the matching target field. For tv_refuse and tv_agree it also installs
 * click listeners and keeps the views so they can be detached later. unbind reverses all of this
 * once, nulling the fields and listeners, and throws if it is called a second time.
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

public class LeaveInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LeaveInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View agreeView;

  private View refuseView;

  @UiThread
  public LeaveInfoActivity_ViewBinding(LeaveInfoActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveInfoActivity_ViewBinding(final LeaveInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is of another
    // type. The description string names the field in that error.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShenpiState = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_state, "field 'tvShenpiState'", TextView.class);
    target.tvHolidayKind = Utils.findRequiredViewAsType(source, R.id.tv_holiday_kind, "field 'tvHolidayKind'", TextView.class);
    target.tvHolidayDays = Utils.findRequiredViewAsType(source, R.id.tv_holiday_days, "field 'tvHolidayDays'", TextView.class);
    target.tvHolidayTime = Utils.findRequiredViewAsType(source, R.id.tv_holiday_time, "field 'tvHolidayTime'", TextView.class);
    target.tvHolidayTime1 = Utils.findRequiredViewAsType(source, R.id.tv_holiday_time1, "field 'tvHolidayTime1'", TextView.class);
    target.tvHolidayReason = Utils.findRequiredViewAsType(source, R.id.tv_holiday_reason, "field 'tvHolidayReason'", TextView.class);
    // Looks the view up once and uses it both for the tvRefuse field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    refuseView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which stops a double tap from sending the
    // approval twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as tv_refuse: one lookup serves both the field and the listener.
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
    LeaveInfoActivity target = this.target;
    // Clearing target first makes any later call fail here instead of nulling fields again.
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

    // Removing the listeners drops the anonymous classes that still hold a reference to the
    // activity.
    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
