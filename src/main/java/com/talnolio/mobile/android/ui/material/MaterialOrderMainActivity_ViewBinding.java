/*
 * Looks up the activity's navigation bar and two image views by id and stores them in its fields,
 * then clears those fields again in unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches any given root view.
 */
package com.talnolio.mobile.android.ui.material;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class MaterialOrderMainActivity_ViewBinding implements Unbinder {
    private MaterialOrderMainActivity target;

    @UiThread
    public MaterialOrderMainActivity_ViewBinding(MaterialOrderMainActivity target) {
        // The decor view is the window's root, so all three ids must already be in the window's
        // layout when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialOrderMainActivity_ViewBinding(MaterialOrderMainActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, and the quoted field
        // name goes into that message.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationbar'", NavigationBar.class);
        target.image_question_main_two = Utils.findRequiredViewAsType(source, R.id.image_question_main_two, "field 'image_question_main_two'", ImageView.class);
        target.image_question_main_one = Utils.findRequiredViewAsType(source, R.id.image_question_main_one, "field 'image_question_main_one'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialOrderMainActivity target = this.target;
        // Because target is set to null below, a second unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.navigationbar = null;
        target.image_question_main_two = null;
        target.image_question_main_one = null;
    }
}
