/*
 * Binds the five @BindView fields of WorkerManagerActivity by looking up their ids under a root
 * view, and clears them again on unbind. findRequiredViewAsType throws when a view is missing or
 * has the wrong type, so the activity's layout must already be in place before binding. unbind may
 * succeed only once, because a second call throws.
 */
package com.talnolio.mobile.android.ui.projectmanger.worker;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class WorkerManagerActivity_ViewBinding implements Unbinder {
  private WorkerManagerActivity target;

  @UiThread
  public WorkerManagerActivity_ViewBinding(WorkerManagerActivity target) {
    // The decor view is the lookup root, so this must run after setContentView has attached the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerManagerActivity_ViewBinding(WorkerManagerActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerManagerActivity target = this.target;
    // A null target means unbind already ran, and a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // activity.
    this.target = null;

    target.recyclerview = null;
    target.layoutEmpty = null;
    target.search = null;
    target.layout_search = null;
    target.navigationBar = null;
  }
}
