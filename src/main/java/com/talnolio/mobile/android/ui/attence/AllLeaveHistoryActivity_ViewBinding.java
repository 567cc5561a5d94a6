/*
 * Binds navigationbar, recyclerview and layoutEmpty of AllLeaveHistoryActivity from a source view,
 * by default the window's decor view, and sets them to null on unbind. A missing view or one of
 * the wrong type makes the lookup throw with the field named in the message. unbind throws if it
 * is called a second time.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class AllLeaveHistoryActivity_ViewBinding implements Unbinder {
  private AllLeaveHistoryActivity target;

  @UiThread
  public AllLeaveHistoryActivity_ViewBinding(AllLeaveHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllLeaveHistoryActivity_ViewBinding(AllLeaveHistoryActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    // The id xrecycleview fills the field named recyclerview.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLeaveHistoryActivity target = this.target;
    // The null target marks bindings that were already cleared, which makes a repeated unbind fail
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.recyclerview = null;
    target.layoutEmpty = null;
  }
}
