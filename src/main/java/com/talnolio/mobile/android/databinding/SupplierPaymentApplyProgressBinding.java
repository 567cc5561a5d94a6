/*
 * Declares the six view handles and the bindable ApproveProgressBean for the
 * item_supplier_payment_apply_detail_progress layout, together with the static inflate and bind
 * overloads that create a binding for it. Overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The constructor stores the views it is given and
 * setApproveProgress is abstract, so a concrete subclass decides how the bean reaches the views.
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
import com.talnolio.mobile.android.bean.ApproveProgressBean;

public abstract class SupplierPaymentApplyProgressBinding extends ViewDataBinding {

    @NonNull
    public final ImageView stateImageLeft;

    @NonNull
    public final ImageView stateImage;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView stateText;

    /**
     * Typed as a plain View, so any kind of view may be passed for vLine.
     */
    @NonNull
    public final View lineView;

    /**
     * Holds null until the subclass's setter assigns it; getApproveProgress returns it unchanged.
     */
    @Bindable
    protected ApproveProgressBean approveProgress;

    /**
     * Fields are renamed from their parameters, with ivImage stored as stateImageLeft and
     * ivImageState as stateImage, so callers must keep this exact argument order.
     */
    protected SupplierPaymentApplyProgressBinding(Object bindingComponent, View _root, int _localFieldCount, ImageView ivImage, ImageView ivImageState, LinearLayout llLeft, LinearLayout llRight, TextView tvState, View vLine) {
        super(bindingComponent, _root, _localFieldCount);
        this.stateImageLeft = ivImage;
        this.stateImage = ivImageState;
        this.leftLayout = llLeft;
        this.rightLayout = llRight;
        this.stateText = tvState;
        this.lineView = vLine;
    }

    public abstract void setApproveProgress(@Nullable ApproveProgressBean ApproveProgress);

    @Nullable
    public ApproveProgressBean getApproveProgress() {
        return approveProgress;
    }

    @NonNull
    public static SupplierPaymentApplyProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SupplierPaymentApplyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so the caller is responsible for adding getRoot() to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_supplier_payment_apply_detail_progress, null, false, component);
    }

    @NonNull
    public static SupplierPaymentApplyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SupplierPaymentApplyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_supplier_payment_apply_detail_progress, root, attachToRoot, component);
    }

    public static SupplierPaymentApplyProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SupplierPaymentApplyProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_supplier_payment_apply_detail_progress.
        return (SupplierPaymentApplyProgressBinding) ViewDataBinding.bind(component, view, R.layout.item_supplier_payment_apply_detail_progress);
    }
}
