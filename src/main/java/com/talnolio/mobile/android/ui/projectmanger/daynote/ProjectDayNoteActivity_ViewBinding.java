/*
 * Looks up the day-note screen's navigation bar, list and empty-state layout by id and stores them
 * in the activity's fields, then clears those fields on unbind. The one-argument constructor
 * searches the whole window through its decor view, so the content view must already be set.
 */
package com.talnolio.mobile.android.ui.projectmanger.daynote;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ProjectDayNoteActivity_ViewBinding implements Unbinder {
  private ProjectDayNoteActivity target;

  @UiThread
  public ProjectDayNoteActivity_ViewBinding(ProjectDayNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDayNoteActivity_ViewBinding(ProjectDayNoteActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDayNoteActivity target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding may be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.recyclerview = null;
    target.layout = null;
  }
}
