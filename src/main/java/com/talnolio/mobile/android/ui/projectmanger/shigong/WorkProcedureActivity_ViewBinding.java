/*
 * Connects each view field of WorkProcedureActivity to its view in the layout by resource id, and
 * clears those fields again on unbind. Any required view that is missing or has the wrong type
 * makes binding fail at once with an error that names the field.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

/**
 * WorkProcedureActivity  View类
 */
public class WorkProcedureActivity_ViewBinding implements Unbinder {
    private WorkProcedureActivity target;


    @UiThread
    public WorkProcedureActivity_ViewBinding(WorkProcedureActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkProcedureActivity_ViewBinding(WorkProcedureActivity target, View source) {
        // The target is kept so that unbind can null the same fields later.
        this.target = target;


        target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
        target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        target.tv_title =Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.search =Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.layoutEmpty =Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        WorkProcedureActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.layout_title = null;

        target.image_back = null;
        target.listView = null;
        target.tvRemove = null;
        target.tvSelect = null;
        target.layoutBottom = null;
        target.tv_title = null;
        target.search = null;
        target.layoutEmpty = null;

    }
}
