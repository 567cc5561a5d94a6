/*
 * Declares the data-binding contract for the item_contract_wage_apply_detail_progress layout. It
 * exposes eight views as final fields and one bindable variable, approveRecord, of type
 * ContractWageDetailBean.ProjectApproveRecordListBean. Instances come from the inflate overloads
 * or from bind on an existing view; each of these passes this layout id to ViewDataBinding, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies the views through the constructor and implements setApproveRecord. getApproveRecord
 * returns whatever the field holds, which is null until a value is stored.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ContractWageDetailBean;

public abstract class ContractWageApplyProgressBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected ContractWageDetailBean.ProjectApproveRecordListBean approveRecord;

    @androidx.annotation.NonNull
    public final ImageView ivImage;

    @androidx.annotation.NonNull
    public final ImageView ivImageState;

    @androidx.annotation.NonNull
    public final ImageView ivPhone;

    @androidx.annotation.NonNull
    public final LinearLayout llLeft;

    @androidx.annotation.NonNull
    public final LinearLayout llRight;

    @androidx.annotation.NonNull
    public final TextView tvRush;

    @androidx.annotation.NonNull
    public final TextView tvState;

    @androidx.annotation.NonNull
    public final View vLine;

    /**
     * Views arrive in parameter order from the subclass. vLine is typed as a plain View, so it
     * only needs to be a view of any kind.
     */
    protected ContractWageApplyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, ImageView ivImageState, ImageView ivPhone, LinearLayout llLeft, LinearLayout llRight, TextView tvRush, TextView tvState, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivImageState = ivImageState;
        this.ivPhone = ivPhone;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvRush = tvRush;
        this.tvState = tvState;
        this.vLine = vLine;
    }

    @androidx.annotation.NonNull
    public static ContractWageApplyProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ContractWageApplyProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ContractWageApplyProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Uses a null root with attachToRoot false, so the item view is created detached and has
        // no parent layout parameters.
        return (ContractWageApplyProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_contract_wage_apply_detail_progress, null, false, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ContractWageApplyProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ContractWageApplyProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_contract_wage_apply_detail_progress, root, attachToRoot, component);
    }

    /**
     * Binds a view already inflated from the item layout, using the default component.
     */
    public static ContractWageApplyProgressBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContractWageApplyProgressBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ContractWageApplyProgressBinding)ViewDataBinding.bind(component, view, R.layout.item_contract_wage_apply_detail_progress);
    }

    @androidx.annotation.Nullable
    public ContractWageDetailBean.ProjectApproveRecordListBean getApproveRecord() {
        return approveRecord;
    }

    /**
     * Left abstract: the concrete binding decides how a new record is stored and applied to the
     * views.
     */
    public abstract void setApproveRecord(@androidx.annotation.Nullable ContractWageDetailBean.ProjectApproveRecordListBean approveRecord);
}
