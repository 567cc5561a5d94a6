/*
 * Fills the recycler list, empty placeholder and search box of an AttenceMonthFragment from a root
 * view. unbind nulls those same three fields, so the fragment no longer refers to them.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class AttenceMonthFragment_ViewBinding implements Unbinder {
  private AttenceMonthFragment target;

  @UiThread
  public AttenceMonthFragment_ViewBinding(AttenceMonthFragment target, View source) {
    this.target = target;

    // The field named recyclerview is bound to the xrecycleview id; a missing or wrongly typed
    // view throws here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttenceMonthFragment target = this.target;
    // Unbinding a second time throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.layoutEmpty = null;
    target.search = null;
  }
}
