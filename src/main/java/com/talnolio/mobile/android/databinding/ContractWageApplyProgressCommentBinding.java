/*
 * Declares the single attachment list view and the bindable approval record for the
 * item_contract_wage_apply_progress_comment layout. Instances come from the inflate and bind
 * overloads, which reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * DataBindingUtil's default component unless one is passed. A concrete subclass supplies the body
 * of the abstract setter.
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
import com.talnolio.mobile.android.bean.ContractWageDetailBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

// 项目经理备注
public abstract class ContractWageApplyProgressCommentBinding extends ViewDataBinding {

    @NonNull
    public final MyRecyclerView attachmentList;

    /**
     * Written by the subclass's setter and returned by getProjectApproveRecordList, so the
     * accessor names differ from the field name; it holds null until something assigns it.
     */
    @Bindable
    protected ContractWageDetailBean.ProjectApproveRecordListBean projectApproveRecord;

    protected ContractWageApplyProgressCommentBinding(Object bindingComponent, View _root, int _localFieldCount, MyRecyclerView rcvAttachments) {
        super(bindingComponent, _root, _localFieldCount);
        this.attachmentList = rcvAttachments;
    }

    /**
     * Abstract, so whether setting a record updates the views depends entirely on the subclass.
     */
    public abstract void setProjectApproveRecordList(@Nullable ContractWageDetailBean.ProjectApproveRecordListBean ProjectApproveRecordList);

    @Nullable
    public ContractWageDetailBean.ProjectApproveRecordListBean getProjectApproveRecordList() {
        return projectApproveRecord;
    }

    @NonNull
    public static ContractWageApplyProgressCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContractWageApplyProgressCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so the caller is responsible for adding getRoot() to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_contract_wage_apply_progress_comment, null, false, component);
    }

    @NonNull
    public static ContractWageApplyProgressCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContractWageApplyProgressCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_contract_wage_apply_progress_comment, root, attachToRoot, component);
    }

    public static ContractWageApplyProgressCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContractWageApplyProgressCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_contract_wage_apply_progress_comment.
        return (ContractWageApplyProgressCommentBinding) ViewDataBinding.bind(component, view, R.layout.item_contract_wage_apply_progress_comment);
    }
}
