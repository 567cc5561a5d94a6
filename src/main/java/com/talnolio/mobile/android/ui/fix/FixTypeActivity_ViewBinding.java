/*
 * Binds FixTypeActivity's navigation bar, view pager and indicator fields to their views by id,
 * and clears them again on unbind.
 */
package com.talnolio.mobile.android.ui.fix;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FixTypeActivity_ViewBinding implements Unbinder {
  private FixTypeActivity target;

  @UiThread
  public FixTypeActivity_ViewBinding(FixTypeActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixTypeActivity_ViewBinding(FixTypeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of another type fails with the field name in
    // the message.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixTypeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.viewpager = null;
    target.magic_indicator = null;
  }
}
