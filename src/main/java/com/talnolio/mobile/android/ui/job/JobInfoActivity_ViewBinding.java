/*
 * Connects JobInfoActivity's view fields to the views in its layout and later releases them. The
 * one-argument constructor uses the activity's decor view as the search root and delegates to the
 * two-argument one, which looks up each id and assigns the cast view to the matching field. unbind
 * clears target before nulling the fields, so a second call throws IllegalStateException, and then
 * it sets every field assigned in the constructor back to null.
 */
package com.talnolio.mobile.android.ui.job;

import android.view.View;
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
import com.talnodor.martian.ui.widget.layout.FlowLayout;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class JobInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings have already been cleared.
   */
  private JobInfoActivity target;

  @UiThread
  public JobInfoActivity_ViewBinding(JobInfoActivity target) {
    // Searching from the decor view means any of these ids found anywhere in the activity's window
    // can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobInfoActivity_ViewBinding(JobInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. It fails with
    // an error quoting the field description when the view is missing or has the wrong type.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.skillLableBottom = Utils.findRequiredViewAsType(source, R.id.skill_lable_bottom, "field 'skillLableBottom'", FlowLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imageCall = Utils.findRequiredViewAsType(source, R.id.image_call, "field 'imageCall'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLocationMap = Utils.findRequiredViewAsType(source, R.id.tv_location_map, "field 'tvLocationMap'", TextView.class);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layoutLocation'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    target.imageCallBig = Utils.findRequiredViewAsType(source, R.id.image_call_big, "field 'imageCallBig'", ImageView.class);
      target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so the
    // guard also catches repeated calls.
    JobInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The sixteen fields nulled here are exactly the sixteen assigned in the constructor.
    target.navigationbar = null;
    target.skillLableBottom = null;
    target.tvContent = null;
    target.gridView = null;
    target.tvDate = null;
    target.imageHead = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.imageCall = null;
    target.tvLocation = null;
    target.tvLocationMap = null;
    target.layoutLocation = null;
    target.layout = null;
    target.layoutShare = null;
    target.imageCallBig = null;
      target.layout_bottom = null;
  }
}
