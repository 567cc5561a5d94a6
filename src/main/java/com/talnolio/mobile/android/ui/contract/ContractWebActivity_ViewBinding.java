/*
 * Butter Knife binding for ContractWebActivity: the constructor finds the web view, navigation bar
 * and send text view under a root view and assigns them to the activity's fields, and unbind sets
 * them back to null. A binding can be unbound only once.
 */
package com.talnolio.mobile.android.ui.contract;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ContractWebActivity_ViewBinding implements Unbinder {
  private ContractWebActivity target;

  @UiThread
  public ContractWebActivity_ViewBinding(ContractWebActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractWebActivity_ViewBinding(ContractWebActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view is not of the
    // given type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_webView, "field 'mWebView'", WebView.class);
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractWebActivity target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.navigationbar = null;
    target.tv_send = null;
  }
}
