/*
 * Binding base for one approval-record comment entry in a progress list. It holds a bindable
 * HourlyWageDetailBean.ProjectApproveRecordListBean and the attachments MyRecyclerView, and its
 * bind and inflate overloads all resolve to R.layout.item_wage_apply_progress_comment. The record
 * is supplied through the abstract setter and read back through the getter, while the list is
 * filled by the caller through rcvAttachments.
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
import com.talnolio.mobile.android.bean.HourlyWageDetailBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public abstract class ItemWageApplyProgressCommentBinding extends ViewDataBinding {

    @Bindable protected HourlyWageDetailBean.ProjectApproveRecordListBean projectApproveRecord;
    @NonNull
    public final MyRecyclerView rcvAttachments;

    /**
     * Only the attachments list is passed up from the subclass; _localFieldCount counts that
     * subclass's observed fields.
     */
    protected ItemWageApplyProgressCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MyRecyclerView rcvAttachments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvAttachments = rcvAttachments;
    }

    public static ItemWageApplyProgressCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only for a view inflated from item_wage_apply_progress_comment, since the
     * layout id picks the binding class.
     */
    @Deprecated
    public static ItemWageApplyProgressCommentBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemWageApplyProgressCommentBinding)bind(component, view,
            R.layout.item_wage_apply_progress_comment);
    }

    @NonNull
    public static ItemWageApplyProgressCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Root may be null; with attachToRoot false it only supplies layout parameters, and with true
     * the new view is added to it.
     */
    @Deprecated
    @NonNull
    public static ItemWageApplyProgressCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemWageApplyProgressCommentBinding)inflateInternal(inflater, R.layout.item_wage_apply_progress_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWageApplyProgressCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent, so the returned view has no container layout parameters until it is added
     * somewhere.
     */
    @Deprecated
    @NonNull
    public static ItemWageApplyProgressCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemWageApplyProgressCommentBinding)inflateInternal(inflater, R.layout.item_wage_apply_progress_comment, null, false, component);
    }

    /**
     * A subclass stores the record and schedules a rebind; the annotation allows null.
     */
    public abstract void setProjectApproveRecord(
        @Nullable HourlyWageDetailBean.ProjectApproveRecordListBean projectApproveRecord);

    /**
     * Gives back the last record set, or null before the first call to the setter.
     */
    @Nullable
    public HourlyWageDetailBean.ProjectApproveRecordListBean getProjectApproveRecord() {
        return projectApproveRecord;
    }
}
