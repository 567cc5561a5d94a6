/*
 * Finds TestHistoryActivity's navigation bar, ViewPager and MagicIndicator in a view tree and
 * assigns them to its fields, then sets those fields back to null on unbind.
 */
package com.talnolio.mobile.android.ui.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TestHistoryActivity_ViewBinding implements Unbinder {
  private TestHistoryActivity target;

  @UiThread
  public TestHistoryActivity_ViewBinding(TestHistoryActivity target) {
    // Searches from the window's decor view, which holds the content view once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestHistoryActivity_ViewBinding(TestHistoryActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    // Throws if the id is absent or the view is not a ViewPager. The field name string is used
    // only in that message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the null check and throws instead of
    // passing quietly.
    this.target = null;

    target.navigationbar = null;
    target.viewpager = null;
    target.magic_indicator = null;
  }
}
