/*
 * Binds ContactFragment's list, search button and search box to its fields from the given root
 * view, and nulls them on unbind.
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

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is absent or the view has
    // another type.
    target.xRecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xRecycleview'", XRecycleview.class);
    target.search_post = Utils.findRequiredViewAsType(source, R.id.search_post, "field 'search_post'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycleview = null;
    target.search_post = null;
    target.search = null;
  }
}
