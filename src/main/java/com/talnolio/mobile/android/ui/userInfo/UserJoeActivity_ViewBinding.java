/*
 * Binds UserJoeActivity's three LinearLayout fields to views found under a root view and nulls
 * them in unbind, as ButterKnife's Unbinder. Click handling is left to the activity.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

public class UserJoeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses it to refuse a second call.
     */
    private UserJoeActivity target;

    @UiThread
    public UserJoeActivity_ViewBinding(UserJoeActivity target) {
        // Uses the window's decor view as the root, which holds the layout set in initView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserJoeActivity_ViewBinding(UserJoeActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here, with the quoted field name in the
        // message.
        target.layoutWorker = Utils.findRequiredViewAsType(source, R.id.layout_worker, "field 'layoutWorker'", LinearLayout.class);
        target.layoutCompany = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'layoutCompany'", LinearLayout.class);
        target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserJoeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutWorker = null;
        target.layoutCompany = null;
        target.layout_head = null;

    }
}
