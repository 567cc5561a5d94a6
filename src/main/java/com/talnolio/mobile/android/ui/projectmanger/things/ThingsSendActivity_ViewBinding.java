/*
 * Binds the six annotated view fields of ThingsSendActivity and clears them again. The constructor
 * finds each required view by id in the source view and casts it to the field's type. The
 * one-argument constructor uses the window's decor view as the source. unbind nulls every field
 * and drops the target.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ThingsSendActivity_ViewBinding implements Unbinder {
    private ThingsSendActivity target;

    @UiThread
    public ThingsSendActivity_ViewBinding(ThingsSendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThingsSendActivity_ViewBinding(ThingsSendActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType is given the field description, so a missing or wrongly typed
        // view fails while binding rather than later.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'", NavigationBar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
        target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layoutAdd'", LinearLayout.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.edit_msg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'edit_msg'", EditText.class);
        target.tv_send_name = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThingsSendActivity target = this.target;
        // A second unbind call throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationbar = null;
        target.recyclerview = null;
        target.layoutAdd = null;
        target.tv_submit = null;
        target.edit_msg = null;
        target.tv_send_name = null;
    }
}
