/*
 * Assigns CommonWebViewActivity's navigationbar, x5WebView and rlRoot by looking up their ids in a
 * source view, and sets them back to null on unbind. The single-argument constructor searches the
 * activity window's decor view, so the content layout has to be in place before binding.
 */
package com.talnolio.mobile.android.ui.contract;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.TBSWebView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  @UiThread
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    // The web view is looked up as the app's TBSWebView class, so the view with id x5WebView in
    // the layout must be of that type for the required lookup to succeed.
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", TBSWebView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // Unbinding works once per instance; because target is set to null right after this check, a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.x5WebView = null;
    target.rlRoot = null;
  }
}
