/*
 * Looks up each view of ForgetSignRuleActivity by id under a source view and stores it in the
 * activity's matching field; unbind sets those fields back to null. Lookups go through
 * Utils.findRequiredViewAsType, so an absent id or a view of the wrong type makes binding fail at
 * once. The layout therefore has to be set before binding.
 */
package com.talnolio.mobile.android.ui.projectmanger.rule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ForgetSignRuleActivity_ViewBinding implements Unbinder {
    /**
     * Set only between binding and unbind; null means the bindings were already cleared.
     */
    private ForgetSignRuleActivity target;

    @UiThread
    public ForgetSignRuleActivity_ViewBinding(ForgetSignRuleActivity target) {
        // Uses the window's decor view as the search root, so any id in the content layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetSignRuleActivity_ViewBinding(ForgetSignRuleActivity target, View source) {
        this.target = target;

        // The quoted field name appears in the error if the view is absent or has another type.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", ImageView.class);
        target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
        target.edit11 = Utils.findRequiredViewAsType(source, R.id.edit11, "field 'edit11'", EditText.class);
        target.editNum1 = Utils.findRequiredViewAsType(source, R.id.edit_num1, "field 'editNum1'", EditText.class);
        target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
        target.edit22 = Utils.findRequiredViewAsType(source, R.id.edit22, "field 'edit22'", EditText.class);
        target.editNum2 = Utils.findRequiredViewAsType(source, R.id.edit_num2, "field 'editNum2'", EditText.class);
        target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit3, "field 'edit3'", EditText.class);
        target.edit33 = Utils.findRequiredViewAsType(source, R.id.edit33, "field 'edit33'", EditText.class);
        target.editNum3 = Utils.findRequiredViewAsType(source, R.id.edit_num3, "field 'editNum3'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetSignRuleActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binder no longer keeps
        // the activity reachable.
        this.target = null;

        target.navigationbar = null;
        target.imageAdd = null;
        target.edit1 = null;
        target.edit11 = null;
        target.editNum1 = null;
        target.edit2 = null;
        target.edit22 = null;
        target.editNum2 = null;
        target.edit3 = null;
        target.edit33 = null;
        target.editNum3 = null;
        target.tvSubmit = null;
    }
}
