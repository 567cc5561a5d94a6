/*
 * Binds the item_supplier_approve_detail_material_list layout to one SupplierApproveDetail.ListDTO
 * and exposes the item's single MyRecyclerView, rcvImage. A concrete subclass implements
 * setListDTO. Callers obtain instances through bind for an inflated view or through the inflate
 * methods. Each ends in ViewDataBinding.bind or inflateInternal with this layout id and the
 * default component when none is given.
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
import com.talnolio.mobile.android.bean.SupplierApproveDetail;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public abstract class ItemSupplierApproveDetailMaterialListBinding extends ViewDataBinding {

    /**
     * Returned by getListDTO. It is null until a subclass stores the entry.
     */
    @Bindable
    protected SupplierApproveDetail.ListDTO listDTO;

    /**
     * The only view this binding exposes. Callers fill it themselves, since nothing here sets its
     * adapter.
     */
    @NonNull
    public final MyRecyclerView rcvImage;

    /**
     * localFieldCount is handed to ViewDataBinding, which sizes its observable-field tracking with
     * it.
     */
    protected ItemSupplierApproveDetailMaterialListBinding(Object bindingComponent, View root, int localFieldCount, MyRecyclerView rcvImage) {
        super(bindingComponent, root, localFieldCount);
        this.rcvImage = rcvImage;
    }

    public static ItemSupplierApproveDetailMaterialListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSupplierApproveDetailMaterialListBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemSupplierApproveDetailMaterialListBinding) ViewDataBinding.bind(component, view, R.layout.item_supplier_approve_detail_material_list);
    }

    @NonNull
    public static ItemSupplierApproveDetailMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so in a list the view holder should prefer inflateWithRoot with the
        // RecyclerView as root and attachToRoot false.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSupplierApproveDetailMaterialListBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSupplierApproveDetailMaterialListBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSupplierApproveDetailMaterialListBinding) inflateInternal(inflater, R.layout.item_supplier_approve_detail_material_list, root, attachToRoot, component);
    }

    @Nullable
    public SupplierApproveDetail.ListDTO getListDTO() {
        return this.listDTO;
    }

    @Deprecated
    @NonNull
    public static ItemSupplierApproveDetailMaterialListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to inflateWithRootAndComponent with a null root and attachToRoot false.
        return (ItemSupplierApproveDetailMaterialListBinding) inflateInternal(inflater, R.layout.item_supplier_approve_detail_material_list, null, false, component);
    }

    /**
     * Abstract. The concrete subclass decides what a new or null entry changes.
     */
    public abstract void setListDTO(@Nullable SupplierApproveDetail.ListDTO listDTO);
}
