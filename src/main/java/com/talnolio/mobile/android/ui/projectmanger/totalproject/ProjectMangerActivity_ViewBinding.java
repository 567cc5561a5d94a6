/*
 * Links the three view fields of ProjectMangerActivity to their views by id, and clears them again
 * later. The one-argument constructor searches the activity's window decor view, and the
 * two-argument constructor searches any root it is given. unbind drops every reference and can
 * succeed only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.totalproject;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ProjectMangerActivity_ViewBinding implements Unbinder {
    private ProjectMangerActivity activity;

    @UiThread
    public ProjectMangerActivity_ViewBinding(ProjectMangerActivity target) {
        // Uses the whole window as the search root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectMangerActivity_ViewBinding(ProjectMangerActivity target, View source) {
        this.activity = target;
        // Each lookup throws if the id is missing from the root or if the view is not of the
        // stated class.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectMangerActivity target = this.activity;
        // A second unbind finds activity already null and throws instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.navigationbar = null;
            target.recyclerview = null;
            target.layoutEmpty = null;
        }
    }
}
