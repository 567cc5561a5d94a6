/*
 * Connects each @BindView field of HouseProduceCheckFailedInfoActivity to the view with the
 * matching id under a root view, and can clear those fields again. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one searches the given source.
 * unbind may run only once: it drops the target reference and sets every bound field to null.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class HouseProduceCheckFailedInfoActivity_ViewBinding implements Unbinder {
    private HouseProduceCheckFailedInfoActivity target;

    @UiThread
    public HouseProduceCheckFailedInfoActivity_ViewBinding(HouseProduceCheckFailedInfoActivity target) {
        // Searches the decor view, so it needs the activity's layout to be set already, or the
        // required lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseProduceCheckFailedInfoActivity_ViewBinding(HouseProduceCheckFailedInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view has another
        // type, and it uses the quoted field text in the message. line is fetched as a plain View,
        // so it needs no type check.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.gridView_photo = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridView_photo'", GridView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
        target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_layout, "field 'tvLayout'", TextView.class);
        target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
        target.tvCheckInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tvCheckInfo'", TextView.class);
        target.gridViewPhotoLook = Utils.findRequiredViewAsType(source, R.id.gridView_photo_look, "field 'gridViewPhotoLook'", GridView.class);
        target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
        target.tvCheckName1 = Utils.findRequiredViewAsType(source, R.id.tv_check_name1, "field 'tvCheckName1'", TextView.class);
        target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.ediMessge = Utils.findRequiredViewAsType(source, R.id.edi_messge, "field 'ediMessge'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tv_change_name = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tv_change_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The member is copied to a local and nulled first, so a second unbind hits the null check
        // and throws.
        HouseProduceCheckFailedInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting every field to null leaves the activity holding no references to the bound
        // views.
        target.navigationbar = null;
        target.gridView_photo = null;
        target.tvTitle = null;
        target.tvHouse = null;
        target.tvLayout = null;
        target.layoutHead = null;
        target.tvCheckInfo = null;
        target.gridViewPhotoLook = null;
        target.tvCheckName = null;
        target.tvCheckName1 = null;
        target.tvCheckTime = null;
        target.line = null;
        target.ediMessge = null;
        target.tvSubmit = null;
        target.tv_change_name = null;
    }
}
