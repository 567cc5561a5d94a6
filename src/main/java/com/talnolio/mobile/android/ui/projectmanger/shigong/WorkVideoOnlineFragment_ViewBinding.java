/*
 * Finds the fragment's five annotated views inside the given root view and assigns them to its
 * fields, then clears them on unbind. A missing or mistyped view makes the constructor throw, so
 * every bound field is non-null until unbind.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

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

public class WorkVideoOnlineFragment_ViewBinding implements Unbinder {
  private WorkVideoOnlineFragment target;

  @UiThread
  public WorkVideoOnlineFragment_ViewBinding(WorkVideoOnlineFragment target, View source) {
    // source is the fragment's root view, and all lookups are limited to it.
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recycleview'", XRecycleview.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llSearchParent = Utils.findRequiredViewAsType(source, R.id.ll_search_parent, "field 'llSearchParent'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WorkVideoOnlineFragment target = this.target;
    if (target == null) {
      // Calling unbind a second time throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls each bound field so the fragment stops referring to the views of a layout that has
    // been torn down.
    target.recycleview = null;
    target.layoutEmpty = null;
    target.search = null;
    target.llSearchParent = null;
    target.layoutSearch = null;
  }
}
