/*
 * Connects JobListManagerActivity's navigation bar, pager and tab strip fields to the views in its
 * layout. unbind sets all three back to null.
 */
package com.talnolio.mobile.android.ui.job;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JobListManagerActivity_ViewBinding implements Unbinder {
  private JobListManagerActivity boundTarget;

  @UiThread
  public JobListManagerActivity_ViewBinding(JobListManagerActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListManagerActivity boundTarget = this.boundTarget;
    // A binding can be released once; a second unbind throws.
    if (boundTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.boundTarget = null;

    boundTarget.navigationbar = null;
    boundTarget.viewpager = null;
    boundTarget.magic_indicator = null;
  }

  @UiThread
  public JobListManagerActivity_ViewBinding(JobListManagerActivity target, View source) {
    this.boundTarget = target;

    // Throws if no view with this id exists or it is of another type.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }
}
