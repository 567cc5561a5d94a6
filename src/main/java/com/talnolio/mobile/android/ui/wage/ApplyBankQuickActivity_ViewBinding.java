/*
 * Wires the views of an ApplyBankQuickActivity layout into the activity's fields and later
 * detaches them, as a ButterKnife Unbinder. A constructor looks up every view by resource id under
 * a root view and assigns it to the matching target field. unbind() then clears those same fields
 * and may run only once per binding. The two steps must be called in that order.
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

public class ApplyBankQuickActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), and null afterwards; unbind() relies on this to
   * detect a second call.
   */
  private ApplyBankQuickActivity target;

  @UiThread
  public ApplyBankQuickActivity_ViewBinding(ApplyBankQuickActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or each required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBankQuickActivity_ViewBinding(ApplyBankQuickActivity target, View source) {
    // Stored first so unbind() can find the activity even though the lookups below may throw.
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, naming the
    // quoted field; fields assigned before a failure stay set.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
    target.gridViewFile = Utils.findRequiredViewAsType(source, R.id.gridView_file, "field 'gridViewFile'", MyGridView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.add_check = Utils.findRequiredViewAsType(source, R.id.add_check, "field 'add_check'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTongDao = Utils.findRequiredViewAsType(source, R.id.tv_tong_dao, "field 'tvTongDao'", TextView.class);
    target.tvFangShi = Utils.findRequiredViewAsType(source, R.id.tv_fang_shi, "field 'tvFangShi'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.editPer = Utils.findRequiredViewAsType(source, R.id.edit_per, "field 'editPer'", EditText.class);
    target.editJinHeTong = Utils.findRequiredViewAsType(source, R.id.edit_jin_he_tong, "field 'editJinHeTong'", EditText.class);
    target.editJinTotall = Utils.findRequiredViewAsType(source, R.id.edit_jin_totall, "field 'editJinTotall'", EditText.class);
    target.editJin = Utils.findRequiredViewAsType(source, R.id.edit_jin, "field 'editJin'", EditText.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", EditText.class);
    target.editAccountBank = Utils.findRequiredViewAsType(source, R.id.edit_account_bank, "field 'editAccountBank'", EditText.class);
    target.tvFaqi = Utils.findRequiredViewAsType(source, R.id.tv_faqi, "field 'tvFaqi'", TextView.class);
    target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBankQuickActivity target = this.target;
    // A second unbind() reaches this check with a null target and throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding a detached view tree; code must
    // not use these fields after unbind().
    target.navigationBar = null;
    target.tvDate = null;
    target.tvRemark = null;
    target.gridViewPhoto = null;
    target.gridViewFile = null;
    target.tvSubmit = null;
    target.add_check = null;
    target.tvName = null;
    target.tvTongDao = null;
    target.tvFangShi = null;
    target.tvType = null;
    target.editPer = null;
    target.editJinHeTong = null;
    target.editJinTotall = null;
    target.editJin = null;
    target.editBankName = null;
    target.editAccountBank = null;
    target.tvFaqi = null;
    target.tvCs = null;
  }
}
