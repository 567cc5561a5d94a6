/*
 * Binds the five view fields of VideoKindFragment from a root view, then clears them on unbind.
 * The constructor looks up each id and fails if a view is missing or has another type. unbind
 * nulls the same fields and can succeed only once per binding.
 */
package com.talnolio.mobile.android.ui.video;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.SmartScrollView;

public class VideoKindFragment_ViewBinding implements Unbinder {
    private VideoKindFragment target;

    @UiThread
    public VideoKindFragment_ViewBinding(VideoKindFragment target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SwipeRefreshLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recycleview'", RecyclerView.class);
        target.recycleview1 = Utils.findRequiredViewAsType(source, R.id.xrecycleview1, "field 'recycleview1'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scrollView, "field 'nestedScrollView'", SmartScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoKindFragment target = this.target;
        // The target is cleared before the fields, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.recycleview = null;
        target.recycleview1 = null;
        target.layoutEmpty = null;
        target.nestedScrollView = null;

    }
}
