/*
 * Connects the view fields of HouseLayoutCheckActivity to views in its layout and later releases
 * them. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any root view it is given. Each field is looked up by resource id
 * through Utils.findRequiredViewAsType, which fails if the view is absent or of another type and
 * quotes the field name in its message. unbind clears the stored activity and every field, and a
 * second call is rejected.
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

public class HouseLayoutCheckActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards is what marks this binding
   * as already cleared.
   */
  private HouseLayoutCheckActivity target;

  @UiThread
  public HouseLayoutCheckActivity_ViewBinding(HouseLayoutCheckActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseLayoutCheckActivity_ViewBinding(HouseLayoutCheckActivity target, View source) {
    this.target = target;

    // Each lookup names the field in its message, so a missing or mistyped view reports which
    // field could not be bound.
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
    // The field recyclerview is bound to the id xrecycleview; field and id names differ, so
    // renaming one needs the matching change here and in unbind.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
    // The field scrollView takes the view with id layout_scroll, another case where the field name
    // and the id name differ.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'scrollView'", NestedScrollView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_total_price_new = Utils.findRequiredViewAsType(source, R.id.tv_total_price_new, "field 'tv_total_price_new'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.imageProject = Utils.findRequiredViewAsType(source, R.id.image_project, "field 'imageProject'", ImageView.class);
    target.tvLayoutName = Utils.findRequiredViewAsType(source, R.id.tv_layout_name, "field 'tvLayoutName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.image_phone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'image_phone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseLayoutCheckActivity target = this.target;
    // Guards a second unbind; target is read into a local first so the fields can still be cleared
    // after the member is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; a field added to the
    // constructor needs a matching line here.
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
    target.tv_total_price = null;
    target.tv_total_price_new = null;
    target.tv_percent = null;
    target.imageProject = null;
    target.tvLayoutName = null;
    target.tvProjectName = null;
    target.image_phone = null;
  }
}
