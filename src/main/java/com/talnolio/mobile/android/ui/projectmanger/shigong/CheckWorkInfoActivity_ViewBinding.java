/*
 * Connects the view fields of CheckWorkInfoActivity to the views in its layout, and clears them
 * again later. Construction looks up each view by resource id under a root view, casts it to the
 * field's declared class and writes it straight into the activity's fields, so those fields cannot
 * be private. unbind reverses this by nulling every field it set. It may run only once per binding
 * object, because the target field records whether the binding is still live.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.DecimalEditText;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class CheckWorkInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is non-null from construction until unbind and null
   * afterwards, which is how a second unbind is detected.
   */
  private CheckWorkInfoActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  @UiThread
  public CheckWorkInfoActivity_ViewBinding(CheckWorkInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required: if an id is absent under
   * source, or its view is not of the requested class, the call throws, so the layout must hold
   * every id listed here with a matching widget class.
   */
  @UiThread
  public CheckWorkInfoActivity_ViewBinding(CheckWorkInfoActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message thrown when the view is
    // missing or has the wrong class.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layoutAdd'", LinearLayout.class);
    target.editRmbJiang = Utils.findRequiredViewAsType(source, R.id.edit_rmb_jiang, "field 'editRmbJiang'", EditText.class);
    target.editRmbFa = Utils.findRequiredViewAsType(source, R.id.edit_rmb_fa, "field 'editRmbFa'", EditText.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tv_name_person = Utils.findRequiredViewAsType(source, R.id.tv_name_person, "field 'tv_name_person'", TextView.class);
    target.edit_num_work = Utils.findRequiredViewAsType(source, R.id.edit_num_work, "field 'edit_num_work'", EditText.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvLoad1 = Utils.findRequiredViewAsType(source, R.id.tv_load1, "field 'tvLoad1'", TextView.class);
    // editNum1, editNumAdd and edit_price_add are bound as DecimalEditText rather than plain
    // EditText, so the layout must declare that class for these ids or the typed cast fails.
    target.editNum1 = Utils.findRequiredViewAsType(source, R.id.edit_num1, "field 'editNum1'", DecimalEditText.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.tvTitleAdd = Utils.findRequiredViewAsType(source, R.id.tv_title_add, "field 'tvTitleAdd'", TextView.class);
    target.tvLoadAdd = Utils.findRequiredViewAsType(source, R.id.tv_load_add, "field 'tvLoadAdd'", TextView.class);
    target.editNumAdd = Utils.findRequiredViewAsType(source, R.id.edit_num_add, "field 'editNumAdd'", DecimalEditText.class);
    target.edit_price_add = Utils.findRequiredViewAsType(source, R.id.edit_price_add, "field 'edit_price_add'", DecimalEditText.class);
    target.tvUnitAdd = Utils.findRequiredViewAsType(source, R.id.tv_unit_add, "field 'tvUnitAdd'", TextView.class);
    target.layout_bonus1 = Utils.findRequiredViewAsType(source, R.id.layout_bonus1, "field 'layout_bonus1'", RelativeLayout.class);
    target.layout_star_content = Utils.findRequiredViewAsType(source, R.id.layout_star_content, "field 'layout_star_content'", LinearLayout.class);
    target.edit_work_remark = Utils.findRequiredViewAsType(source, R.id.edit_work_remark, "field 'edit_work_remark'", EditText.class);
    target.edit_add_remark = Utils.findRequiredViewAsType(source, R.id.edit_add_remark, "field 'edit_add_remark'", EditText.class);
    target.layout_check_info = Utils.findRequiredViewAsType(source, R.id.layout_check_info, "field 'layout_check_info'", LinearLayout.class);
    target.tv_check_info = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tv_check_info'", TextView.class);
    target.tv_add_location = Utils.findRequiredViewAsType(source, R.id.tv_add_location, "field 'tv_add_location'", TextView.class);
    target.tv_load_add_unit = Utils.findRequiredViewAsType(source, R.id.tv_load_add_unit, "field 'tv_load_add_unit'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
  }

  /**
   * Drops every view reference this binding put into the activity, so the activity no longer holds
   * views after they are torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckWorkInfoActivity target = this.target;
    // A second call finds target already null and throws instead of quietly succeeding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, using the local copy for the nulling below, so the binding itself
    // stops referencing the activity.
    this.target = null;

    // Every field assigned in the constructor is nulled here, and a field added to one list must
    // be added to the other.
    target.navigationbar = null;
    target.layoutAdd = null;
    target.editRmbJiang = null;
    target.editRmbFa = null;
    target.editReason = null;
    target.tvSubmit = null;
    target.tv_name_person = null;
    target.edit_num_work = null;
    target.tv_remark = null;
    target.tvTitle1 = null;
    target.tvLoad1 = null;
    target.editNum1 = null;
    target.tvUnit1 = null;
    target.tvType1 = null;
    target.tvMoney1 = null;
    target.layout1 = null;
    target.tvTitleAdd = null;
    target.tvLoadAdd = null;
    target.editNumAdd = null;
    target.edit_price_add = null;
    target.tvUnitAdd = null;
    target.layout_bonus1 = null;
    target.layout_star_content = null;
    target.edit_work_remark = null;
    target.edit_add_remark = null;
    target.layout_check_info = null;
    target.tv_check_info = null;
    target.tv_add_location = null;
    target.tv_load_add_unit = null;
    target.tv_limit = null;
  }
}
