/*
 * Butter Knife binding for AddBankCardActivity. It looks up the activity's seven views and writes
 * them into its fields, and unbind sets those fields back to null.
 */
package com.talnolio.mobile.android.ui.bankcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    private AddBankCardActivity target;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content view
        // must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view has another
        // type.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editNameAll = Utils.findRequiredViewAsType(source, R.id.edit_name_all, "field 'editNameAll'", EditText.class);
        target.editNamePerson = Utils.findRequiredViewAsType(source, R.id.edit_name_person, "field 'editNamePerson'", EditText.class);
        target.editBankNum = Utils.findRequiredViewAsType(source, R.id.edit_bank_num, "field 'editBankNum'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.image_camera = Utils.findRequiredViewAsType(source, R.id.image_camera, "field 'image_camera'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity holds no view references, and any later use of these fields gets
        // null.
        target.navigationbar = null;
        target.editName = null;
        target.editNameAll = null;
        target.editNamePerson = null;
        target.editBankNum = null;
        target.tvSubmit = null;
        target.image_camera = null;
    }
}
