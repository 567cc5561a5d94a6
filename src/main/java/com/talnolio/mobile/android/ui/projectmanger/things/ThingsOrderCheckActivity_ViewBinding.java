/*
 * ButterKnife binding for ThingsOrderCheckActivity. The constructor finds each @BindView view by
 * id under a root view and assigns it to the activity's field, and unbind sets those fields back
 * to null. An instance binds one activity and can be unbound once.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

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
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ThingsOrderCheckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null to mark them as cleared.
   */
  private ThingsOrderCheckActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set with
   * setContentView, or the lookups find nothing.
   */
  @UiThread
  public ThingsOrderCheckActivity_ViewBinding(ThingsOrderCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThingsOrderCheckActivity_ViewBinding(ThingsOrderCheckActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // quoted field name identifies the field in that error.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'",
        NavigationBar.class);
    target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_person1 = Utils.findRequiredViewAsType(source, R.id.tv_person1, "field 'tv_person1'", TextView.class);
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // Field names and ids can differ: recyclerview is bound to xrecycleview and scrollView to
    // layout_scroll.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'scrollView'", NestedScrollView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_file = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);
    target.tv_total_price_new = Utils.findRequiredViewAsType(source, R.id.tv_total_price_new, "field 'tv_total_price_new'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. The target is cleared before the fields are
   * nulled, so the activity no longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThingsOrderCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tv_file = null;
    target.tv_total_price_new = null;
  }
}
