/*
 * Binds the activity's view fields by resource id and clears them again on unbind. Each
 * constructor looks up every view under a root view and assigns it, cast to the field's type, to
 * the matching field. unbind can run once; it drops the target reference and nulls every bound
 * field.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ThingsOrderBackCheckActivity_ViewBinding implements Unbinder {
    private ThingsOrderBackCheckActivity target;

    @UiThread
    public ThingsOrderBackCheckActivity_ViewBinding(ThingsOrderBackCheckActivity target) {
        // Uses the window's decor view as the root, so the ids resolve only after setContentView
        // has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThingsOrderBackCheckActivity_ViewBinding(ThingsOrderBackCheckActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view cannot be cast; the
        // quoted field name goes into that error message.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'", NavigationBar.class);
        target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
        target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_person1 = Utils.findRequiredViewAsType(source, R.id.tv_person1, "field 'tv_person1'", TextView.class);
        target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
        target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
        // The field tv_msg is bound to the id tv_num_msg, so renaming either one means updating
        // this line.
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_num_msg, "field 'tv_msg'", TextView.class);
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'scrollView'", NestedScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ThingsOrderBackCheckActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields, which marks the binding as spent;
        // nulling the fields then drops the activity's references to the views.
        this.target = null;

        target.navigationbar = null;
        target.layout_add = null;
        target.tv_person = null;
        target.tv_date = null;
        target.tv_date1 = null;
        target.tv_num = null;
        target.tv_person1 = null;
        target.tv_refuse = null;
        target.tv_agree = null;
        target.tv_msg = null;
        target.layout_bottom = null;
        target.layout_empty = null;
        target.scrollView = null;
    }
}
