/*
 * Looks up the activity's seven annotated views by id, assigns them to its fields, and clears the
 * fields again on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws an exception
 * naming the field if the view is missing or has the wrong type. The activity can therefore rely
 * on every bound field being non-null between binding and unbind.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WorkVideoOnlineActivity_ViewBinding implements Unbinder {
  private WorkVideoOnlineActivity target;

  @UiThread
  public WorkVideoOnlineActivity_ViewBinding(WorkVideoOnlineActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkVideoOnlineActivity_ViewBinding(WorkVideoOnlineActivity target, View source) {
    // The target is kept so unbind can clear the same fields later.
    this.target = target;

    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WorkVideoOnlineActivity target = this.target;
    if (target == null) {
      // A second unbind is treated as an error instead of being ignored.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated call hits the check above.
    this.target = null;

    // Each bound field is set to null so the activity stops referring to views of its layout.
    target.layout_title = null;
    target.image_back = null;
    target.viewpager = null;
    target.magic_indicator = null;
    target.tvRemove = null;
    target.tvSelect = null;
    target.layout_bottom = null;
  }
}
