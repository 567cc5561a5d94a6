/*
 * Binds the borrow-month fragment's date, total and list fields from a given root view, and clears
 * them on unbind. Each lookup throws if the id is missing or the view has another type.
 */
package com.talnolio.mobile.android.ui.Income;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

public class FragmentBorrowMonth_ViewBinding implements Unbinder {
  private FragmentBorrowMonth target;

  @UiThread
  public FragmentBorrowMonth_ViewBinding(FragmentBorrowMonth target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBorrowMonth target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated call be detected and rejected.
    this.target = null;

    target.tvDate = null;
    target.tvTotal = null;
    target.myListView = null;
  }
}
