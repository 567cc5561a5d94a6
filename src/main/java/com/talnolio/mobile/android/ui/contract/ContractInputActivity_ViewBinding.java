/*
 * Binds the nine views that ContractInputActivity uses and clears them again in unbind. A view can
 * be looked up from the activity's window or from a given root view; each lookup goes by id,
 * checks the view's type, and uses the field name string in the error if the view is missing.
 * Fields are set one by one, with no other logic.
 */
package com.talnolio.mobile.android.ui.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ContractInputActivity_ViewBinding implements Unbinder {
    private ContractInputActivity target;

    @UiThread
    public ContractInputActivity_ViewBinding(ContractInputActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractInputActivity_ViewBinding(ContractInputActivity target, View source) {
        // The target is kept so unbind can tell whether bindings are still in place.
        this.target = target;

        // Each lookup finds the view under source by id and checks it against the field's type
        // before assigning it to the activity's field.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.tvNamePerson = Utils.findRequiredViewAsType(source, R.id.tv_name_person, "field 'tvNamePerson'", TextView.class);
        target.tvSkillYears = Utils.findRequiredViewAsType(source, R.id.tv_skill_years, "field 'tvSkillYears'", TextView.class);
        target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xrecycleview'", XRecycleview.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.editSalary = Utils.findRequiredViewAsType(source, R.id.edit_salary, "field 'editSalary'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.image_add = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'image_add'", ImageView.class);
        target.edit_job = Utils.findRequiredViewAsType(source, R.id.edit_job, "field 'edit_job'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractInputActivity target = this.target;
        // unbind works once: the target reference is cleared first, so a second call finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set back to null so the activity no longer holds the released
        // views.
        target.navigationbar = null;
        target.tvNamePerson = null;
        target.tvSkillYears = null;
        target.xrecycleview = null;
        target.tv_phone = null;
        target.editSalary = null;
        target.tvSubmit = null;
        target.image_add = null;
        target.edit_job = null;
    }
}
