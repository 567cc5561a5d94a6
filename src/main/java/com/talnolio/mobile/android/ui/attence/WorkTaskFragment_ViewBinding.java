/*
 * Butter Knife binding for WorkTaskFragment. The constructor looks up eighteen views under the
 * given root and writes them into the fragment's fields, and unbind sets the same fields back to
 * null. The fields are assigned directly, so they must not be private in WorkTaskFragment. unbind
 * may run only once per binding.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.recycler.XRecycleview;

/**
 * Holds the fragment only until unbind; a null target marks the binding as cleared.
 */
public class WorkTaskFragment_ViewBinding implements Unbinder {
    private WorkTaskFragment target;

    @UiThread
    public WorkTaskFragment_ViewBinding(WorkTaskFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field text given, if the
        // id is missing from source or the view has another type. The layout must therefore
        // contain every one of these ids with the listed view classes.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
        target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.xrecycleview1, "field 'recyclerview1'", XRecycleview.class);
        target.tvTaskContent1 = Utils.findRequiredViewAsType(source, R.id.tv_task_content1, "field 'tvTaskContent1'", TextView.class);
        target.layoutTaskToday = Utils.findRequiredViewAsType(source, R.id.layout_task_today, "field 'layoutTaskToday'", LinearLayout.class);
        target.grideTask = Utils.findRequiredViewAsType(source, R.id.gride_task, "field 'grideTask'", MyGridView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", NestedScrollView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tv_hour_work = Utils.findRequiredViewAsType(source, R.id.tv_hour_work, "field 'tv_hour_work'", TextView.class);
        target.layout_player = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layout_player'", LinearLayout.class);
        target.image_player = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'image_player'", ImageView.class);
        target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
        target.layout_remark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layout_remark'", LinearLayout.class);
        target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
        target.layoutTaskFix = Utils.findRequiredViewAsType(source, R.id.layout_task_fix, "field 'layoutTaskFix'", LinearLayout.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
        target.layout_task_check = Utils.findRequiredViewAsType(source, R.id.layout_task_check, "field 'layout_task_check'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkTaskFragment target = this.target;
        // A second call to unbind throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, code in the fragment that reads these fields gets null and must check for
        // it.
        target.recyclerview = null;
        target.recyclerview1 = null;
        target.tvTaskContent1 = null;
        target.layoutTaskToday = null;
        target.grideTask = null;
        target.tvRemark = null;
        target.layout1 = null;
        target.layout = null;
        target.tvNum = null;
        target.tv_hour_work = null;
        target.layout_player = null;
        target.image_player = null;
        target.tv_length = null;
        target.layout_remark = null;
        target.tv_reply = null;
        target.layoutTaskFix = null;
        target.layout_empty = null;
        target.layout_task_check = null;
    }
}
