/*
 * Binds the activity's view fields. The constructor looks up each layout id in a source view and
 * stores the found view in the target's matching field, and unbind clears them again. The ids and
 * types match the activity's @BindView declarations, so the layout must contain every one of those
 * ids with a view of the declared type. The binding holds the target until unbind, which may run
 * only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class HouseProduceCheckAddTwoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private HouseProduceCheckAddTwoActivity target;

  @UiThread
  public HouseProduceCheckAddTwoActivity_ViewBinding(HouseProduceCheckAddTwoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs, or the lookups will not find the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseProduceCheckAddTwoActivity_ViewBinding(HouseProduceCheckAddTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error message.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.gridView_photo = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridView_photo'", GridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_layout, "field 'tvLayout'", TextView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    target.tvCheckInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tvCheckInfo'", TextView.class);
    target.gridViewPhotoLook = Utils.findRequiredViewAsType(source, R.id.gridView_photo_look, "field 'gridViewPhotoLook'", GridView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    // line is declared as a plain View, so no type cast is checked for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ediMessge = Utils.findRequiredViewAsType(source, R.id.edi_messge, "field 'ediMessge'", EditText.class);
    target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", LinearLayout.class);
    target.tvChangeInfo = Utils.findRequiredViewAsType(source, R.id.tv_change_info, "field 'tvChangeInfo'", TextView.class);
    target.gridViewPhotoChange = Utils.findRequiredViewAsType(source, R.id.gridView_photo_change, "field 'gridViewPhotoChange'", GridView.class);
    target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
    target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_change_time, "field 'tvChangeTime'", TextView.class);
    target.layoutChange = Utils.findRequiredViewAsType(source, R.id.layout_change, "field 'layoutChange'", LinearLayout.class);
    target.imageNo = Utils.findRequiredViewAsType(source, R.id.image_no, "field 'imageNo'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.layoutNo = Utils.findRequiredViewAsType(source, R.id.layout_no, "field 'layoutNo'", LinearLayout.class);
    target.imageOk = Utils.findRequiredViewAsType(source, R.id.image_ok, "field 'imageOk'", ImageView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.layoutOk = Utils.findRequiredViewAsType(source, R.id.layout_ok, "field 'layoutOk'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseProduceCheckAddTwoActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    // Every field set in the constructor is nulled, in the same order, so the views are no longer
    // held through the activity's fields.
    target.navigationbar = null;
    target.gridView_photo = null;
    target.tvTitle = null;
    target.tvHouse = null;
    target.tvLayout = null;
    target.layoutHead = null;
    target.tvCheckInfo = null;
    target.gridViewPhotoLook = null;
    target.tvCheckName = null;
    target.tvCheckTime = null;
    target.line = null;
    target.ediMessge = null;
    target.layoutCheck = null;
    target.tvChangeInfo = null;
    target.gridViewPhotoChange = null;
    target.tvChangeName = null;
    target.tvChangeTime = null;
    target.layoutChange = null;
    target.imageNo = null;
    target.tvNo = null;
    target.layoutNo = null;
    target.imageOk = null;
    target.tvOk = null;
    target.layoutOk = null;
    target.tvName = null;
    target.tvSubmit = null;
  }
}
