/*
 * Binds the three views that ContractFragment uses (list, empty layout and search box) from a root
 * view, and clears them again in unbind. Each lookup goes by id and checks the view's type, and
 * the field name string is used in the error if the view is missing.
 */
package com.talnolio.mobile.android.ui.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class ContractFragment_ViewBinding implements Unbinder {
    private ContractFragment target;

    @UiThread
    public ContractFragment_ViewBinding(ContractFragment target, View source) {
        // The target is kept so unbind can tell whether bindings are still in place.
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractFragment target = this.target;
        // unbind works once: the target reference is cleared first, so a second call finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are set back to null so they no longer refer to the released
        // view tree.
        target.recyclerview = null;
        target.layoutEmpty = null;
        target.search = null;
    }
}
