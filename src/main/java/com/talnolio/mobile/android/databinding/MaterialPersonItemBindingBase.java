/*
 * Base binding for a row showing one MaterialPersonBean. It exposes the row's images, left and
 * right layouts, rush and state texts and a divider line as public fields, and holds the bean as a
 * bindable property. The static factories either bind an existing view or inflate the
 * adapter_house_type_progress_item layout, and those without a component forward DataBindingUtil's
 * default one. Subclasses implement setPerson to store the bean and refresh the views.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterialPersonBean;

public abstract class MaterialPersonItemBindingBase extends ViewDataBinding {

    @Bindable
    protected MaterialPersonBean person;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView imageState;
    @NonNull
    public final ImageView phoneImage;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView rushText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final android.view.View lineView;

    /**
     * Views arrive by position from the subclass, so this parameter order must match its call.
     * Each prefixed name is stored under a plainer field name, such as ivImage as image and vLine
     * as lineView, which matters when searching for where a view is used.
     */
    protected MaterialPersonItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivImage
            , ImageView ivImageState
            , ImageView ivPhone
            , LinearLayout llLeft
            , LinearLayout llRight
            , TextView tvRush
            , TextView tvState
            , android.view.View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = ivImage;
        this.imageState = ivImageState;
        this.phoneImage = ivPhone;
        this.leftLayout = llLeft;
        this.rightLayout = llRight;
        this.rushText = tvRush;
        this.stateText = tvState;
        this.lineView = vLine;
    }

    public static MaterialPersonItemBindingBase bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaterialPersonItemBindingBase bindWithComponent(@NonNull View view
            , @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from this layout, whose generated binding
        // is a subclass of this type.
        return (MaterialPersonItemBindingBase) bind(bindingComponent, view, R.layout.adapter_house_type_progress_item);
    }

    @NonNull
    public static MaterialPersonItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MaterialPersonItemBindingBase inflateWithRoot(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated row is added to
        // root or only takes its layout parameters.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MaterialPersonItemBindingBase inflateWithRootAndComponent(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object bindingComponent) {
        return (MaterialPersonItemBindingBase) inflateInternal(inflater, R.layout.adapter_house_type_progress_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MaterialPersonItemBindingBase inflateWithComponent(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (MaterialPersonItemBindingBase) inflateInternal(inflater, R.layout.adapter_house_type_progress_item, null, false, bindingComponent);

    }


    /**
     * Implementations store the bean and request a rebind so the row's views show it.
     */
    public abstract void setPerson(@Nullable MaterialPersonBean person);

    @Nullable
    public MaterialPersonBean getPerson() {
        // Returns the bean last passed to setPerson, or null before the first call.
        return person;
    }
}
