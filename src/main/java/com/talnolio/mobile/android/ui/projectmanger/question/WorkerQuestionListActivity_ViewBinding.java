/*
 * Connects WorkerQuestionListActivity's navigation bar and list fields to their views and clears
 * them on unbind. Lookups throw if an id is missing or a view has the wrong type. The field named
 * navigationbar is bound to the R.id.navigationBar view, and recyclerview to R.id.xrecycleview.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class WorkerQuestionListActivity_ViewBinding implements Unbinder {
  private WorkerQuestionListActivity target;

  @UiThread
  public WorkerQuestionListActivity_ViewBinding(WorkerQuestionListActivity target) {
    // Searches the window's decor view, so it only works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerQuestionListActivity_ViewBinding(WorkerQuestionListActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerQuestionListActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.recyclerview = null;
  }
}
