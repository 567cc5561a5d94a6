/*
 * Connects PersonAttenceActivity's view fields to views in its layout, and later clears them. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument one
 * fills each field with Utils.findRequiredViewAsType, which fails if a view is missing or has the
 * wrong type. unbind first clears the stored target and then nulls every bound field, so each
 * binding can be released only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

public class PersonAttenceActivity_ViewBinding implements Unbinder {
  private PersonAttenceActivity target;

  @UiThread
  public PersonAttenceActivity_ViewBinding(PersonAttenceActivity target) {
    // The activity's content view must already be set, because every lookup searches beneath the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAttenceActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes any later unbind hit the
    // check above.
    this.target = null;

    target.layout_pop = null;
    target.tvDate = null;
    target.layout_search = null;
    target.image_leave_check = null;
    target.image_leave_check_do = null;
    target.image_back = null;
    target.viewpager = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.tvDateMonth = null;
    target.layoutMonth = null;
    target.tv_title = null;
    target.layout_head = null;
  }

  @UiThread
  public PersonAttenceActivity_ViewBinding(PersonAttenceActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.layout_pop = Utils.findRequiredViewAsType(source, R.id.layout_pop, "field 'layout_pop'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", RelativeLayout.class);
    target.image_leave_check = Utils.findRequiredViewAsType(source, R.id.image_leave_check, "field 'image_leave_check'", ImageView.class);
    target.image_leave_check_do = Utils.findRequiredViewAsType(source, R.id.image_leave_check_do, "field 'image_leave_check_do'", ImageView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    // The layout id viewPager differs in case from the field viewpager; error messages use the
    // field name.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_month, "field 'layoutMonth'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Every field assigned here has a matching null assignment in unbind, and the two lists must
    // stay in step when a view is added.
    target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", RelativeLayout.class);
  }
}
