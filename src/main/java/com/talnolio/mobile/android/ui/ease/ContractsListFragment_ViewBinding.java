/*
 * Fills ContractsListFragment's list, search button and search box fields from a root view and
 * clears them on unbind; these are the same three ids that ContactFragment binds.
 */
package com.talnolio.mobile.android.ui.ease;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class ContractsListFragment_ViewBinding implements Unbinder {
  private ContractsListFragment target;

  @UiThread
  public ContractsListFragment_ViewBinding(ContractsListFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with a message naming the field.
    target.xRecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xRecycleview'", XRecycleview.class);
    target.search_post = Utils.findRequiredViewAsType(source, R.id.search_post, "field 'search_post'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractsListFragment target = this.target;
    // target is nulled just after, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the fragment holds no views after unbind.
    target.xRecycleview = null;
    target.search_post = null;
    target.search = null;
  }
}
