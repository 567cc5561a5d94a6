/*
 * Connects the view fields of ClassWorkAddActivity to its layout. These cover the submit and name
 * labels, the first work-entry card, the voice recording and playback views, the photo and video
 * grids, a remark field and a list. Each view is found under a root view by id, cast to the
 * field's declared class and written into the activity. unbind sets each field back to null and
 * may run only once.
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
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.DecimalEditText;
import com.talnolio.mobile.android.utils.widget.MyListView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ClassWorkAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Its null state is what makes a repeated unbind throw.
   */
  private ClassWorkAddActivity target;

  @UiThread
  public ClassWorkAddActivity_ViewBinding(ClassWorkAddActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassWorkAddActivity_ViewBinding(ClassWorkAddActivity target, View source) {
    // Every lookup is required: a missing id or a view of another class makes construction throw,
    // with the quoted field name in the message.
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.imageDelete1 = Utils.findRequiredViewAsType(source, R.id.image_delete1, "field 'imageDelete1'", ImageView.class);
    target.workTitle1 = Utils.findRequiredViewAsType(source, R.id.work_title1, "field 'workTitle1'", TextView.class);
    // editNum1 must be a DecimalEditText in this layout.
    target.editNum1 = Utils.findRequiredViewAsType(source, R.id.edit_num1, "field 'editNum1'", DecimalEditText.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
    target.tvNormal1 = Utils.findRequiredViewAsType(source, R.id.tv_normal1, "field 'tvNormal1'", TextView.class);
    // layout1 is a CardView here, while the same id is bound as a LinearLayout for
    // CheckWorkInfoActivity. The declared class follows each activity's own layout.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", CardView.class);
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layoutAdd'", LinearLayout.class);
    target.mic_image = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'mic_image'", ImageView.class);
    target.image_voice = Utils.findRequiredViewAsType(source, R.id.image_voice, "field 'image_voice'", ImageView.class);
    target.image_player = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'image_player'", ImageView.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.layout_voice = Utils.findRequiredViewAsType(source, R.id.layout_voice, "field 'layout_voice'", RelativeLayout.class);
    target.layout_player = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layout_player'", LinearLayout.class);
    target.image_delete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'image_delete'", ImageView.class);
    // The grids and list_view are only looked up here, and no adapter is attached to them.
    target.gridView_video = Utils.findRequiredViewAsType(source, R.id.gridView_video, "field 'gridView_video'", GridView.class);
    target.gridView_photo = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridView_photo'", GridView.class);
    target.edit_mark = Utils.findRequiredViewAsType(source, R.id.edit_mark, "field 'edit_mark'", EditText.class);
    // list_view must be a MyListView in the layout for the typed cast to succeed.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassWorkAddActivity target = this.target;
    if (target == null) {
      // A second unbind throws instead of nulling the fields again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are nulled in the order they were bound. A field added to the constructor needs a
    // matching line here.
    target.navigationbar = null;
    target.tv_submit = null;
    target.tv_name = null;
    target.imageDelete1 = null;
    target.workTitle1 = null;
    target.editNum1 = null;
    target.tvUnit1 = null;
    target.tvNormal1 = null;
    target.layout1 = null;
    target.layoutAdd = null;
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
    target.edit_mark = null;
    target.list_view = null;
  }
}
