/*
 * Assigns MineBankCardActivity's navigationbar, listView and tv_submit by looking up their ids in
 * a source view, and sets them back to null on unbind. The single-argument constructor uses the
 * activity window's decor view as the source.
 */
package com.talnolio.mobile.android.ui.bankcard;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class MineBankCardActivity_ViewBinding implements Unbinder {
  private MineBankCardActivity target;

  @UiThread
  public MineBankCardActivity_ViewBinding(MineBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBankCardActivity_ViewBinding(MineBankCardActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class stops binding
    // instead of leaving the field null.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws.
    this.target = null;

    target.navigationbar = null;
    target.listView = null;
    target.tv_submit = null;
  }
}
