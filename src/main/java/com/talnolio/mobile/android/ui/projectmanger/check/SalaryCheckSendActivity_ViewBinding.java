/*
 * Binds each annotated view field of SalaryCheckSendActivity to its view in the layout, and clears
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root, so either must run after the layout has been set.
 * unbind nulls the fields so the activity stops holding its views, and it can succeed only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class SalaryCheckSendActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private SalaryCheckSendActivity target;

  @UiThread
  public SalaryCheckSendActivity_ViewBinding(SalaryCheckSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryCheckSendActivity_ViewBinding(SalaryCheckSendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it to the given class; the
    // quoted field description names the field in the exception thrown when the view is missing or
    // of another type.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_person1 = Utils.findRequiredViewAsType(source, R.id.tv_person1, "field 'tv_person1'", TextView.class);
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'scrollView'", NestedScrollView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.image_phone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'image_phone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryCheckSendActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object outlives
    // its layout.
    target.navigationbar = null;
    target.layout_add = null;
    target.tv_person = null;
    target.tv_date = null;
    target.tv_date1 = null;
    target.tv_num = null;
    target.tv_person1 = null;
    target.tv_refuse = null;
    target.tv_agree = null;
    target.tv_msg = null;
    target.recyclerview = null;
    target.layout_bottom = null;
    target.layout_empty = null;
    target.scrollView = null;
    target.tvProjectName = null;
    target.image_phone = null;
  }
}
