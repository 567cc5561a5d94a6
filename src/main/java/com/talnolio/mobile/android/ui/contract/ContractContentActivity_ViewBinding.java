/*
 * Assigns ContractContentActivity's twelve bound views by looking each one up by id in a source
 * view: the navigation bar, eight EditText inputs, two text views and the submit text view. unbind
 * sets them all back to null. The one-argument constructor uses the activity's decor view as the
 * source, so the layout must be set before it runs. Each lookup is required and names its field in
 * the failure message, and unbind may be called only once.
 */
package com.talnolio.mobile.android.ui.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ContractContentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the views are still bound.
   */
  private ContractContentActivity target;

  @UiThread
  public ContractContentActivity_ViewBinding(ContractContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractContentActivity_ViewBinding(ContractContentActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editNameInfo = Utils.findRequiredViewAsType(source, R.id.edit_name_info, "field 'editNameInfo'", EditText.class);
    // editUnit is bound here along with the other inputs, even though the activity declares it
    // apart from them.
    target.editUnit = Utils.findRequiredViewAsType(source, R.id.edit_unit, "field 'editUnit'", EditText.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.editRule = Utils.findRequiredViewAsType(source, R.id.edit_rule, "field 'editRule'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractContentActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.editName = null;
    target.editNameInfo = null;
    target.editUnit = null;
    target.editNum = null;
    target.editPrice = null;
    target.editMoney = null;
    target.tv7 = null;
    target.editRemark = null;
    target.tv8 = null;
    target.editRule = null;
    target.tvSubmit = null;
  }
}
