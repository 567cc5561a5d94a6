/*
 * Connects the fragment's two bound fields to views in the inflated layout and clears them on
 * unbind. The constructor throws if either view id is missing or has a different type. unbind may
 * run only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class HouseQuestionFragment_ViewBinding implements Unbinder {
  private HouseQuestionFragment target;

  @UiThread
  public HouseQuestionFragment_ViewBinding(HouseQuestionFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseQuestionFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so that the fragment keeps no references to the old views.
    target.recyclerview = null;
    target.layoutEmpty = null;
  }
}
