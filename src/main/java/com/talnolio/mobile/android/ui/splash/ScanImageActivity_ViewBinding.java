/*
 * Binds the preview activity's navigation bar and zoom image fields by view id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. unbind clears
 * the target and both fields, and a second call throws IllegalStateException.
 */
package com.talnolio.mobile.android.ui.splash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.ZZoomImageView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ScanImageActivity_ViewBinding implements Unbinder {
  private ScanImageActivity target;

  @UiThread
  public ScanImageActivity_ViewBinding(ScanImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanImageActivity_ViewBinding(ScanImageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // string names the field in that error.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.imageInfo = Utils.findRequiredViewAsType(source, R.id.image_info, "field 'imageInfo'", ZZoomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.imageInfo = null;
  }
}
