/*
 * Binds ThingsBackActivity's view fields to the views found by layout id, and clears them on
 * unbind. The constructor fills every listed field at once and unbind nulls the same set, so a
 * second unbind throws.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.DecimalEditText;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

/**
 * The activity fields have no access modifier, so only a class in the same package, like this one,
 * can assign them directly.
 */
public class ThingsBackActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null.
   */
  private ThingsBackActivity target;

  @UiThread
  public ThingsBackActivity_ViewBinding(ThingsBackActivity target) {
    // Without an explicit root, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThingsBackActivity_ViewBinding(ThingsBackActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view has a different
    // type, so a layout change surfaces as soon as the activity is bound.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'", NavigationBar.class);
    target.ediMessge = Utils.findRequiredViewAsType(source, R.id.edi_messge, "field 'ediMessge'", EditText.class);
    target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
    target.addVideo = Utils.findRequiredViewAsType(source, R.id.add_video, "field 'addVideo'", ImageView.class);
    target.layout_image_photo = Utils.findRequiredViewAsType(source, R.id.layout_image_photo, "field 'layout_image_photo'", RelativeLayout.class);
    target.image_delete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'image_delete'", ImageView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // line is declared as a plain View, so it is looked up without a type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", DecimalEditText.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingsBackActivity target = this.target;
    // A second unbind fails here because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later unbind fails even though this one is
    // still nulling views.
    this.target = null;

    target.navigationbar = null;
    target.ediMessge = null;
    target.gridViewPhoto = null;
    target.addVideo = null;
    target.layout_image_photo = null;
    target.image_delete = null;
    target.tvCheckName = null;
    target.tvSubmit = null;
    target.tvName = null;
    target.tvKind = null;
    target.tvUnit = null;
    target.tv_num = null;
    target.line = null;
    target.tvType = null;
    target.editNum = null;
    target.tvTypeName = null;
  }
}
