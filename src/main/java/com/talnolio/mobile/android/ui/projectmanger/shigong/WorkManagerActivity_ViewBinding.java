/*
 * Binds the seventeen views of WorkManagerActivity's layout to its fields and later clears them,
 * following ButterKnife's Unbinder contract. A constructor looks up each id under a root view and
 * assigns the typed result to the matching activity field. unbind nulls the same fields so the
 * activity no longer holds its views. Binding must come before the activity reads any of these
 * fields, and unbind may run only once per binding.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WorkManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; unbind sets it to null, which marks the binding as cleared.
   */
  private WorkManagerActivity target;

  @UiThread
  public WorkManagerActivity_ViewBinding(WorkManagerActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkManagerActivity_ViewBinding(WorkManagerActivity target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the given
    // class; the quoted string names the field in that error.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llSearchParent = Utils.findRequiredViewAsType(source, R.id.ll_search_parent, "field 'llSearchParent'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.search_post = Utils.findRequiredViewAsType(source, R.id.search_post, "field 'search_post'", TextView.class);
    // The field recyclerview is bound to the id xrecycleview, not to an id named after the field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.layout_pop = Utils.findRequiredViewAsType(source, R.id.layout_pop, "field 'layout_pop'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_month, "field 'layoutMonth'", RelativeLayout.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
    target.layout_day = Utils.findRequiredViewAsType(source, R.id.layout_day, "field 'layout_day'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkManagerActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding holds no reference to the activity afterward.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, in the same order.
    target.search = null;
    target.llSearchParent = null;
    target.layoutSearch = null;
    target.image_back = null;
    target.search_post = null;
    target.recyclerview = null;
    target.tvDate = null;
    target.tv_project_name = null;
    target.layout_pop = null;
    target.viewpager = null;
    target.magic_indicator = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.tvDateMonth = null;
    target.layoutMonth = null;
    target.layout_title = null;
    target.layout_day = null;
  }
}
