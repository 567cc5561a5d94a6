/*
 * Fills a task list row from two independent variables: taskList (flag 0) and overtimeTask (flag
 * 1). Neither is observed, so only their setters or invalidateAll mark the row dirty.
 * executeBindings builds the location, work content, workload and remark texts from taskList. It
 * builds the money text and the visibility of two rows from overtimeTask. The complete-amount text
 * combines the first entry of overtimeTask's list with taskList's unit, so it is rebuilt when
 * either variable changes.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.bean.TaskInfoBean;
import com.talnolio.mobile.android.bean.TaskListBean;

import java.util.List;

public class ItemCheckApproveJiaBanTaskListBinding2 extends ItemCheckApproveJiaBanTaskListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views with ids; all nine views are bound slots that mapBindings finds by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvLocation;
    @NonNull
    private final android.widget.TextView tvWorkContent;
    @NonNull
    private final android.widget.TextView tvWorkload;
    @NonNull
    private final android.widget.LinearLayout llCompleteAmount;
    @NonNull
    private final android.widget.TextView tvCompleteAmount;
    @NonNull
    private final android.widget.LinearLayout llOvertimeMoney;
    @NonNull
    private final android.widget.TextView tvOvertimeMoney;
    @NonNull
    private final android.widget.TextView tvOverRemark;

    public ItemCheckApproveJiaBanTaskListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0–8, one for each bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCheckApproveJiaBanTaskListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets no views and no observed fields.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[1];
        this.tvLocation.setTag(null);
        this.tvWorkContent = (android.widget.TextView) bindings[2];
        this.tvWorkContent.setTag(null);
        this.tvWorkload = (android.widget.TextView) bindings[3];
        this.tvWorkload.setTag(null);
        this.llCompleteAmount = (android.widget.LinearLayout) bindings[4];
        this.llCompleteAmount.setTag(null);
        this.tvCompleteAmount = (android.widget.TextView) bindings[5];
        this.tvCompleteAmount.setTag(null);
        this.llOvertimeMoney = (android.widget.LinearLayout) bindings[6];
        this.llOvertimeMoney.setTag(null);
        this.tvOvertimeMoney = (android.widget.TextView) bindings[7];
        this.tvOvertimeMoney.setTag(null);
        this.tvOverRemark = (android.widget.TextView) bindings[8];
        this.tvOverRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is flag 2. The masks 0x5, 0x6 and 0x7 all contain it, so a full pass rewrites
            // every view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 selects overtimeTask and id 21 selects taskList, matching the ids each setter
        // notifies. Other ids return false.
        if (9 == variableId) {
            setOvertimeTask((TaskInfoBean.ProjectConstructionUserWorkOvertimeTaskBean) variable);
        }
        else if (21 == variableId) {
            setTaskList((TaskListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOvertimeTask(@Nullable TaskInfoBean.ProjectConstructionUserWorkOvertimeTaskBean Construct) {
        this.mOvertimeTask = Construct;
        synchronized(this) {
            // overtimeTask uses bit 1, apart from taskList's bit 0, so replacing it does not
            // recompute the taskList texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setTaskList(@Nullable TaskListBean M) {
        this.mTaskList = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnolio.mobile.android.bean.TaskListBean taskList = mTaskList;
        com.talnolio.mobile.android.bean.TaskInfoBean.ProjectConstructionUserWorkOvertimeTaskBean overtimeTask = mOvertimeTask;
        boolean hasConstructOver = false;
        java.lang.String taskListGetWorkContent = null;
        java.lang.String overRemarkText = null;
        java.lang.String workloadText = null;
        java.lang.String completeAmountText = null;
        java.lang.String locationText = null;
        java.lang.String overtimeMoneyText = null;

        // 0x7 is any flag at all.
        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.String workloadLabel = null;
            // 0x5 means taskList changed or a full pass is running.
            if (((dirtyFlags & 0x5L) != 0)) {
                java.lang.String taskListGetHouseName = null;
                java.lang.String taskListGetFloorName = null;
                java.lang.String taskListGetOverRemark = null;
                java.lang.String taskListGetWorkload = null;
                java.lang.String taskListGetFloorNumName = null;
                if (taskList != null) {
                    // read taskList.houseName
                    taskListGetHouseName = taskList.getHouseName();
                    // read taskList.floorName
                    taskListGetFloorName = taskList.getFloorName();
                    // read taskList.workContent
                    taskListGetWorkContent = taskList.getWorkContent();
                    // read taskList.overRemark
                    taskListGetOverRemark = taskList.getOverRemark();
                    // read taskList.workload
                    taskListGetWorkload = taskList.getWorkload();
                    // read taskList.floorNumName
                    taskListGetFloorNumName = taskList.getFloorNumName();
                }
                // Null parts print as "null". When taskList itself is null, all six reads stay
                // null.
                overRemarkText = "\u52a0\u73ed\u5907\u6ce8\uff1a" + taskListGetOverRemark;
                workloadLabel = "\u4efb\u52a1\u91cf\uff1a" + taskListGetWorkload;
                // floorName-floorNumName-houseName
                locationText = taskListGetFloorName + "-" + taskListGetFloorNumName + "-" + taskListGetHouseName;
            }
            // The unit is read on every pass because both workloadText and completeAmountText need
            // it.
            java.lang.String taskListGetUnit = null;
            if (taskList != null) {
                // read taskList.unit
                taskListGetUnit = taskList.getUnit();
            }
            List<TaskInfoBean.ProjectConstructionUserWorkOvertimeTaskBean.ConstructOverListBean> overtimeTaskGetConstructOverList = null;
            if (overtimeTask != null) {
                // read overtimeTask.getConstructOverList()
                overtimeTaskGetConstructOverList = overtimeTask.getConstructOverList();
            }
            if (((dirtyFlags & 0x5L) != 0)) {
                // The text is the label, then the workload, then the unit. Workload "20" with unit
                // "m" puts "20m" after the label.
                workloadText = workloadLabel + taskListGetUnit;
            }
            TaskInfoBean.ProjectConstructionUserWorkOvertimeTaskBean.ConstructOverListBean firstConstructOver = null;
            // Guards against a null or empty list, leaving firstConstructOver null.
            if (overtimeTaskGetConstructOverList != null && !overtimeTaskGetConstructOverList.isEmpty()) {
                firstConstructOver = overtimeTaskGetConstructOverList.get(0);
            }
            // Built on any dirty bit. With no first entry and unit "m" this gives "nullm"; with
            // taskList null as well it gives "nullnull".
            completeAmountText = (firstConstructOver != null ? firstConstructOver.getCompleteAmount() : null) + taskListGetUnit;
            // 0x6 means overtimeTask changed or a full pass is running.
            if (((dirtyFlags & 0x6L) != 0)) {
                // True only when the list is non-null and has at least one entry.
                hasConstructOver = (overtimeTaskGetConstructOverList != null ? overtimeTaskGetConstructOverList.size() : 0) > 0;
                // A null overtimeTask or money value gives "null" followed by the fixed suffix.
                overtimeMoneyText = (overtimeTask != null ? overtimeTask.getOvertimeMoney() : null) + "\u5143";
            }
        }
        // Each write group uses the same mask as the values it needs, so a view is written only
        // when its inputs may have changed.
        if ((dirtyFlags & 0x5L) != 0) {

            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvLocation, locationText);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvWorkContent, taskListGetWorkContent);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvWorkload, workloadText);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvOverRemark, overRemarkText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both rows take the same flag, passed to setVisible.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.llCompleteAmount, hasConstructOver);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.llOvertimeMoney, hasConstructOver);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvOvertimeMoney, overtimeMoneyText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvCompleteAmount, completeAmountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskList
        flag 1 (0x2L): overtimeTask
        flag 2 (0x4L): null
    flag mapping end*/
}
