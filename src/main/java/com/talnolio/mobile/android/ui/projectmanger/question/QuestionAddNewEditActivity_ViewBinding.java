/*
 * Binds the activity's view fields to views found by id in a layout tree, and clears them again.
 * The one-argument constructor passes the window's decor view as the search root to the
 * two-argument one, which assigns each field. unbind then nulls the same fields and drops the
 * activity reference.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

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
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class QuestionAddNewEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to the bound activity and cleared to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private QuestionAddNewEditActivity activity;

  @UiThread
  public QuestionAddNewEditActivity_ViewBinding(QuestionAddNewEditActivity target) {
    // The decor view covers the whole window, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAddNewEditActivity_ViewBinding(QuestionAddNewEditActivity target, View source) {
    this.activity = target;

    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    // Kept as a plain View, so no type check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ediMessge = Utils.findRequiredViewAsType(source, R.id.edi_messge, "field 'ediMessge'", EditText.class);
    target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
    target.addVideo = Utils.findRequiredViewAsType(source, R.id.add_video, "field 'addVideo'", ImageView.class);
    target.layout_image_photo = Utils.findRequiredViewAsType(source, R.id.layout_image_photo, "field 'layout_image_photo'", RelativeLayout.class);
    target.image_delete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'image_delete'", ImageView.class);
    target.tvCheckPerson = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tvCheckPerson'", TextView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAddNewEditActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any later call.
    this.activity = null;

    // Nulls the same eleven fields the constructor assigned, so the activity stops holding the
    // views.
    target.navigationbar = null;
    target.line = null;
    target.ediMessge = null;
    target.gridViewPhoto = null;
    target.addVideo = null;
    target.layout_image_photo = null;
    target.image_delete = null;
    target.tvCheckPerson = null;
    target.tvCheckName = null;
    target.tv_location = null;
    target.tvSubmit = null;
  }
}
