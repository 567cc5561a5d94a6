/*
 * Connects SignListActivity's view fields to the views with matching ids and clears them again.
 * The one-argument constructor searches the activity's decor view, while the two-argument one
 * takes any root view. unbind clears the stored target first and throws if it is called again.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class SignListActivity_ViewBinding implements Unbinder {
  private SignListActivity target;

  @UiThread
  public SignListActivity_ViewBinding(SignListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignListActivity_ViewBinding(SignListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here rather than
    // leaving a null field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignListActivity target = this.target;
    // A second unbind call arrives here with the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views, so the activity holds none of them after
    // unbinding.
    target.recyclerview = null;
    target.layoutEmpty = null;
    target.search = null;
    target.layout_search = null;
    target.navigationBar = null;
    target.tv_date = null;
    target.tv_position = null;
    target.tv_reset = null;
  }
}
