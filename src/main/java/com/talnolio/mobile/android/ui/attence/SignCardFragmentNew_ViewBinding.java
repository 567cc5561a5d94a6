/*
 * Binds the single list field of SignCardFragmentNew to the view with id list_view under a given
 * root. unbind() clears it again and throws if it is called a second time.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

public class SignCardFragmentNew_ViewBinding implements Unbinder {
    private SignCardFragmentNew target;

    @UiThread
    public SignCardFragmentNew_ViewBinding(SignCardFragmentNew target, View source) {
        this.target = target;

        // Throws if source holds no list_view id or if that view is not a ListView.
        target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'xrecycleview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignCardFragmentNew target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xrecycleview = null;
    }
}
