/*
 * Connects the fragment's list and empty-state views to their fields by resource id inside the
 * given root view, and clears both fields on unbind.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

/**
 * Fragment   View类
 */
public class WorkTypeFragment_ViewBinding implements Unbinder {
    private WorkTypeFragment target;


    @UiThread
    public WorkTypeFragment_ViewBinding(WorkTypeFragment target, View source) {
        this.target = target;


        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
        target.layoutEmpty =Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        WorkTypeFragment target = this.target;
        // target is cleared first, so calling unbind twice throws rather than nulling the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerview = null;
        target.layoutEmpty=null;
    }
}
