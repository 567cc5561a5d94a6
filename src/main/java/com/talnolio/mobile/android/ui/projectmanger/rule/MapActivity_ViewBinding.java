/*
 * Wires MapActivity's @BindView fields to views found by id under a root view and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root, and the two-argument constructor does each lookup, where findRequiredViewAsType throws if
 * an id is missing or has another type. unbind may run only once: it nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.talnolio.mobile.android.ui.projectmanger.rule;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Binds against the whole window, so setContentView must already have run.
   */
  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error thrown when the view is missing or of the
    // wrong type.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
    target.map_search = Utils.findRequiredViewAsType(source, R.id.map_search, "field 'map_search'", EditText.class);
    target.search_list = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'search_list'", ListView.class);
    target.layout_list = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layout_list'", LinearLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddressInput = Utils.findRequiredViewAsType(source, R.id.tv_address_input, "field 'tvAddressInput'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.editDistance = Utils.findRequiredViewAsType(source, R.id.edit_distance, "field 'editDistance'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected; MapActivity code that touches
    // these fields after unbind sees null.
    target.mapview = null;
    target.adress = null;
    target.map_search = null;
    target.search_list = null;
    target.layout_list = null;
    target.layout_bottom = null;
    target.navigationbar = null;
    target.tvName = null;
    target.tvAddressInput = null;
    target.tvName1 = null;
    target.editDistance = null;
    target.tvSubmit = null;
  }
}
