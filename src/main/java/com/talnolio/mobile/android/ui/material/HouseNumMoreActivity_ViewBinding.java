/*
 * Fills each view field of HouseNumMoreActivity by finding its id under a root view and casting it
 * to the field's type, and clears those same fields again on unbind. unbind may run only once per
 * instance.
 */
package com.talnolio.mobile.android.ui.material;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class HouseNumMoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as already cleared.
   */
  private HouseNumMoreActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  @UiThread
  public HouseNumMoreActivity_ViewBinding(HouseNumMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseNumMoreActivity_ViewBinding(HouseNumMoreActivity target, View source) {
    this.target = target;

    // Butter Knife throws when a required id is missing or its view has a different type; the
    // quoted field name goes into that error message.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llSearchParent = Utils.findRequiredViewAsType(source, R.id.ll_search_parent, "field 'llSearchParent'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tvBuild'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.layoutKey = Utils.findRequiredViewAsType(source, R.id.layout_key, "field 'layoutKey'", LinearLayout.class);
    target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xrecycleview'", XRecycleview.class);
    target.xrecycleviewFloor = Utils.findRequiredViewAsType(source, R.id.xrecycleview_floor, "field 'xrecycleviewFloor'", XRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseNumMoreActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are cleared.
    target.navigationbar = null;
    target.imageBack = null;
    target.search = null;
    target.llSearchParent = null;
    target.layoutSearch = null;
    target.tvProject = null;
    target.tvBuild = null;
    target.tvFloor = null;
    target.layoutKey = null;
    target.xrecycleview = null;
    target.xrecycleviewFloor = null;
  }
}
