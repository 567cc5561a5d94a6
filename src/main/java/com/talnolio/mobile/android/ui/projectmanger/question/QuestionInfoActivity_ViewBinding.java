/*
 * Connects QuestionInfoActivity's view fields to their views and releases them again. The
 * constructor looks up each view by its id in a source view and assigns it to the matching field,
 * so those fields are usable once it returns. unbind later sets every one of those fields back to
 * null and can run only once per instance.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class QuestionInfoActivity_ViewBinding implements Unbinder {
  private QuestionInfoActivity target;

  @UiThread
  public QuestionInfoActivity_ViewBinding(QuestionInfoActivity target) {
    // Without a source view, the activity's window decor view is searched, so the content view
    // must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionInfoActivity_ViewBinding(QuestionInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the source or the view is not of the named
    // class; the quoted field name goes into that error message so the failing binding can be
    // identified.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCheckInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tvCheckInfo'", TextView.class);
    target.gridViewPhotoLook = Utils.findRequiredViewAsType(source, R.id.gridView_photo_look, "field 'gridViewPhotoLook'", MyGridView.class);
    target.tvDoName = Utils.findRequiredViewAsType(source, R.id.tv_do_name, "field 'tvDoName'", TextView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", LinearLayout.class);
    target.xrecycleview1 = Utils.findRequiredViewAsType(source, R.id.xrecycleview1, "field 'xrecycleview1'", XRecycleview.class);
    target.xrecycleview2 = Utils.findRequiredViewAsType(source, R.id.xrecycleview2, "field 'xrecycleview2'", XRecycleview.class);
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scrollView, "field 'nestScrollView'", NestedScrollView.class);
    target.layout_image_photo = Utils.findRequiredViewAsType(source, R.id.layout_image_photo, "field 'layout_image_photo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.tvState = null;
    target.tvCheckInfo = null;
    target.gridViewPhotoLook = null;
    target.tvDoName = null;
    target.tvCheckName = null;
    target.tvCheckTime = null;
    target.layoutCheck = null;
    target.xrecycleview1 = null;
    target.xrecycleview2 = null;
    target.nestScrollView = null;
    target.layout_image_photo = null;
  }
}
