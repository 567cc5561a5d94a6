/*
 * Binds the views of ClassWorkSendActivity through ButterKnife: text input, voice recording and
 * playback controls, video and photo grids, a list, a name label and an add area. Each field is
 * found by id in a root view when the binder is built, and unbind sets them all back to null.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.widget.MyListView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ClassWorkSendActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the bindings as
   * already cleared.
   */
  private ClassWorkSendActivity target;

  @UiThread
  public ClassWorkSendActivity_ViewBinding(ClassWorkSendActivity target) {
    // With no root given, the activity's window decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassWorkSendActivity_ViewBinding(ClassWorkSendActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view whose class differs from the field type,
    // throws at bind time with the field named in the message.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.edit_mark = Utils.findRequiredViewAsType(source, R.id.edit_mark, "field 'edit_mark'", EditText.class);
    target.mic_image = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'mic_image'", ImageView.class);
    target.image_voice = Utils.findRequiredViewAsType(source, R.id.image_voice, "field 'image_voice'", ImageView.class);
    target.image_player = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'image_player'", ImageView.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    // The declared types must match the layout exactly, for example this voice area is a
    // RelativeLayout while the player area below is a LinearLayout.
    target.layout_voice = Utils.findRequiredViewAsType(source, R.id.layout_voice, "field 'layout_voice'", RelativeLayout.class);
    target.layout_player = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layout_player'", LinearLayout.class);
    target.image_delete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'image_delete'", ImageView.class);
    target.gridView_video = Utils.findRequiredViewAsType(source, R.id.gridView_video, "field 'gridView_video'", GridView.class);
    target.gridView_photo = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridView_photo'", GridView.class);
    // The list is the app's own MyListView, not a plain ListView, so the layout must use that
    // class for this id.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyListView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target locally and clearing the field first makes unbind one-shot: a repeated
    // call finds null and throws.
    ClassWorkSendActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind; any use of
    // them afterwards hits null.
    target.navigationbar = null;
    target.tv_submit = null;
    target.edit_mark = null;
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
    target.list_view = null;
    target.tv_name = null;
    target.layout_add = null;
  }
}
