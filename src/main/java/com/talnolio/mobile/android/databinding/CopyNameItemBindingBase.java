/*
 * Base binding for the copy-name list item: it holds a single bindable text value and offers
 * static factories. The factories either bind an existing view or inflate the item layout, and
 * those that take no component forward DataBindingUtil's default component to their component
 * variants. Subclasses implement setText to store the value and refresh the views.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;

public abstract class CopyNameItemBindingBase extends ViewDataBinding {

    @Bindable
    protected String text;

    /**
     * The layout has no views with ids, so the constructor passes only what ViewDataBinding itself
     * needs.
     */
    protected CopyNameItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount

    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static CopyNameItemBindingBase bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CopyNameItemBindingBase bindWithComponent(@NonNull View view
            , @Nullable Object bindingComponent) {
        // Binds to the item view that is already inflated; the view must come from this item
        // layout for the cast to hold.
        return (CopyNameItemBindingBase) bind(bindingComponent, view, R.layout.item_copys);
    }

    @NonNull
    public static CopyNameItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CopyNameItemBindingBase inflateWithRoot(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CopyNameItemBindingBase inflateWithRootAndComponent(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object bindingComponent) {
        return (CopyNameItemBindingBase) inflateInternal(inflater, R.layout.item_copys, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CopyNameItemBindingBase inflateWithComponent(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates without a parent, so the row has no layout parameters until a list or container
        // adds it.
        return (CopyNameItemBindingBase) inflateInternal(inflater, R.layout.item_copys, null, false, bindingComponent);
    }

    /**
     * Implementations store the text and request a rebind so the views show the new value.
     */
    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        // Returns the last value given to setText, or null if none has been set.
        return text;
    }
}
