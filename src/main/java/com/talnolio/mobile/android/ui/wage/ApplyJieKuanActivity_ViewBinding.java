/*
 * Binds the views of an ApplyJieKuanActivity. The two-argument constructor looks up fifteen
 * required views by resource id under a root view and stores each one, cast to its expected class,
 * in a field of the activity. unbind sets those same fields back to null and drops the stored
 * target. The one-argument constructor uses the activity's window decor view as the root, so the
 * activity's layout must already be set. A binding can be unbound only once, because a second call
 * finds no target and throws.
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

public class ApplyJieKuanActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. It is null after unbind, which is how a
     * repeated unbind is detected.
     */
    private ApplyJieKuanActivity target;

    @UiThread
    public ApplyJieKuanActivity_ViewBinding(ApplyJieKuanActivity applyJieKuanActivity) {
        // Delegates with the decor view as the search root, so each id can sit anywhere in the
        // window's view tree.
        this(applyJieKuanActivity, applyJieKuanActivity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ApplyJieKuanActivity applyJieKuanActivity = this.target;
        if (applyJieKuanActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding stops holding the activity. The null check
        // above relies on it to reject a second call.
        this.target = null;
        applyJieKuanActivity.navigationBar = null;
        applyJieKuanActivity.tvName = null;
        applyJieKuanActivity.tvDate = null;
        applyJieKuanActivity.editWorker = null;
        applyJieKuanActivity.editBumen = null;
        applyJieKuanActivity.editDuijie = null;
        applyJieKuanActivity.editMoney = null;
        applyJieKuanActivity.tvMoney = null;
        applyJieKuanActivity.tvRemark = null;
        applyJieKuanActivity.gridViewPhoto = null;
        applyJieKuanActivity.gridViewFile = null;
        applyJieKuanActivity.tvFaqi = null;
        applyJieKuanActivity.tvSubmit = null;
        applyJieKuanActivity.add_check = null;
        applyJieKuanActivity.tvCs = null;
    }

    @UiThread
    public ApplyJieKuanActivity_ViewBinding(ApplyJieKuanActivity applyJieKuanActivity, View view) {
        this.target = applyJieKuanActivity;
        // Each lookup throws, naming the field from the description string, if the id is missing
        // or the view is not of the given class. A layout that drops or retypes one of these views
        // therefore fails here at bind time rather than later.
        applyJieKuanActivity.navigationBar = Utils.findRequiredViewAsType(view, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
        applyJieKuanActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        applyJieKuanActivity.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        applyJieKuanActivity.editWorker = Utils.findRequiredViewAsType(view, R.id.edit_worker, "field 'editWorker'", EditText.class);
        applyJieKuanActivity.editBumen = Utils.findRequiredViewAsType(view, R.id.edit_bumen, "field 'editBumen'", EditText.class);
        applyJieKuanActivity.editDuijie = Utils.findRequiredViewAsType(view, R.id.edit_duijie, "field 'editDuijie'", EditText.class);
        applyJieKuanActivity.editMoney = Utils.findRequiredViewAsType(view, R.id.edit_money, "field 'editMoney'", EditText.class);
        applyJieKuanActivity.tvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // tvRemark is cast to EditText, not TextView, so the activity field must be declared with
        // a type that accepts an EditText.
        applyJieKuanActivity.tvRemark = Utils.findRequiredViewAsType(view, R.id.tv_remark, "field 'tvRemark'", EditText.class);
        applyJieKuanActivity.gridViewPhoto = Utils.findRequiredViewAsType(view, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
        applyJieKuanActivity.gridViewFile = Utils.findRequiredViewAsType(view, R.id.gridView_file, "field 'gridViewFile'", MyGridView.class);
        applyJieKuanActivity.tvFaqi = Utils.findRequiredViewAsType(view, R.id.tv_faqi, "field 'tvFaqi'", TextView.class);
        applyJieKuanActivity.tvSubmit = Utils.findRequiredViewAsType(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        applyJieKuanActivity.add_check = Utils.findRequiredViewAsType(view, R.id.add_check, "field 'add_check'", LinearLayout.class);
        applyJieKuanActivity.tvCs = Utils.findRequiredViewAsType(view, R.id.tv_cs, "field 'tvCs'", TextView.class);
    }
}
