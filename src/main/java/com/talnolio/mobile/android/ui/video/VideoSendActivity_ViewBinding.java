/*
 * Connects the activity's view fields to its layout: the constructor looks up each view by id in a
 * source view and assigns it, and unbind clears them all. The one-argument constructor uses the
 * window's decor view, so the content view must already be set.
 */
package com.talnolio.mobile.android.ui.video;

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
import com.talnodor.martian.ui.widget.layout.FlowLayout;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class VideoSendActivity_ViewBinding implements Unbinder {
  private VideoSendActivity target;

  @UiThread
  public VideoSendActivity_ViewBinding(VideoSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSendActivity_ViewBinding(VideoSendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, and names the field
    // in the message.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", ImageView.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'flowLayout'", FlowLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSendActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.navigationbar = null;
    target.editTitle = null;
    target.imageCover = null;
    target.layoutVideo = null;
    target.editContent = null;
    target.flowLayout = null;
    target.tvCancle = null;
    target.tvSubmit = null;
  }
}
