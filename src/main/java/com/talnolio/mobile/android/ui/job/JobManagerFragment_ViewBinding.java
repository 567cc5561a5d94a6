/*
 * Connects JobManagerFragment's list and empty-layout fields to views under the given source view.
 * unbind sets them back to null.
 */
package com.talnolio.mobile.android.ui.job;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class JobManagerFragment_ViewBinding implements Unbinder {
  private JobManagerFragment boundTarget;

  @UiThread
  public JobManagerFragment_ViewBinding(JobManagerFragment target, View source) {
    this.boundTarget = target;

    // Each lookup throws if source has no view with this id or the view is of another type.
    target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xrecycleview'", XRecycleview.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobManagerFragment boundTarget = this.boundTarget;
    // Release is allowed once; a second unbind throws.
    if (boundTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.boundTarget = null;

    boundTarget.xrecycleview = null;
    boundTarget.layoutEmpty = null;
  }
}
