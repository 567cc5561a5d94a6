/*
 * Connects the view fields of ContractSearchWorkerActivity to their layout views by id, and clears
 * them again. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches whatever root it is given. unbind sets each field back to null and may
 * succeed only once per binding object.
 */
package com.talnolio.mobile.android.ui.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class ContractSearchWorkerActivity_ViewBinding implements Unbinder {
    private ContractSearchWorkerActivity target;

    @UiThread
    public ContractSearchWorkerActivity_ViewBinding(ContractSearchWorkerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractSearchWorkerActivity_ViewBinding(ContractSearchWorkerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class, and its message names the field.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.llSearchParent = Utils.findRequiredViewAsType(source, R.id.ll_search_parent, "field 'llSearchParent'", LinearLayout.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
        target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
        target.search_post = Utils.findRequiredViewAsType(source, R.id.search_post, "field 'search_post'", TextView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractSearchWorkerActivity target = this.target;
        // Nulling target before clearing the fields makes a second unbind throw immediately
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.llSearchParent = null;
        target.layoutSearch = null;
        target.recyclerview = null;
        target.image_back = null;
        target.search_post = null;
        target.layoutEmpty = null;
    }
}
