/*
 * Binds only the income-month fragment's list field from a given root view and clears it on
 * unbind; the fragment looks up its header views itself. The lookup throws if the id is absent or
 * is not a ListView, and a second unbind throws.
 */
package com.talnolio.mobile.android.ui.Income;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

public class FragmentIncomeMonth_ViewBinding implements Unbinder {
  private FragmentIncomeMonth target;

  @UiThread
  public FragmentIncomeMonth_ViewBinding(FragmentIncomeMonth target, View source) {
    this.target = target;

    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentIncomeMonth target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListView = null;
  }
}
