/*
 * Binds CompanyUserInfoActivity's annotated fields to views found under a root view and routes
 * clicks on the submit view to onViewClicked. As ButterKnife's Unbinder, it later clears every
 * field and that listener in unbind.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class CompanyUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CompanyUserInfoActivity target;
    /**
     * Kept only so that unbind can remove the click listener set in the constructor.
     */
    private View submitView;

    @UiThread
    public CompanyUserInfoActivity_ViewBinding(CompanyUserInfoActivity target) {
        // With no root given, the activity window's decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyUserInfoActivity_ViewBinding(final CompanyUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.editNikeName = Utils.findRequiredViewAsType(source, R.id.edit_nikeName, "field 'editNikeName'", EditText.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        target.editContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'editContact'", EditText.class);
        target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
        target.editCName = Utils.findRequiredViewAsType(source, R.id.edit_c_name, "field 'editCName'", EditText.class);
        // The submit view is looked up once, then cast into tvSubmit and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyUserInfoActivity target = this.target;
        // Unbinding twice throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationbar = null;
        target.tvName = null;
        target.editNikeName = null;
        target.tvContact = null;
        target.editContact = null;
        target.tvCname = null;
        target.editCName = null;
        target.tvSubmit = null;

        // Removing the listener stops the view from calling back into the released activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
