/*
 * Connects WorkSignInfoActivity's view fields to the views in its layout, and clears them again on
 * unbind. The one-argument constructor searches from the activity window's decor view. The
 * two-argument constructor accepts any root view and fills every field through
 * Utils.findRequiredViewAsType, which fails with an error naming the field when a view is absent
 * or has another type. unbind drops the stored target first and then nulls each field, so a
 * binding can be released only once. After that, the activity's view fields must not be used.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class WorkSignInfoActivity_ViewBinding implements Unbinder {
  private WorkSignInfoActivity target;

  @UiThread
  public WorkSignInfoActivity_ViewBinding(WorkSignInfoActivity target) {
    // The activity's content view must already be set, or the required lookups beneath the decor
    // view will fail.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSignInfoActivity target = this.target;
    // Calling unbind twice throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind is caught by the check
    // above.
    this.target = null;

    // Each field bound in the constructor below is nulled here; a new binding needs an entry in
    // both places.
    target.navigationbar = null;
    target.tvTimeStartLimt = null;
    target.tvTimeStart = null;
    target.tvAddressStart = null;
    target.layoutDakaStart = null;
    target.tvTimeEndLimit = null;
    target.tvTimeEnd = null;
    target.tvAddressEnd = null;
    target.layoutDakaEnd = null;
    target.tvTimeStartAdd = null;
    target.tvAddressStartAdd = null;
    target.layoutDakaStartAdd = null;
    target.tvTimeEndAdd = null;
    target.tvAddressEndAdd = null;
    target.layoutDakaEndAdd = null;
    target.layoutSign = null;
    target.layoutEmpty = null;
    target.tv_sign_type = null;
    target.tv_sign_type2 = null;
    // tv_date is released last, matching its place as the last lookup in the constructor.
    target.tv_date = null;
  }

  @UiThread
  public WorkSignInfoActivity_ViewBinding(WorkSignInfoActivity target, View source) {
    this.target = target;

    // The layout id navigationBar and the field navigationbar differ in case; the quoted text
    // names the field in any error.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvTimeStartLimt = Utils.findRequiredViewAsType(source, R.id.tv_time_start_limt, "field 'tvTimeStartLimt'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.layoutDakaStart = Utils.findRequiredViewAsType(source, R.id.layout_daka_start, "field 'layoutDakaStart'", LinearLayout.class);
    target.tvTimeEndLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_end_limit, "field 'tvTimeEndLimit'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.layoutDakaEnd = Utils.findRequiredViewAsType(source, R.id.layout_daka_end, "field 'layoutDakaEnd'", LinearLayout.class);
    target.tvTimeStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_time_start_add, "field 'tvTimeStartAdd'", TextView.class);
    target.tvAddressStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_address_start_add, "field 'tvAddressStartAdd'", TextView.class);
    target.layoutDakaStartAdd = Utils.findRequiredViewAsType(source, R.id.layout_daka_start_add, "field 'layoutDakaStartAdd'", LinearLayout.class);
    target.tvTimeEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_time_end_add, "field 'tvTimeEndAdd'", TextView.class);
    target.tvAddressEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_address_end_add, "field 'tvAddressEndAdd'", TextView.class);
    target.layoutDakaEndAdd = Utils.findRequiredViewAsType(source, R.id.layout_daka_end_add, "field 'layoutDakaEndAdd'", LinearLayout.class);
    // layoutSign is declared as a LinearLayout and layoutEmpty as a RelativeLayout, so the views
    // in the layout must have exactly those types or the lookup fails.
    target.layoutSign = Utils.findRequiredViewAsType(source, R.id.layout_sign, "field 'layoutSign'", LinearLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
    // The layout id tv_sign_type_2 fills the field tv_sign_type2.
    target.tv_sign_type2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_type_2, "field 'tv_sign_type2'", TextView.class);
    // The date label is bound last; the activity writes the date and 打卡记录 into it from initView.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }
}
