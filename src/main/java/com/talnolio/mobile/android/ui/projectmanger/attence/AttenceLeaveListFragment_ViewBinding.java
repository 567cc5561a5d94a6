/*
 * Binds the leave list's list view and empty placeholder from a root view into an
 * AttenceLeaveListFragment; unbind sets both fields back to null.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

public class AttenceLeaveListFragment_ViewBinding implements Unbinder {
  private AttenceLeaveListFragment target;

  @UiThread
  public AttenceLeaveListFragment_ViewBinding(AttenceLeaveListFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes this lookup throw at bind time.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttenceLeaveListFragment target = this.target;
    // Clearing the target first means any later unbind call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.layoutEmpty = null;
  }
}
