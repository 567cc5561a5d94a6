/*
 * Assigns each view field of FixInfoActivity from the view with the matching id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches whatever root it is given. Each lookup requires the id to
 * exist and the view to have the stated class; otherwise it throws, and the quoted field name
 * appears in the error message. unbind releases every reference and can succeed only once per
 * instance.
 */
package com.talnolio.mobile.android.ui.fix;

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
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class FixInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it both as the target to clear and as
     * the marker that clearing has already happened.
     */
    private FixInfoActivity activity;

    @UiThread
    public FixInfoActivity_ViewBinding(FixInfoActivity target) {
        // The decor view is the window's root, so the layout must already be inflated when this
        // runs, or the lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FixInfoActivity_ViewBinding(FixInfoActivity target, View source) {
        // The target is stored before the lookups run, so unbind can later reach the same
        // activity.
        this.activity = target;
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.gridViewPhotoLook = Utils.findRequiredViewAsType(source, R.id.gridView_photo_look, "field 'gridViewPhotoLook'", MyGridView.class);
        target.layoutImagePhoto = Utils.findRequiredViewAsType(source, R.id.layout_image_photo, "field 'layoutImagePhoto'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", LinearLayout.class);
        target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scrollView, "field 'nestScrollView'", NestedScrollView.class);
        target.imageMaster = Utils.findRequiredViewAsType(source, R.id.image_master, "field 'imageMaster'", ImageView.class);
        target.tvWorker = Utils.findRequiredViewAsType(source, R.id.tv_worker, "field 'tvWorker'", TextView.class);
        target.tvWorkerTime = Utils.findRequiredViewAsType(source, R.id.tv_worker_time, "field 'tvWorkerTime'", TextView.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
        target.tvManagerPhone = Utils.findRequiredViewAsType(source, R.id.tv_manager_phone, "field 'tvManagerPhone'", TextView.class);
        target.imageWorker = Utils.findRequiredViewAsType(source, R.id.image_worker, "field 'imageWorker'", ImageView.class);
        target.layoutWorker = Utils.findRequiredViewAsType(source, R.id.layout_worker, "field 'layoutWorker'", LinearLayout.class);
        target.layoutStarContent = Utils.findRequiredViewAsType(source, R.id.layout_star_content, "field 'layoutStarContent'", LinearLayout.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.layoutMaster = Utils.findRequiredViewAsType(source, R.id.layout_master, "field 'layoutMaster'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FixInfoActivity target = this.activity;
        // A second call finds the reference already nulled and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The back-reference is dropped before the fields are cleared, so the binding no longer
        // holds on to the activity.
        this.activity = null;
        // Every field set in the constructor is nulled here, so the activity no longer holds its
        // views; a field added to one list must also be added to the other.
        target.navigationbar = null;
        target.tvInfo = null;
        target.gridViewPhotoLook = null;
        target.layoutImagePhoto = null;
        target.tvTime = null;
        target.tvName = null;
        target.tvAddress = null;
        target.layoutCheck = null;
        target.nestScrollView = null;
        target.imageMaster = null;
        target.tvWorker = null;
        target.tvWorkerTime = null;
        target.tvManager = null;
        target.tvManagerPhone = null;
        target.imageWorker = null;
        target.layoutWorker = null;
        target.layoutStarContent = null;
        target.tvMsg = null;
        target.layoutMaster = null;
    }
}
