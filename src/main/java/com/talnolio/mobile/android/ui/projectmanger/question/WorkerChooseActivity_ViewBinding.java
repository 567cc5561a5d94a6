/*
 * Connects WorkerChooseActivity's five view fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it has to run after
 * setContentView. Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is
 * missing or the view has another type, naming the field in the message.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class WorkerChooseActivity_ViewBinding implements Unbinder {
  private WorkerChooseActivity target;

  @UiThread
  public WorkerChooseActivity_ViewBinding(WorkerChooseActivity target) {
    // Uses the decor view as the search root, so any view in the window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerChooseActivity_ViewBinding(WorkerChooseActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerChooseActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer holds the activity after
    // unbind.
    this.target = null;

    target.recyclerview = null;
    target.search = null;
    target.navigationBar = null;
    target.tv_cancel = null;
    target.tv_submit = null;
  }
}
