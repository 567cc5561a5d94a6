/*
 * Looks up the room-selection screen's views by id into its fields and clears them again on
 * unbind. The one-argument constructor searches under the window's decor view, so the activity's
 * content view must be set first.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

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

public class HouseNumActivity_ViewBinding implements Unbinder {
  private HouseNumActivity target;

  @UiThread
  public HouseNumActivity_ViewBinding(HouseNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseNumActivity_ViewBinding(HouseNumActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the searched views or the view has a
    // different type, so the layout and the field types must match.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llSearchParent = Utils.findRequiredViewAsType(source, R.id.ll_search_parent, "field 'llSearchParent'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tvBuild'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.layoutKey = Utils.findRequiredViewAsType(source, R.id.layout_key, "field 'layoutKey'", LinearLayout.class);
    // The room grid and the floor grid come from two separate ids, xrecycleview and
    // xrecycleview_floor, which HouseNumActivity switches between by visibility.
    target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xrecycleview'", XRecycleview.class);
    target.xrecycleviewFloor = Utils.findRequiredViewAsType(source, R.id.xrecycleview_floor, "field 'xrecycleviewFloor'", XRecycleview.class);
  }

  /**
   * Nulls every view field so the activity no longer holds its views. The target is cleared first,
   * so a repeated unbind throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HouseNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
