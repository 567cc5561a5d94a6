/*
 * Connects LoginActivity's annotated view fields to views from its layout, and later clears them
 * again. Each lookup fails if the ID is missing or if the view is of a different type.
 */
package com.talnolio.mobile.android.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The window decor view is the search root, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Unbinding works only once. The target reference is cleared first, so a second call
        // throws IllegalStateException instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After unbinding, every view field is null, and any later handler that touches one would
        // fail.
        target.navigationbar = null;
        target.ediUserAccount = null;
        target.ediUserCode = null;
        target.tvSendCode = null;
        target.tvSign = null;
        target.btnLogin = null;
        target.agreement = null;
        target.tv_user_rule = null;
        target.checkView = null;
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        // Each description string names the field, so a failed lookup reports which binding broke.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.ediUserAccount = Utils.findRequiredViewAsType(source, R.id.edi_user_account, "field 'ediUserAccount'", EditText.class);
        target.ediUserCode = Utils.findRequiredViewAsType(source, R.id.edi_user_code, "field 'ediUserCode'", EditText.class);
        target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'agreement'", TextView.class);
        target.tv_user_rule = Utils.findRequiredViewAsType(source, R.id.tv_user_rule, "field 'tv_user_rule'", TextView.class);
        target.checkView = Utils.findRequiredViewAsType(source, R.id.checkView, "field 'checkView'", CheckBox.class);
    }
}
