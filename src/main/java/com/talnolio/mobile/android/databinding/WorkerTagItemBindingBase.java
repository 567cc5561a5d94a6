/*
 * Base binding for a tag item in a worker list, exposing the item's layout and tag text and
 * holding a SelectWorkerDetail as a bindable property. The static factories bind an existing
 * item_tag_list view or inflate that layout, and those without a component forward
 * DataBindingUtil's default component. Subclasses implement setSelectWorkerDetail to store the
 * value and refresh the tag.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SelectWorkerDetail;

public abstract class WorkerTagItemBindingBase extends ViewDataBinding {

    @Bindable protected SelectWorkerDetail selectWorkerDetail;
    @NonNull  public final LinearLayout itemLayout;
    @NonNull  public final TextView tagText;

    /**
     * The subclass passes the two views by position, so the item layout must come before the tag
     * text.
     */
    protected WorkerTagItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
          ,LinearLayout itemLayout
          ,TextView tagText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.tagText = tagText;
    }
    public static WorkerTagItemBindingBase bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkerTagItemBindingBase bindWithComponent(@NonNull View view
      , @Nullable Object component) {
        // The view must come from item_tag_list so the runtime returns a subclass and the cast
        // succeeds.
        return (WorkerTagItemBindingBase)bind(component, view, R.layout.item_tag_list);
    }

    @NonNull
    public static WorkerTagItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WorkerTagItemBindingBase inflateWithRoot(@NonNull LayoutInflater inflater
      , @Nullable ViewGroup root
      , boolean attachToRoot) {
        // The row is added to root only when attachToRoot is true; otherwise root is used only for
        // layout parameters.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkerTagItemBindingBase inflateWithRootAndComponent(@NonNull LayoutInflater inflater
      , @Nullable ViewGroup root
      , boolean attachToRoot
      , @Nullable Object component) {
        return (WorkerTagItemBindingBase)inflateInternal(inflater, R.layout.item_tag_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WorkerTagItemBindingBase inflateWithComponent(@NonNull LayoutInflater inflater
      , @Nullable Object component) {
        // A null parent means the row is neither attached nor given layout parameters until a
        // container adds it.
        return (WorkerTagItemBindingBase)inflateInternal(inflater, R.layout.item_tag_list, null, false, component);
    }


    /**
     * Implementations store the detail and request a rebind so the tag text updates.
     */
    public abstract void setSelectWorkerDetail(@Nullable SelectWorkerDetail selectWorkerDetail);

    @Nullable
    public SelectWorkerDetail getSelectWorkerDetail() {
        // Returns the detail last given to the setter, or null if it was never set.
        return selectWorkerDetail;
    }
}
