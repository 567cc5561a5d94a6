/*
 * Declares the data-binding contract for the item_supplier_payment_apply_detail_comment layout. It
 * exposes a single view, the rcvAttachments MyRecyclerView, and one bindable variable,
 * approveProgress, of type ApproveProgressBean. The inflate overloads and bind all pass this
 * layout id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the view and implements
 * setApproveProgress, while getApproveProgress reads the field back.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ApproveProgressBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public abstract class SupplierPaymentCommentBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected ApproveProgressBean approveProgress;

    @androidx.annotation.NonNull
    public final MyRecyclerView rcvAttachments;

    /**
     * The only view passed in is the attachments list; _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected SupplierPaymentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, MyRecyclerView rcvAttachments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvAttachments = rcvAttachments;
    }

    @androidx.annotation.NonNull
    public static SupplierPaymentCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SupplierPaymentCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SupplierPaymentCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (SupplierPaymentCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_supplier_payment_apply_detail_comment, null, false, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SupplierPaymentCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (SupplierPaymentCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_supplier_payment_apply_detail_comment, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated comment item view using the default component.
     */
    public static SupplierPaymentCommentBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SupplierPaymentCommentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (SupplierPaymentCommentBinding)ViewDataBinding.bind(component, view, R.layout.item_supplier_payment_apply_detail_comment);
    }

    @androidx.annotation.Nullable
    public ApproveProgressBean getApproveProgress() {
        return approveProgress;
    }

    /**
     * Left abstract so the concrete binding decides how a new bean is stored and applied.
     */
    public abstract void setApproveProgress(@androidx.annotation.Nullable ApproveProgressBean approveProgress);
}
