/*
 * Finds the renovation form's views in a root view and stores them in MasterSelfFixPostActivity's
 * package-private fields, including the extra tv_type label. unbind nulls them again. The
 * one-argument constructor uses the window's decor view as the root. A missing required id makes
 * construction fail with a message naming the field.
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

public class MasterSelfFixPostActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private MasterSelfFixPostActivity target;

    @UiThread
    public MasterSelfFixPostActivity_ViewBinding(MasterSelfFixPostActivity target) {
        // Searches from the decor view, the window's top-level view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MasterSelfFixPostActivity_ViewBinding(MasterSelfFixPostActivity target, View source) {
        this.target = target;

        // Each lookup both finds the view by id and casts it to the stated class.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        // Kept as a plain View with no cast.
        target.line =    Utils.findRequiredView(source, R.id.line,    "field 'line'");
        target.ediMessge = Utils.findRequiredViewAsType(source, R.id.edi_messge, "field 'ediMessge'", EditText.class);
        target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
        target.imageDelete    = Utils.findRequiredViewAsType(source, R.id.image_delete,    "field 'imageDelete'",    ImageView.class);
        target.layoutImagePhoto = Utils.findRequiredViewAsType(source, R.id.layout_image_photo, "field 'layoutImagePhoto'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        // The one field this form has beyond the repair form's bindings.
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterSelfFixPostActivity target = this.target;
        // Calling unbind twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped before its fields are cleared.
        this.target = null;

        // Clearing every field, tv_type included, releases the views the activity held.
        target.navigationbar = null;
            target.line =    null;
                target.ediMessge = null;
                    target.gridViewPhoto = null;
                target.imageDelete   = null;
            target.layoutImagePhoto = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvArea = null;
        target.tvBuildName = null;
        target.editAddress = null;
        target.tvSubmit = null;
        target.tv_type = null;
    }
}
