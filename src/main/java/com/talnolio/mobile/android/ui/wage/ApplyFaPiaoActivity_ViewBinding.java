/*
 * Binds the layout's views into the fields of an ApplyFaPiaoActivity by id, through ButterKnife's
 * Unbinder contract. The constructors look up every view once from a source view and store the
 * activity. unbind later clears the same fields so the activity no longer holds views. A second
 * unbind fails because the stored activity has already been set to null.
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

public class ApplyFaPiaoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled by the constructor. It is kept only so unbind can clear
     * them, and it becomes null after the first unbind, which is what the repeat-unbind check
     * relies on.
     */
    private ApplyFaPiaoActivity activity;

    /**
     * Convenience form for an activity whose content view is already set. It searches the whole
     * window through the decor view, so setContentView must have run before this is called.
     */
    @UiThread
    public ApplyFaPiaoActivity_ViewBinding(ApplyFaPiaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyFaPiaoActivity_ViewBinding(ApplyFaPiaoActivity target, View source) {
        this.activity = target;
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
        target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
        target.gridViewFile = Utils.findRequiredViewAsType(source, R.id.gridView_file, "field 'gridViewFile'", MyGridView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.add_check = Utils.findRequiredViewAsType(source, R.id.add_check, "field 'add_check'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.editPer = Utils.findRequiredViewAsType(source, R.id.edit_per, "field 'editPer'", EditText.class);
        target.editJinTotall = Utils.findRequiredViewAsType(source, R.id.edit_jin_totall, "field 'editJinTotall'", EditText.class);
        target.editJin = Utils.findRequiredViewAsType(source, R.id.edit_jin, "field 'editJin'", EditText.class);
        target.editShui = Utils.findRequiredViewAsType(source, R.id.edit_shui, "field 'editShui'", EditText.class);
        target.editAccountDui = Utils.findRequiredViewAsType(source, R.id.edit_account_dui, "field 'editAccountDui'", EditText.class);
        target.editAccountName = Utils.findRequiredViewAsType(source, R.id.edit_account_name, "field 'editAccountName'", EditText.class);
        target.editFabeizhu = Utils.findRequiredViewAsType(source, R.id.edit_fabeizhu, "field 'editFabeizhu'", EditText.class);
        target.editShibieNum = Utils.findRequiredViewAsType(source, R.id.edit_shibie_num, "field 'editShibieNum'", EditText.class);
        target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", EditText.class);
        target.editAccountBank = Utils.findRequiredViewAsType(source, R.id.edit_account_bank, "field 'editAccountBank'", EditText.class);
        target.editAddess = Utils.findRequiredViewAsType(source, R.id.edit_addess, "field 'editAddess'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.edit_jin_he_tong = Utils.findRequiredViewAsType(source, R.id.edit_jin_he_tong, "field 'edit_jin_he_tong'", EditText.class);
        target.tvFaqi = Utils.findRequiredViewAsType(source, R.id.tv_faqi, "field 'tvFaqi'", TextView.class);
        target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @androidx.annotation.CallSuper
    public void unbind() {
        // Reads the activity into a local before clearing the field, so the null checks below
        // still have a target to work on.
        ApplyFaPiaoActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views so that any later unbind call hits the exception above instead
        // of clearing the fields twice.
        this.activity = null;
        target.navigationBar = null;
        target.tvDate = null;
        target.tvRemark = null;
        target.gridViewPhoto = null;
        target.gridViewFile = null;
        target.tvSubmit = null;
        target.add_check = null;
        target.tvName = null;
        target.tvType = null;
        target.editPer = null;
        target.editJinTotall = null;
        target.editJin = null;
        target.editShui = null;
        target.editAccountDui = null;
        target.editAccountName = null;
        target.editFabeizhu = null;
        target.editShibieNum = null;
        target.editBankName = null;
        target.editAccountBank = null;
        target.editAddess = null;
        target.editPhone = null;
        target.edit_jin_he_tong = null;
        target.tvFaqi = null;
        target.tvCs = null;
    }
}
