/*
 * Binds the activity's navigation bar field to the view with that id and clears it again on
 * unbind. Without an explicit root, the view is looked up under the window's decor view.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class WorkAttenceActivity_ViewBinding implements Unbinder {
    private WorkAttenceActivity target;

    @UiThread
    public WorkAttenceActivity_ViewBinding(WorkAttenceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkAttenceActivity_ViewBinding(WorkAttenceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the view is missing or has another
        // type.
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkAttenceActivity target = this.target;
        // Binding is single-use: a second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationBar = null;
    }
}
