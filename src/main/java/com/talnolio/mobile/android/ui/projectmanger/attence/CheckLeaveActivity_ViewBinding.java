/*
 * Connects CheckLeaveActivity's tab indicator, content container, back button and pager to their
 * views by id, and releases them on unbind, which must run at most once.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CheckLeaveActivity_ViewBinding implements Unbinder {
    private CheckLeaveActivity target;

    @UiThread
    public CheckLeaveActivity_ViewBinding(CheckLeaveActivity target) {
        // Views are looked up under the decor view, so the layout has to be inflated before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckLeaveActivity_ViewBinding(CheckLeaveActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view is not of the requested class,
        // rather than leaving a null field.
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
        target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckLeaveActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind hits this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.magic_indicator = null;
        target.layout_content = null;
        target.image_back = null;
        target.viewpager = null;
    }
}
