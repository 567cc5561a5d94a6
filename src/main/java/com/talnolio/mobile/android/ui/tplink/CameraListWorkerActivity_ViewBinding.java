/*
 * Connects CameraListWorkerActivity's bound view fields to the views in its layout. The
 * constructor looks up each ID under the given root and assigns the view. unbind sets all the
 * fields to null and drops the activity reference. The one-argument constructor uses the window's
 * decor view as the root, so it must run after setContentView.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

/**
 * Butter Knife binding: it fills the activity's view fields from the layout and clears them again
 * in unbind().
 */
public class CameraListWorkerActivity_ViewBinding implements Unbinder {
  private CameraListWorkerActivity target;

  @UiThread
  public CameraListWorkerActivity_ViewBinding(CameraListWorkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraListWorkerActivity_ViewBinding(CameraListWorkerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is missing from the layout or has another view type,
    // so a layout change that breaks this fails here at once.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llSearchParent = Utils.findRequiredViewAsType(source, R.id.ll_search_parent, "field 'llSearchParent'", LinearLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_device_num = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tv_device_num'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    CameraListWorkerActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields gives null, and the views can be released with the
    // activity.
    target.search = null;
    target.llSearchParent = null;
    target.image_back = null;
    target.layoutSearch = null;
    target.tv_add = null;
    target.tv_device = null;
    target.tv_device_num = null;
    target.tv_num = null;
  }
}
