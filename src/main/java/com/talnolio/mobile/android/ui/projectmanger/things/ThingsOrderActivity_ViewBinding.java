/*
 * Connects ThingsOrderActivity's five annotated view fields to views found in a root view, and
 * sets them back to null on unbind. The one-argument constructor looks in the activity window's
 * decor view. Each field comes from findRequiredViewAsType, which throws if the id is missing or
 * the view has a different type, so every one of these ids must exist in the layout.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ThingsOrderActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, and null afterwards marks the bindings as cleared.
   */
  private ThingsOrderActivity target;

  @UiThread
  public ThingsOrderActivity_ViewBinding(ThingsOrderActivity target) {
    // Looks up views in the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThingsOrderActivity_ViewBinding(ThingsOrderActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'", NavigationBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingsOrderActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's view references after unbinding.
    target.navigationbar = null;
    target.viewpager = null;
    target.search = null;
    target.magic_indicator = null;
    target.tv_send = null;
  }
}
