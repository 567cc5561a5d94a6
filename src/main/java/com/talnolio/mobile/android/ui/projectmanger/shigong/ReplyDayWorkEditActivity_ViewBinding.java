/*
 * Binds ReplyDayWorkEditActivity's view fields to views with matching ids, and unbind sets every
 * one of them back to null. Besides the submit button, name label, voice, photo and video views,
 * reply box and task list, it also binds four section titles and three LinearLayout containers
 * named layout1 to layout3. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType,
 * which fails when a required id is missing or the view's class differs. The binder keeps the
 * activity as its target from construction until unbind.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ReplyDayWorkEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null and uses that to refuse a repeated call.
   */
  private ReplyDayWorkEditActivity target;

  @UiThread
  public ReplyDayWorkEditActivity_ViewBinding(ReplyDayWorkEditActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyDayWorkEditActivity_ViewBinding(ReplyDayWorkEditActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The four title fields use camel-case names while their ids use underscores; the error text
    // quotes the field name, not the id.
    target.tvReplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_reply_title, "field 'tvReplyTitle'", TextView.class);
    target.tvVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_voice_title, "field 'tvVoiceTitle'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'tvImageTitle'", TextView.class);
    // layout1 to layout3 are looked up as LinearLayout here, while MoreWorkSetActivity binds its
    // layout1 as a CardView; each binder follows its own activity's field types.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.mic_image = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'mic_image'", ImageView.class);
    target.image_voice = Utils.findRequiredViewAsType(source, R.id.image_voice, "field 'image_voice'", ImageView.class);
    target.image_player = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'image_player'", ImageView.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    // Voice area and player area are bound with different container classes (RelativeLayout and
    // LinearLayout), which must match the layout.
    target.layout_voice = Utils.findRequiredViewAsType(source, R.id.layout_voice, "field 'layout_voice'", RelativeLayout.class);
    target.layout_player = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layout_player'", LinearLayout.class);
    target.image_delete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'image_delete'", ImageView.class);
    target.gridView_video = Utils.findRequiredViewAsType(source, R.id.gridView_video, "field 'gridView_video'", GridView.class);
    target.gridView_photo = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridView_photo'", GridView.class);
    target.edit_reply = Utils.findRequiredViewAsType(source, R.id.edit_reply, "field 'edit_reply'", EditText.class);
    // Last required view; any missing id above stops construction before this point.
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rvTask, "field 'rvTask'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyDayWorkEditActivity target = this.target;
    // Repeated unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the binder no longer references the activity.
    this.target = null;

    // Every field set in the constructor is reset here, including the titles and the three
    // layouts.
    target.navigationbar = null;
    target.tv_submit = null;
    target.tv_name = null;
    target.tvReplyTitle = null;
    target.tvVoiceTitle = null;
    target.tvVideoTitle = null;
    target.tvImageTitle = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.mic_image = null;
    target.image_voice = null;
    target.image_player = null;
    target.tv_voice = null;
    target.tv_length = null;
    target.layout_voice = null;
    target.layout_player = null;
    target.image_delete = null;
    target.gridView_video = null;
    target.gridView_photo = null;
    target.edit_reply = null;
    target.rvTask = null;
  }
}
