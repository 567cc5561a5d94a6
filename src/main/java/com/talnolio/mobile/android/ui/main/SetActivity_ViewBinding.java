/*
 * Binds SetActivity's eight view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so it needs the activity's content
 * view to be set already. unbind sets each field and the held activity to null, and a second
 * unbind throws.
 */
package com.talnolio.mobile.android.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.MartianCell;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private SetActivity activity;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Using the decor view as the root lets the lookup reach the views that setContentView added.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType fails if an id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.layoutAboutUs = Utils.findRequiredViewAsType(source, R.id.layout_about_us, "field 'layoutAboutUs'", MartianCell.class);
    target.layoutXieyi = Utils.findRequiredViewAsType(source, R.id.layout_xieyi, "field 'layoutXieyi'", MartianCell.class);
    target.layout_yinsi = Utils.findRequiredViewAsType(source, R.id.layout_yinsi, "field 'layout_yinsi'", MartianCell.class);
    target.layout_yijian = Utils.findRequiredViewAsType(source, R.id.layout_yijian, "field 'layout_yijian'", MartianCell.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", TextView.class);
    target.layout_cancle = Utils.findRequiredViewAsType(source, R.id.layout_cancle, "field 'layout_cancle'", MartianCell.class);
    target.layout_delete_account = Utils.findRequiredViewAsType(source, R.id.layout_delete_account, "field 'layout_delete_account'", MartianCell.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.activity;
    // Checking for null first makes a repeated unbind fail loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Dropping these references means the activity no longer holds its views after unbind.
    target.navigationbar = null;
    target.layoutAboutUs = null;
    target.layoutXieyi = null;
    target.layout_yinsi = null;
    target.layout_yijian = null;
    target.btnExit = null;
    target.layout_cancle = null;
    target.layout_delete_account = null;
  }
}
