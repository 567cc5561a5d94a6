/*
 * Connects QuestionAddNewActivity's view fields to the views in its layout and later detaches
 * them. The one-argument constructor searches the activity's decor view. The two-argument one
 * looks up each id under the given root, checks its type where one is given, and assigns the
 * field. unbind nulls every bound field so the activity stops holding its views, and it may run
 * only once per binding.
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

public class QuestionAddNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; it also serves as the already-unbound check.
   */
  private QuestionAddNewActivity target;

  @UiThread
  public QuestionAddNewActivity_ViewBinding(QuestionAddNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAddNewActivity_ViewBinding(QuestionAddNewActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent, or for typed lookups
    // if the view has another type, so the layout must contain all eleven views.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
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
    QuestionAddNewActivity target = this.target;
    // A second call throws here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
