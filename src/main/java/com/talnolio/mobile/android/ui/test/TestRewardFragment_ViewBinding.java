/*
 * Binds the reward fragment's list view and empty-state view from its root view, and releases them
 * on unbind.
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

public class TestRewardFragment_ViewBinding implements Unbinder {
    private TestRewardFragment target;

    @UiThread
    public TestRewardFragment_ViewBinding(TestRewardFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view found is not the declared type, and
        // names the field in the message.
        target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xrecycleview'", XRecycleview.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestRewardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields means a repeated unbind hits the check above
        // and throws.
        this.target = null;

        target.xrecycleview = null;
        target.layoutEmpty = null;
    }
}
