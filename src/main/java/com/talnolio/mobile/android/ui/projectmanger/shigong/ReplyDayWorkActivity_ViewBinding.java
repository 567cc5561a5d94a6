/*
 * Binds ReplyDayWorkActivity's view fields, from the navigation bar and submit button through the
 * voice, photo, video and task-list views, to views with matching ids. unbind sets the same fields
 * back to null. Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which fails if the id
 * is missing from the layout or the view is not of the requested class. The binder holds the
 * activity as its target between construction and unbind.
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

public class ReplyDayWorkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  private ReplyDayWorkActivity target;

  @UiThread
  public ReplyDayWorkActivity_ViewBinding(ReplyDayWorkActivity target) {
    // Delegates with the window's decor view as the search root, covering the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyDayWorkActivity_ViewBinding(ReplyDayWorkActivity target, View source) {
    this.target = target;

    // Field types must match the layout's widgets: rvTask must be a RecyclerView, and the two
    // grids must be GridView.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.mic_image = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'mic_image'", ImageView.class);
    target.image_voice = Utils.findRequiredViewAsType(source, R.id.image_voice, "field 'image_voice'", ImageView.class);
    target.image_player = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'image_player'", ImageView.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    // layout_voice is requested as a RelativeLayout and layout_player as a LinearLayout; changing
    // either widget in the layout means changing the class here and on the activity field.
    target.layout_voice = Utils.findRequiredViewAsType(source, R.id.layout_voice, "field 'layout_voice'", RelativeLayout.class);
    target.layout_player = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layout_player'", LinearLayout.class);
    target.image_delete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'image_delete'", ImageView.class);
    target.gridView_video = Utils.findRequiredViewAsType(source, R.id.gridView_video, "field 'gridView_video'", GridView.class);
    target.gridView_photo = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridView_photo'", GridView.class);
    target.edit_reply = Utils.findRequiredViewAsType(source, R.id.edit_reply, "field 'edit_reply'", EditText.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rvTask, "field 'rvTask'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyDayWorkActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException rather than nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so the activity keeps no reference to its
    // views after unbinding.
    target.navigationbar = null;
    target.tv_submit = null;
    target.tv_name = null;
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
