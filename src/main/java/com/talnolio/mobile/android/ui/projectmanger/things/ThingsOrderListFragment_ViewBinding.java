/*
 * Looks up the fragment's list view and empty-state layout by id in the fragment's root view and
 * assigns them to its fields. unbind sets both fields back to null.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class ThingsOrderListFragment_ViewBinding implements Unbinder {
    private ThingsOrderListFragment target;

    @UiThread
    public ThingsOrderListFragment_ViewBinding(ThingsOrderListFragment target, View source) {
        // Each lookup throws IllegalStateException if the id is absent or the view has a different
        // type.
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThingsOrderListFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.layout_empty = null;
    }
}
