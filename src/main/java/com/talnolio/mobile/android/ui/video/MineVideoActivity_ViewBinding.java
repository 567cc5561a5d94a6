/*
 * Finds the four views by id, from the decor view or a given root, and assigns them into the
 * activity's fields; a view that is missing or of another type makes the lookup fail. unbind nulls
 * the fields and drops the target, so a second unbind throws.
 */
package com.talnolio.mobile.android.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineVideoActivity_ViewBinding implements Unbinder {
    private MineVideoActivity target;

    @UiThread
    public MineVideoActivity_ViewBinding(MineVideoActivity target) {
        // The decor view is only complete after the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineVideoActivity_ViewBinding(MineVideoActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
        target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes any later unbind call hit the IllegalStateException.
        MineVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewpager = null;
        target.magic_indicator = null;
        target.layout_title = null;
        target.image_back = null;
    }
}
