/*
 * Finds the five views that QrcodeWorkerAddActivity needs by id, assigns them to its fields, and
 * clears them again on unbind. When only the activity is given, the lookup root is its window
 * decor view, so the layout must be set before binding.
 */
package com.talnolio.mobile.android.ui.projectmanger.worker;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class QrcodeWorkerAddActivity_ViewBinding implements Unbinder {
    private QrcodeWorkerAddActivity activity;

    @UiThread
    public QrcodeWorkerAddActivity_ViewBinding(QrcodeWorkerAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrcodeWorkerAddActivity_ViewBinding(QrcodeWorkerAddActivity target, View source) {
        this.activity = target;
        // Each required lookup throws if its id is absent from the root or if the view found has
        // another type, so the layout must contain all five.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QrcodeWorkerAddActivity target = this.activity;
        // unbind works once. The first call nulls the activity reference and all five fields, and
        // a second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.recyclerview = null;
            target.layoutEmpty = null;
            target.search = null;
            target.layout_search = null;
            target.navigationBar = null;
        }
    }
}
