/*
 * Wires an ApplyShuiWuActivity to its layout by finding each view by resource ID under a root view
 * and storing it in the matching activity field, then clearing those fields again on unbind.
 * Binding happens once in a constructor; unbind reverses it and may be called only once per
 * binding object.
 */
package com.talnolio.mobile.android.ui.wage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ApplyShuiWuActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same activity; set to null by unbind to mark the binding as
   * cleared.
   */
  private ApplyShuiWuActivity target;

  @UiThread
  public ApplyShuiWuActivity_ViewBinding(ApplyShuiWuActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyShuiWuActivity_ViewBinding(ApplyShuiWuActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the ID and casts the result to the given type; the quoted
    // field name is used in the exception thrown when a required view is missing.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
    target.gridViewFile = Utils.findRequiredViewAsType(source, R.id.gridView_file, "field 'gridViewFile'", MyGridView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.add_check = Utils.findRequiredViewAsType(source, R.id.add_check, "field 'add_check'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editNumTotal = Utils.findRequiredViewAsType(source, R.id.edit_num_total, "field 'editNumTotal'", EditText.class);
    target.editNumThis = Utils.findRequiredViewAsType(source, R.id.edit_num_this, "field 'editNumThis'", EditText.class);
    target.editFangShi = Utils.findRequiredViewAsType(source, R.id.edit_fang_shi, "field 'editFangShi'", EditText.class);
    target.editFaKuang = Utils.findRequiredViewAsType(source, R.id.edit_fa_kuang, "field 'editFaKuang'", EditText.class);
    target.editDuiXiang = Utils.findRequiredViewAsType(source, R.id.edit_dui_xiang, "field 'editDuiXiang'", EditText.class);
    target.tvFaqi = Utils.findRequiredViewAsType(source, R.id.tv_faqi, "field 'tvFaqi'", TextView.class);
    target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    ApplyShuiWuActivity target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.navigationBar = null;
    target.tvDate = null;
    target.tvRemark = null;
    target.gridViewPhoto = null;
    target.gridViewFile = null;
    target.tvSubmit = null;
    target.add_check = null;
    target.tvName = null;
    target.editNumTotal = null;
    target.editNumThis = null;
    target.editFangShi = null;
    target.editFaKuang = null;
    target.editDuiXiang = null;
    target.tvFaqi = null;
    target.tvCs = null;
  }
}
