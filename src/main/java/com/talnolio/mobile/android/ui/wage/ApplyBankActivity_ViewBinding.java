/*
 * Finds the views of an ApplyBankActivity layout by resource id and stores them in the activity's
 * fields, then sets those fields back to null on unbind. The one-argument constructor uses the
 * window's decor view as the search root and passes it to the two-argument constructor, which
 * fills all nineteen fields. The binding holds the activity only between construction and the
 * first unbind; a second unbind throws.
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

public class ApplyBankActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ApplyBankActivity target;

  @UiThread
  public ApplyBankActivity_ViewBinding(ApplyBankActivity target) {
    // The decor view holds the whole window hierarchy, so this only works once the activity's
    // content view is in place; before that the required lookups below cannot find their ids and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBankActivity_ViewBinding(ApplyBankActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view cannot be cast to the given
    // class; the quoted field name goes into that error message.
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
    ApplyBankActivity target = this.target;
    // Guards against a double release, because the fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the clearing below, while the field is
    // emptied first so a later unbind hits the guard.
    this.target = null;

    // Any code that reads these fields after unbind gets null, so callers must not touch the views
    // past this point.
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
