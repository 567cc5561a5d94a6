/*
 * Binds the activity's annotated view fields by looking up each id in a source view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the source.
 * Each lookup is required, so a missing view or a view of the wrong type makes ButterKnife throw,
 * with the quoted field name in the message. unbind nulls the stored target first, so a second
 * call throws IllegalStateException.
 */
package com.talnolio.mobile.android.ui.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MediaPlayer;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class VideoInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; it is null after unbind.
   */
  private VideoInfoActivity target;

  @UiThread
  public VideoInfoActivity_ViewBinding(VideoInfoActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoInfoActivity_ViewBinding(VideoInfoActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error message if the lookup fails.
    target.media_palyer = Utils.findRequiredViewAsType(source, R.id.media_palyer, "field 'media_palyer'", MediaPlayer.class);
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvVideoContent = Utils.findRequiredViewAsType(source, R.id.tv_video_content, "field 'tvVideoContent'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvTalkNum = Utils.findRequiredViewAsType(source, R.id.tv_talk_num, "field 'tvTalkNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
    target.tv_messge = Utils.findRequiredViewAsType(source, R.id.tv_messge, "field 'tv_messge'", EditText.class);
    target.btn_send_msg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btn_send_msg'", TextView.class);
    target.layout_like = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layout_like'", LinearLayout.class);
    target.image_like = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'image_like'", ImageView.class);
    target.image_empty = Utils.findRequiredViewAsType(source, R.id.image_empty, "field 'image_empty'", ImageView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", AppBarLayout.class);
    target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", LinearLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the views, which marks the binding as done.
    VideoInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds.
    target.media_palyer = null;
    target.navigationbar = null;
    target.tvVideoName = null;
    target.tvVideoContent = null;
    target.tvLookNum = null;
    target.tvTalkNum = null;
    target.tvDate = null;
    target.recyclerview = null;
    target.layout_bottom = null;
    target.tv_messge = null;
    target.btn_send_msg = null;
    target.layout_like = null;
    target.image_like = null;
    target.image_empty = null;
    target.layout_content = null;
    target.layout_head = null;
    target.coordinator = null;
  }
}
