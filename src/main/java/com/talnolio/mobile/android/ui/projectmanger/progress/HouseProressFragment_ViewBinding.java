/*
 * Binds the fragment's list and empty layout from source and nulls them on unbind, which may run
 * only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class HouseProressFragment_ViewBinding implements Unbinder {
  private HouseProressFragment target;

  @UiThread
  public HouseProressFragment_ViewBinding(HouseProressFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or has another type, so source must contain both
    // ids.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HouseProressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the views be freed while the fragment instance is kept.
    target.recyclerview = null;
    target.layoutEmpty = null;
  }
}
