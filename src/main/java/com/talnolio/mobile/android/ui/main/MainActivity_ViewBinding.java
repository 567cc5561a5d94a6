/*
 * Wires MainActivity's two buttons. Each is looked up by id, cast to Button, stored on the
 * activity and given a debouncing click listener that calls onViewClicked. The views are also kept
 * here so unbind can remove those listeners as well as clear the fields. unbind works once and
 * throws IllegalStateException on a second call.
 */
package com.talnolio.mobile.android.ui.main;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View registView;
  private View loginView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form binds against the window's decor view, so both buttons must be in the
    // content set by initView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.regist, "field 'regist' and method 'onViewClicked'");
    target.regist = Utils.castView(view, R.id.regist, "field 'regist'", Button.class);
    registView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regist = null;
    target.login = null;

    registView.setOnClickListener(null);
    registView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
