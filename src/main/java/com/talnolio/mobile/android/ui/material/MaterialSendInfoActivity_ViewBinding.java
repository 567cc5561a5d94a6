/*
 * Binds the read-only requisition screen's views to MaterialSendInfoActivity's fields, looking
 * each one up by id and casting it to the field's type. unbind clears all seventeen fields. It
 * binds more ids than the check binding, such as the refuse-name, refuse-time and remark views and
 * the photo grid.
 */
package com.talnolio.mobile.android.ui.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class MaterialSendInfoActivity_ViewBinding implements Unbinder {
  private MaterialSendInfoActivity target;

  @UiThread
  public MaterialSendInfoActivity_ViewBinding(MaterialSendInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialSendInfoActivity_ViewBinding(MaterialSendInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_person1 = Utils.findRequiredViewAsType(source, R.id.tv_person1, "field 'tv_person1'", TextView.class);
    target.refuse_name = Utils.findRequiredViewAsType(source, R.id.refuse_name, "field 'refuse_name'", TextView.class);
    target.refuse_time = Utils.findRequiredViewAsType(source, R.id.refuse_time, "field 'refuse_time'", TextView.class);
    // The xrecycleview id is bound as a plain RecyclerView here, while the check binding casts the
    // same id to XRecycleview.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'scrollView'", NestedScrollView.class);
    target.tv_file = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);
    target.layout_refuse = Utils.findRequiredViewAsType(source, R.id.layout_refuse, "field 'layout_refuse'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_refuse_content = Utils.findRequiredViewAsType(source, R.id.tv_refuse_content, "field 'tv_refuse_content'", TextView.class);
    // The photo grid is bound as MyGridView, the type that initView attaches PhotoGridAdapter to.
    target.gridView_refuse = Utils.findRequiredViewAsType(source, R.id.gridView_refuse, "field 'gridView_refuse'", MyGridView.class);
    target.image_phone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'image_phone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialSendInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views held by the activity after unbinding.
    target.navigationbar = null;
    target.layout_add = null;
    target.tv_person = null;
    target.tv_date = null;
    target.tv_date1 = null;
    target.tv_num = null;
    target.tv_person1 = null;
    target.refuse_name = null;
    target.refuse_time = null;
    target.recyclerview = null;
    target.scrollView = null;
    target.tv_file = null;
    target.layout_refuse = null;
    target.tv_remark = null;
    target.tv_refuse_content = null;
    target.gridView_refuse = null;
    target.image_phone = null;
  }
}
