/*
 * Declares the views of the check-menu layout as public final fields: a navigation bar and eight
 * FrameLayout entries. It also offers static factories that either bind an already inflated view
 * or inflate the layout. Each factory that takes no component passes DataBindingUtil's default
 * component to its component-taking variant, which calls the runtime with this layout's resource
 * and casts the result to this type.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ActivityCheckMenuBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout acceptanceCheck;
    @NonNull
    public final FrameLayout expenseByDianGong;
    @NonNull
    public final FrameLayout expenseByFenbao;
    @NonNull
    public final FrameLayout houseType;
    @NonNull
    public final FrameLayout materials;
    @NonNull
    public final FrameLayout supplierByCaiGou;
    @NonNull
    public final FrameLayout supplierByFukuan;
    @NonNull
    public final FrameLayout jiekuanApply;
    @NonNull
    public final NavigationBar navigationBar;

    /**
     * Parameters arrive by position from the subclass, which passes array slots in this exact
     * order. The prefixed parameter names are stored under shorter field names, for example
     * flAcceptanceCheck becomes acceptanceCheck. Reordering these parameters without changing the
     * subclass's call would put the wrong view in a field.
     */
    protected ActivityCheckMenuBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flAcceptanceCheck
            , FrameLayout flExpenseByDianGong
            , FrameLayout flExpenseByFenbao
            , FrameLayout flHouseType
            , FrameLayout flMaterials
            , FrameLayout flSupplierByCaiGou
            , FrameLayout flSupplierByFukuan
            , FrameLayout jiekuanapply
            , NavigationBar navigationBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptanceCheck = flAcceptanceCheck;
        this.expenseByDianGong = flExpenseByDianGong;
        this.expenseByFenbao = flExpenseByFenbao;
        this.houseType = flHouseType;
        this.materials = flMaterials;
        this.supplierByCaiGou = flSupplierByCaiGou;
        this.supplierByFukuan = flSupplierByFukuan;
        this.jiekuanApply = jiekuanapply;
        this.navigationBar = navigationBar;
    }

    public static ActivityCheckMenuBinding2 bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCheckMenuBinding2 bindWithComponent(@NonNull View view
            , @Nullable Object bindingComponent) {
        // The cast holds only while the runtime maps this layout resource to a subclass of this
        // type.
        return (ActivityCheckMenuBinding2) bind(bindingComponent, view, R.layout.activity_check_menu);
    }

    @NonNull
    public static ActivityCheckMenuBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot set to false, root is used only to supply layout parameters, and the view
     * is returned unattached.
     */
    @NonNull
    public static ActivityCheckMenuBinding2 inflateWithRoot(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCheckMenuBinding2 inflateWithRootAndComponent(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object bindingComponent) {
        return (ActivityCheckMenuBinding2) inflateInternal(inflater, R.layout.activity_check_menu, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCheckMenuBinding2 inflateWithComponent(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Passing a null parent with false means the new root view gets no layout parameters from
        // a parent and is not attached anywhere.
        return (ActivityCheckMenuBinding2) inflateInternal(inflater, R.layout.activity_check_menu, null, false, bindingComponent);
    }
}
