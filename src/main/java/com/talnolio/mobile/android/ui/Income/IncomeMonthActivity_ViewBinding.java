/*
 * Binds the five view fields of IncomeMonthActivity by looking up each id in a source view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the source, so the content view must already be set. Utils.findRequiredViewAsType throws when
 * an id is missing or its view has a different type.
 */
package com.talnolio.mobile.android.ui.Income;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IncomeMonthActivity_ViewBinding implements Unbinder {
    private IncomeMonthActivity target;

    @UiThread
    public IncomeMonthActivity_ViewBinding(IncomeMonthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeMonthActivity_ViewBinding(IncomeMonthActivity target, View source) {
        this.target = target;

        // The quoted field description goes into the exception message if this lookup fails.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
        target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeMonthActivity target = this.target;
        // unbind can succeed only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views once the bindings are
        // cleared.
        target.navigationbar = null;
        target.magic_indicator = null;
        target.layout_content = null;
        target.image_back = null;
        target.viewpager = null;
    }
}
