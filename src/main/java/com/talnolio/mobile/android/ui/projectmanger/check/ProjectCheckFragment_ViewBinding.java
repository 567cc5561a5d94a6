/*
 * Butter Knife binding that finds the fragment's six views by ID in the source view and assigns
 * them to its fields. unbind nulls those fields again and can run only once per binding.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class ProjectCheckFragment_ViewBinding implements Unbinder {
    private ProjectCheckFragment target;

    @UiThread
    public ProjectCheckFragment_ViewBinding(ProjectCheckFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view ID is missing from the layout or has the wrong
        // type; the quoted field name appears in that error.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectCheckFragment target = this.target;
        // A second unbind call on the same binding throws because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its own reference before clearing the fields, so the fragment's views
        // are no longer reachable through it.
        this.target = null;

        target.recyclerview = null;
        target.layout_empty = null;
        target.checkbox = null;
        target.tvNum = null;
        target.tvAgree = null;
        target.layoutBottom = null;
    }
}
