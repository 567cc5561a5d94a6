/*
 * Binds ResetPhoneActivity's five annotated view fields to views found under a root view and
 * clears them in unbind, as ButterKnife's Unbinder. No click listeners are set here, because the
 * activity wires its own clicks through RxClickUtils.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ResetPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value means the bindings were already released.
     */
    private ResetPhoneActivity target;

    @UiThread
    public ResetPhoneActivity_ViewBinding(ResetPhoneActivity target) {
        // Searches the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPhoneActivity_ViewBinding(ResetPhoneActivity target, View source) {
        this.target = target;


        // Each lookup fails with a message naming the field if the id is missing or the view has
        // another type.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.ediUserAccount = Utils.findRequiredViewAsType(source, R.id.edi_user_account, "field 'ediUserAccount'", EditText.class);
        target.ediUserCode = Utils.findRequiredViewAsType(source, R.id.edi_user_code, "field 'ediUserCode'", EditText.class);
        target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPhoneActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.navigationbar = null;
        target.ediUserAccount = null;
        target.ediUserCode = null;
        target.tvSendCode = null;
        target.tvSubmit = null;

    }
}
