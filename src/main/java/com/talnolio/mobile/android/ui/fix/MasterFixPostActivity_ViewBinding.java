/*
 * Finds each view of the repair form in a root view and assigns it to the matching package-private
 * field of MasterFixPostActivity, and unbind clears those fields again. The one-argument
 * constructor uses the activity's window decor view as the root. A lookup for a missing id fails
 * in the constructor, and the quoted field name labels that failure.
 */
package com.talnolio.mobile.android.ui.fix;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class MasterFixPostActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private MasterFixPostActivity target;

    @UiThread
    public MasterFixPostActivity_ViewBinding(MasterFixPostActivity target) {
        // The decor view is the window's root, so ids anywhere in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MasterFixPostActivity_ViewBinding(MasterFixPostActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts the found view to the given class.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        // Bound as a plain View, so no cast is applied.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.ediMessge = Utils.findRequiredViewAsType(source, R.id.edi_messge, "field 'ediMessge'", EditText.class);
        target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
        target.imageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'imageDelete'", ImageView.class);
        target.layoutImagePhoto = Utils.findRequiredViewAsType(source, R.id.layout_image_photo, "field 'layoutImagePhoto'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterFixPostActivity target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer points at the
        // activity.
        this.target = null;

        // Nulling every bound field lets the activity stop holding on to its views.
        target.navigationbar = null;
        target.line = null;
        target.ediMessge = null;
        target.gridViewPhoto = null;
        target.imageDelete = null;
        target.layoutImagePhoto = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvArea = null;
        target.tvBuildName = null;
        target.editAddress = null;
        target.tvSubmit = null;
    }
}
