/*
 * Binds and unbinds the view fields of HouseProduceCheckInfoActivity under ButterKnife's Unbinder
 * contract. The constructor looks up each layout id in a source view and assigns the view, cast to
 * its type, to the matching activity field. unbind later sets the same fields to null and may
 * succeed only once. Any field added to the activity with BindView needs a matching line in both
 * places.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.view.View;
import android.widget.GridView;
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

public class HouseProduceCheckInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are gone.
   */
  private HouseProduceCheckInfoActivity target;

  @UiThread
  public HouseProduceCheckInfoActivity_ViewBinding(HouseProduceCheckInfoActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseProduceCheckInfoActivity_ViewBinding(HouseProduceCheckInfoActivity target,
                                                   View source) {
    this.target = target;

    // Each call throws if the id is missing or the view has another type; the string names the
    // field in that exception message.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_layout, "field 'tvLayout'", TextView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'unit'", TextView.class);
    target.tvCheckInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tvCheckInfo'", TextView.class);
    target.gridViewPhotoLook = Utils.findRequiredViewAsType(source, R.id.gridView_photo_look, "field 'gridViewPhotoLook'", GridView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", LinearLayout.class);
    target.xrecycleview1 = Utils.findRequiredViewAsType(source, R.id.xrecycleview1, "field 'xrecycleview1'", XRecycleview.class);
    target.layoutChange = Utils.findRequiredViewAsType(source, R.id.layout_change, "field 'layoutChange'", LinearLayout.class);
    target.xrecycleview2 = Utils.findRequiredViewAsType(source, R.id.xrecycleview2, "field 'xrecycleview2'", XRecycleview.class);
    target.layoutApproval = Utils.findRequiredViewAsType(source, R.id.layout_approval, "field 'layoutApproval'", LinearLayout.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseProduceCheckInfoActivity target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call sees null and
    // throws.
    this.target = null;

    // Clearing every field lets the activity release its views; touching any of them after unbind
    // gives null.
    target.navigationbar = null;
    target.tvTitle = null;
    target.tvHouse = null;
    target.tvLayout = null;
    target.layoutHead = null;
    target.recyclerview = null;
    target.tvNum = null;
    target.unit = null;
    target.tvCheckInfo = null;
    target.gridViewPhotoLook = null;
    target.tvCheckName = null;
    target.tvCheckTime = null;
    target.layoutCheck = null;
    target.xrecycleview1 = null;
    target.layoutChange = null;
    target.xrecycleview2 = null;
    target.layoutApproval = null;
    target.tv_state = null;
  }
}
