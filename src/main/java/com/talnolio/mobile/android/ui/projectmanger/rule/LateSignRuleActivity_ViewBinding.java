/*
 * Looks up each view of LateSignRuleActivity by id under a source view and assigns it to the
 * activity's field; unbind sets those fields back to null. An absent view or a view of the wrong
 * type makes binding fail at once, with an error that names the field.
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

public class LateSignRuleActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call throws.
     */
    private LateSignRuleActivity target;

    @UiThread
    public LateSignRuleActivity_ViewBinding(LateSignRuleActivity target) {
        // Searches the activity's whole window, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LateSignRuleActivity_ViewBinding(LateSignRuleActivity target, View source) {
        this.target = target;

        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", ImageView.class);
        target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
        target.edit11 = Utils.findRequiredViewAsType(source, R.id.edit11, "field 'edit11'", EditText.class);
        target.edit_num = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'edit_num'", EditText.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LateSignRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped first, so the binder no longer holds it.
        this.target = null;

        target.navigationbar = null;
        target.imageAdd = null;
        target.edit1 = null;
        target.edit11 = null;
        target.edit_num = null;
        target.tv_submit = null;
        target.tv_state = null;
    }
}
