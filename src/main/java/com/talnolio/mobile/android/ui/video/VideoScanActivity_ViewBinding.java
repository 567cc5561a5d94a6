/*
 * Fills VideoScanActivity's player and navigation bar fields by id, and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must already be set
 * there or the required lookups throw.
 */
package com.talnolio.mobile.android.ui.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MediaPlayerScan;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class VideoScanActivity_ViewBinding implements Unbinder {
  private VideoScanActivity target;

  @UiThread
  public VideoScanActivity_ViewBinding(VideoScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoScanActivity_ViewBinding(VideoScanActivity target, View source) {
    this.target = target;

    target.media_palyer = Utils.findRequiredViewAsType(source, R.id.media_palyer, "field 'media_palyer'", MediaPlayerScan.class);
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoScanActivity target = this.target;
    // The target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.media_palyer = null;
    target.navigationbar = null;
  }
}
