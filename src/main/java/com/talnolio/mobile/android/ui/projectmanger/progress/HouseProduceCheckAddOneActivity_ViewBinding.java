/*
 * Wires the views of the HouseProduceCheckAddOneActivity layout into that activity's fields and
 * later releases them. Each required id is looked up under a root view and cast to the field's
 * type. A missing or mistyped view makes the lookup report the quoted field description, so layout
 * and fields must stay in step. The divider line is bound as a plain View without a cast. unbind
 * first clears the stored target and then nulls all seventeen fields, and a second call throws.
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

public class HouseProduceCheckAddOneActivity_ViewBinding implements Unbinder {
  private HouseProduceCheckAddOneActivity target;

  @UiThread
  public HouseProduceCheckAddOneActivity_ViewBinding(HouseProduceCheckAddOneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseProduceCheckAddOneActivity_ViewBinding(HouseProduceCheckAddOneActivity target,
      View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.gridView_photo = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridView_photo'", GridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_layout, "field 'tvLayout'", TextView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    // Bound with findRequiredView, not the typed variant, because the field is a plain View and no
    // cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCheckLocation = Utils.findRequiredViewAsType(source, R.id.tv_check_location, "field 'tvCheckLocation'", TextView.class);
    target.ediMessge = Utils.findRequiredViewAsType(source, R.id.edi_messge, "field 'ediMessge'", EditText.class);
    target.imageNo = Utils.findRequiredViewAsType(source, R.id.image_no, "field 'imageNo'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.layoutNo = Utils.findRequiredViewAsType(source, R.id.layout_no, "field 'layoutNo'", LinearLayout.class);
    target.imageOk = Utils.findRequiredViewAsType(source, R.id.image_ok, "field 'imageOk'", ImageView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.layoutOk = Utils.findRequiredViewAsType(source, R.id.layout_ok, "field 'layoutOk'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tv_check_name = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tv_check_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseProduceCheckAddOneActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind always hits this
    // exception instead of touching a released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.gridView_photo = null;
    target.tvTitle = null;
    target.tvHouse = null;
    target.tvLayout = null;
    target.layoutHead = null;
    target.line = null;
    target.tvCheckLocation = null;
    target.ediMessge = null;
    target.imageNo = null;
    target.tvNo = null;
    target.layoutNo = null;
    target.imageOk = null;
    target.tvOk = null;
    target.layoutOk = null;
    target.tvSubmit = null;
    target.tv_check_name = null;
  }
}
