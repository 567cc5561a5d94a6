package com.talnolio.mobile.android.ui.tplink;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.w0;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

/**
 * Butter Knife binding: it fills the activity's view fields from the layout and clears them again
 * in a().
 */
public class CameraListWorkerActivity_ViewBinding implements Unbinder {
  private CameraListWorkerActivity target;

  @w0
  public CameraListWorkerActivity_ViewBinding(CameraListWorkerActivity target) {
    // Without an explicit source view, the window's decor view is used, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public CameraListWorkerActivity_ViewBinding(CameraListWorkerActivity target, View source) {
    this.target = target;

    target.search = Utils.f(source, R.id.search, "field 'search'", EditText.class);
    target.llSearchParent = Utils.f(source, R.id.ll_search_parent, "field 'llSearchParent'", LinearLayout.class);
    target.image_back = Utils.f(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.layoutSearch = Utils.f(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.tv_add = Utils.f(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_device = Utils.f(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_device_num = Utils.f(source, R.id.tv_device_num, "field 'tv_device_num'", TextView.class);
    target.tv_num = Utils.f(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @androidx.annotation.i
  public void a() {
    CameraListWorkerActivity target = this.target;
    // A second call fails, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, which makes repeated unbinding detectable.
    this.target = null;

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
