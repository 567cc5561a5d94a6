/*
 * Abstract base binding for the item_material_detail_material_list layout. It holds the bindable
 * material-apply bean and the single id view rcvMaterialInfo, and leaves the setter to a subclass.
 * The static inflate and bind methods create or attach the binding through ViewDataBinding, using
 * the default DataBindingComponent unless one is passed in.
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
import com.talnolio.mobile.android.bean.MaterApplyDetail;

/**
 * Base class for data bindings of {@link R.layout#item_material_detail_material_list}.
 */
public abstract class ItemMaterialDetailMaterialBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setter stores a bean; getMaterialApplyBean returns it as is.
     */
    @Bindable
    protected MaterApplyDetail.ProjectMaterialApplyJsonListBean mMaterialApplyBean;

    /**
     * The subclass passes its observed-field count and the view it took from its own mapped
     * bindings array.
     */
    protected ItemMaterialDetailMaterialBinding(Object bindingComponent, View root, int localFieldCount,
      com.talnolio.mobile.android.utils.widget.MyRecyclerView rcvMaterialInfo) {
        super(bindingComponent, root, localFieldCount);
        this.rcvMaterialInfo = rcvMaterialInfo;
    }

    /**
     * This field does not have a setter.
     */
    @NonNull
    public final com.talnolio.mobile.android.utils.widget.MyRecyclerView rcvMaterialInfo;

    @Nullable
    public MaterApplyDetail.ProjectMaterialApplyJsonListBean getMaterialApplyBean() {
        return mMaterialApplyBean;
    }

    public abstract void setMaterialApplyBean(@Nullable MaterApplyDetail.ProjectMaterialApplyJsonListBean materialApplyBean);

    @NonNull
    public static ItemMaterialDetailMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component that DataBindingUtil holds.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemMaterialDetailMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view is not added anywhere, and the
        // caller must attach it.
        return (ItemMaterialDetailMaterialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_material_detail_material_list, null, false, component);
    }

    public static ItemMaterialDetailMaterialBinding bind(@NonNull View view) {
        // Expects a view that was already inflated from this layout.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMaterialDetailMaterialBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemMaterialDetailMaterialBinding)ViewDataBinding.bind(component, view, R.layout.item_material_detail_material_list);
    }

    @NonNull
    public static ItemMaterialDetailMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Following LayoutInflater rules, root supplies layout parameters, and attachToRoot true
        // also adds the view to root.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMaterialDetailMaterialBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMaterialDetailMaterialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_material_detail_material_list, root, attachToRoot, component);
    }
}
