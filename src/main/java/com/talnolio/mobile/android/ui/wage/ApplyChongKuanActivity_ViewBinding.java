/*
 * Binds the views of ApplyChongKuanActivity's layout to its fourteen view fields and clears them
 * on unbind. Each field is found by id under a root view and cast to its declared type. unbind
 * nulls the same fields, and a second unbind is refused.
 */
package com.talnolio.mobile.android.ui.wage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ApplyChongKuanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the binding is live; unbind sets it to null.
   */
  private ApplyChongKuanActivity target;

  @UiThread
  public ApplyChongKuanActivity_ViewBinding(ApplyChongKuanActivity target) {
    // Searches from the window's decor view, so the whole activity window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyChongKuanActivity_ViewBinding(ApplyChongKuanActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception that names the quoted field, so
    // the layout must hold every id with the matching type.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.editWorker = Utils.findRequiredViewAsType(source, R.id.edit_worker, "field 'editWorker'", EditText.class);
    target.editBumen = Utils.findRequiredViewAsType(source, R.id.edit_bumen, "field 'editBumen'", EditText.class);
    target.editDuijie = Utils.findRequiredViewAsType(source, R.id.edit_duijie, "field 'editDuijie'", EditText.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
    target.gridViewFile = Utils.findRequiredViewAsType(source, R.id.gridView_file, "field 'gridViewFile'", MyGridView.class);
    target.tvFaqi = Utils.findRequiredViewAsType(source, R.id.tv_faqi, "field 'tvFaqi'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.add_check = Utils.findRequiredViewAsType(source, R.id.add_check, "field 'add_check'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyChongKuanActivity target = this.target;
    // Guards against a double unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views after the binding ends.
    target.navigationBar = null;
    target.tvName = null;
    target.tvDate = null;
    target.editWorker = null;
    target.editBumen = null;
    target.editDuijie = null;
    target.editMoney = null;
    target.tvMoney = null;
    target.tvRemark = null;
    target.gridViewPhoto = null;
    target.gridViewFile = null;
    target.tvFaqi = null;
    target.tvSubmit = null;
    target.add_check = null;
  }
}
