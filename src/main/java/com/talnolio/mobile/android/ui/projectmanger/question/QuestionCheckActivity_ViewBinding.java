/*
 * Connects a QuestionCheckActivity to the views of its layout, then releases them. The constructor
 * finds each view by id under a root view and stores it in the matching activity field. By default
 * that root is the window's decor view. unbind later sets every one of those fields to null. Build
 * the binding only after the layout has been set. Call unbind at most once per instance.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class QuestionCheckActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Once it is null, the bindings count as cleared.
   */
  private QuestionCheckActivity target;

  @UiThread
  public QuestionCheckActivity_ViewBinding(QuestionCheckActivity target) {
    // Searches the whole window from the decor view. setContentView must already have run, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionCheckActivity_ViewBinding(QuestionCheckActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the layout or the view is
    // not of the given class. The quoted text names the field in that error, so a layout mismatch
    // shows up at bind time.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.gridView_photo = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridView_photo'", MyGridView.class);
    target.tvCheckInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tvCheckInfo'", TextView.class);
    target.gridViewPhotoLook = Utils.findRequiredViewAsType(source, R.id.gridView_photo_look, "field 'gridViewPhotoLook'", MyGridView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.ediMessge = Utils.findRequiredViewAsType(source, R.id.edi_messge, "field 'ediMessge'", EditText.class);
    target.imageNo = Utils.findRequiredViewAsType(source, R.id.image_no, "field 'imageNo'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.layoutNo = Utils.findRequiredViewAsType(source, R.id.layout_no, "field 'layoutNo'", LinearLayout.class);
    target.imageOk = Utils.findRequiredViewAsType(source, R.id.image_ok, "field 'imageOk'", ImageView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.layoutOk = Utils.findRequiredViewAsType(source, R.id.layout_ok, "field 'layoutOk'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.addVideo = Utils.findRequiredViewAsType(source, R.id.add_video, "field 'addVideo'", ImageView.class);
    // layout_image_photo1 and layout_image_photo are separate ids bound to separate fields, so
    // both must exist in the layout.
    target.layout_image_photo1 = Utils.findRequiredViewAsType(source, R.id.layout_image_photo1, "field 'layout_image_photo1'", RelativeLayout.class);
    target.layout_image_photo = Utils.findRequiredViewAsType(source, R.id.layout_image_photo, "field 'layout_image_photo'", RelativeLayout.class);
    target.image_delete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'image_delete'", ImageView.class);
    target.tv_do_name = Utils.findRequiredViewAsType(source, R.id.tv_do_name, "field 'tv_do_name'", TextView.class);
    target.xrecycleview1 = Utils.findRequiredViewAsType(source, R.id.xrecycleview1, "field 'xrecycleview1'", XRecycleview.class);
    target.xrecycleview2 = Utils.findRequiredViewAsType(source, R.id.xrecycleview2, "field 'xrecycleview2'", XRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and set to null before any view is released. A second call
    // then finds null and throws, instead of running twice.
    QuestionCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null stops the activity from keeping the view tree reachable
    // after unbinding.
    target.navigationbar = null;
    target.gridView_photo = null;
    target.tvCheckInfo = null;
    target.gridViewPhotoLook = null;
    target.tvCheckName = null;
    target.tvCheckTime = null;
    target.ediMessge = null;
    target.imageNo = null;
    target.tvNo = null;
    target.layoutNo = null;
    target.imageOk = null;
    target.tvOk = null;
    target.layoutOk = null;
    target.tvName = null;
    target.tvSubmit = null;
    target.addVideo = null;
    target.layout_image_photo1 = null;
    target.layout_image_photo = null;
    target.image_delete = null;
    target.tv_do_name = null;
    target.xrecycleview1 = null;
    target.xrecycleview2 = null;
  }
}
