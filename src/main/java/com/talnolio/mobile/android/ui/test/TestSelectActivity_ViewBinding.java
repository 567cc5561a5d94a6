/*
 * Looks up the activity's navigation bar, list and empty-state views and assigns them to its
 * fields. unbind clears them.
 */
package com.talnolio.mobile.android.ui.test;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class TestSelectActivity_ViewBinding implements Unbinder {
    private TestSelectActivity target;

    /**
     * This form searches the window's decor view, so setContentView must already have run for the
     * lookups to succeed.
     */
    @UiThread
    public TestSelectActivity_ViewBinding(TestSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestSelectActivity_ViewBinding(TestSelectActivity target, View source) {
        this.target = target;

        // A missing id, or a view of a different class, makes the lookup throw with the field
        // name.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xrecycleview'", XRecycleview.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestSelectActivity target = this.target;
        // target is cleared first, so any later unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationbar = null;
        target.xrecycleview = null;
        target.layoutEmpty = null;
    }
}
