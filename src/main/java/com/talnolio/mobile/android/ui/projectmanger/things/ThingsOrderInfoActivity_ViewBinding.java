/*
 * Connects each @BindView field of ThingsOrderInfoActivity to its view. It uses ButterKnife's
 * Utils to find each id under a root view and cast the result to the field's type. The constructor
 * fills all twenty fields in one pass and unbind sets the same twenty back to null, so a field
 * added to the activity needs a line in both places. Each instance serves one activity and can be
 * unbound only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ThingsOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  private ThingsOrderInfoActivity target;

  /**
   * Uses the window's decor view as the lookup root. The activity's content view must already be
   * set when this runs, or the required lookups below fail.
   */
  @UiThread
  public ThingsOrderInfoActivity_ViewBinding(ThingsOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is looked up under source. If an id is absent or the view has another class, the
   * lookup throws, and the quoted field description appears in that error.
   */
  @UiThread
  public ThingsOrderInfoActivity_ViewBinding(ThingsOrderInfoActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'", NavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvUseApplyName = Utils.findRequiredViewAsType(source, R.id.tv_use_apply_name, "field 'tvUseApplyName'", TextView.class);
    target.tvDoName = Utils.findRequiredViewAsType(source, R.id.tv_do_name, "field 'tvDoName'", TextView.class);
    target.gridViewPhotoLook = Utils.findRequiredViewAsType(source, R.id.gridView_photo_look, "field 'gridViewPhotoLook'", MyGridView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    // xrecycleview1 receives the activity's return adapter and xrecycleview2 its damage adapter.
    target.xrecycleview1 = Utils.findRequiredViewAsType(source, R.id.xrecycleview1, "field 'xrecycleview1'", XRecycleview.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.xrecycleview2 = Utils.findRequiredViewAsType(source, R.id.xrecycleview2, "field 'xrecycleview2'", XRecycleview.class);
    target.layoutBreak = Utils.findRequiredViewAsType(source, R.id.layout_break, "field 'layoutBreak'", LinearLayout.class);
    target.layoutThings = Utils.findRequiredViewAsType(source, R.id.layout_things, "field 'layoutThings'", LinearLayout.class);
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scrollView, "field 'nestScrollView'", NestedScrollView.class);
    target.tvHuanNum = Utils.findRequiredViewAsType(source, R.id.tv_huan_num, "field 'tvHuanNum'", TextView.class);
    target.tvSunNum = Utils.findRequiredViewAsType(source, R.id.tv_sun_num, "field 'tvSunNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingsOrderInfoActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field is null, so activity code that runs after unbinding must not
    // read them.
    target.navigationbar = null;
    target.tvName = null;
    target.tvKind = null;
    target.tvUnit = null;
    target.tvState = null;
    target.tvTotalNum = null;
    target.tvUseTime = null;
    target.tvUseApplyName = null;
    target.tvDoName = null;
    target.gridViewPhotoLook = null;
    target.tvCheckName = null;
    target.tvCheckTime = null;
    target.xrecycleview1 = null;
    target.layoutBack = null;
    target.xrecycleview2 = null;
    target.layoutBreak = null;
    target.layoutThings = null;
    target.nestScrollView = null;
    target.tvHuanNum = null;
    target.tvSunNum = null;
  }
}
