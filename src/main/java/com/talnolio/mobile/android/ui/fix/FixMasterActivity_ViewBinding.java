/*
 * Binds the navigation bar and the two image views of FixMasterActivity by id and clears them on
 * unbind. The lookups throw if an id is missing or a view has a different class. A second unbind
 * throws instead of clearing twice.
 */
package com.talnolio.mobile.android.ui.fix;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class FixMasterActivity_ViewBinding implements Unbinder {
    private FixMasterActivity activity;

    @UiThread
    public FixMasterActivity_ViewBinding(FixMasterActivity target) {
        // Searches the window's root view, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FixMasterActivity_ViewBinding(FixMasterActivity target, View source) {
        this.activity = target;
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ImageView.class);
        target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FixMasterActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The back-reference is dropped before the fields are nulled, so this binding no longer
        // keeps the activity reachable.
        this.activity = null;
        target.navigationbar = null;
        target.imageOne = null;
        target.imageTwo = null;
    }
}
