/*
 * Finds the list and the empty layout by id under the fragment's root view and assigns them into
 * its fields; unbind nulls both, and a second unbind throws.
 */
package com.talnolio.mobile.android.ui.video;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class MineVideoFragment_ViewBinding implements Unbinder {
    private MineVideoFragment target;

    /**
     * Takes the root view explicitly because the fragment has no window of its own to search.
     */
    @UiThread
    public MineVideoFragment_ViewBinding(MineVideoFragment target, View source) {
        this.target = target;

        target.recycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recycleview'", XRecycleview.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycleview = null;
        target.layoutEmpty = null;
    }
}
