/*
 * Assigns the form's navigation bar, ListView and submit button from a root view, and clears them
 * on unbind.
 */
package com.talnolio.mobile.android.ui.test;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class TestStartActivity_ViewBinding implements Unbinder {
    private TestStartActivity target;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    @UiThread
    public TestStartActivity_ViewBinding(TestStartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestStartActivity_ViewBinding(TestStartActivity target, View source) {
        this.target = target;

        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        // The list id is bound as a plain ListView, and findRequiredViewAsType throws if the view
        // found is not one.
        target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xrecycleview'", ListView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestStartActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationbar = null;
        target.xrecycleview = null;
        target.tv_submit = null;
    }
}
