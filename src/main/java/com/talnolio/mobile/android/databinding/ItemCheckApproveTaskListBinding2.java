/*
 * Binds two variables onto a list item: a TaskListBean that supplies location, work content,
 * workload, price and unit, and a ConstructListBean, held locally as overtimeTask, that supplies
 * the completed amount, employment type and id. Each setter sets its own dirty bit: 0x1 for the
 * task, 0x2 for the construct bean, and 0x4 for a full refresh. executeBindings recomputes and
 * writes only the views whose inputs changed. Some values mix both beans, such as the wage from
 * taskList.getTaskWage(completeAmount), so those are refreshed whenever either bean changes. The
 * construct bean also controls whether the price, amount and wage views are shown.
 */
package com.talnolio.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCheckApproveTaskListBinding2 extends ItemCheckApproveTaskListBinding {

    /**
     * No included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this item is tagged for expressions; there are no id-only views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Slot 0, the item root.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Shows floorName, floorNumName and houseName joined with "-".
     */
    @NonNull
    private final android.widget.TextView locationText;
    @NonNull
    private final android.widget.TextView workContentText;
    @NonNull
    private final android.widget.TextView workloadText;
    /**
     * Its text depends on the task bean, and its visibility depends on the construct bean's
     * employment type.
     */
    @NonNull
    private final android.widget.TextView priceText;
    /**
     * Shown only when the construct bean is present and its id is above 0.
     */
    @NonNull
    private final android.widget.RelativeLayout amountLayout;
    @NonNull
    private final android.widget.TextView completeAmountText;
    /**
     * Text comes from both beans; visibility comes from the construct bean alone.
     */
    @NonNull
    private final android.widget.TextView wageText;

    /**
     * -1 sets every bit so a pass is pending from construction. The bits are 0x1 for the task, 0x2
     * for the construct bean and 0x4 for a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemCheckApproveTaskListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // Eight slots for the root and seven bound views, all located by layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCheckApproveTaskListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, in line with onFieldChange returning false.
        super(bindingComponent, root, 0
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; every bound view below is cleared the
        // same way.
        this.rootLayout.setTag(null);
        this.locationText = (android.widget.TextView) bindings[1];
        this.locationText.setTag(null);
        this.workContentText = (android.widget.TextView) bindings[2];
        this.workContentText.setTag(null);
        this.workloadText = (android.widget.TextView) bindings[3];
        this.workloadText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.amountLayout = (android.widget.RelativeLayout) bindings[5];
        this.amountLayout.setTag(null);
        this.completeAmountText = (android.widget.TextView) bindings[6];
        this.completeAmountText.setTag(null);
        this.wageText = (android.widget.TextView) bindings[7];
        this.wageText.setTag(null);
        // Links this binding to the root view for later lookup.
        setRootTag(root);
        // Runs last so every field exists before the scheduled pass reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4. Every mask tested in executeBindings (0x5, 0x6 and
                // 0x7) includes this bit, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including one left by a setter that ran after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 selects the task bean and 9 the construct bean; any other id returns false. A
        // non-null object of the wrong class throws ClassCastException from the cast.
        if (21 == variableId) {
            setTaskListBean((com.talnolio.mobile.android.bean.TaskListBean) variable);
        }
        else if (9 == variableId) {
            setConstructListBean((com.talnolio.mobile.android.bean.ConstructListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConstructListBean(@Nullable com.talnolio.mobile.android.bean.ConstructListBean Construct) {
        // Stored before bit 0x2 is set, so a pass that sees the bit reads this bean.
        this.constructListBean = Construct;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks for id 9, then queues the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setTaskListBean(@Nullable com.talnolio.mobile.android.bean.TaskListBean M) {
        // Stored before bit 0x1 is set so the next pass reads the new task.
        this.taskListBean = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks for id 21, then queues the rebind.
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
            // Snapshot and clear under the lock; bits set by setters later in the pass survive for
            // the next pass.
            mDirtyFlags = 0;
        }
        // Default to 0 when the construct bean is null. That makes the id check fail and the
        // employment-type test false.
        int overtimeTaskId = 0;
        int overtimeTaskEmploymentType = 0;
        boolean overtimeTaskNotNull = false;
        boolean amountLayoutVisible = false;
        boolean overtimeTaskEmploymentTypeInt2 = false;
        // Each field is read once, so the null checks and getters in this pass see one consistent
        // pair of beans.
        com.talnolio.mobile.android.bean.ConstructListBean overtimeTask = constructListBean;
        com.talnolio.mobile.android.bean.TaskListBean taskList = taskListBean;
        java.lang.String overtimeTaskCompleteAmount = null;
        java.lang.String stringOvertimeTaskCompleteAmount = null;
        java.lang.String stringOvertimeTaskCompleteAmountTaskListUnit = null;
        java.lang.String taskListTaskWage = null;
        java.lang.String stringTaskListTaskWage = null;
        java.lang.String taskListPrice = null;
        java.lang.String taskListPriceTaskListUnit = null;
        java.lang.String taskListWorkload = null;
        java.lang.String stringTaskListWorkload = null;
        java.lang.String stringTaskListWorkloadTaskListUnit = null;
        java.lang.String taskListUnit = null;
        java.lang.String taskListFloorNum = null;
        java.lang.String taskListFloorName = null;
        java.lang.String taskListHouseName = null;
        java.lang.String taskListFloorName1 = null;
        java.lang.String stringTaskListFloorNameTaskListFloorNum1 = null;
        java.lang.String stringTaskListLocation = null;
        java.lang.String taskListWorkContent = null;

        // 0x7 matches a change to either bean or a refresh. Inner masks narrow the work to what
        // each change affects.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 is the task bit plus refresh. Strings built only from the task bean are rebuilt
            // here.
            if ((dirtyFlags & 0x5L) != 0) {

                // A null task leaves every getter value null, which later prints as "null".
                if (taskList != null) {
                    // read taskList.houseName
                    taskListHouseName = taskList.getHouseName();
                    // read taskList.floorName
                    taskListFloorName = taskList.getFloorName();
                    // read taskList.workContent
                    taskListWorkContent = taskList.getWorkContent();
                    // read taskList.workload
                    taskListWorkload = taskList.getWorkload();
                    // read taskList.price
                    taskListPrice = taskList.getPrice();
                    // read taskList.floorNumName
                    taskListFloorNum = taskList.getFloorNumName();
                }

                // read taskList.floorName + "-"
                taskListFloorName1 = taskListFloorName + "-";
                // read "任务量：" + taskList.workload
                stringTaskListWorkload = "任务量：" + taskListWorkload;
                // read (taskList.floorName + "-") + (taskList.floorNumName)
                stringTaskListFloorNameTaskListFloorNum1 = (taskListFloorName1) + (taskListFloorNum);
                // read ((taskList.floorName + "-" + taskList.floorNumName) + "-") + (taskList.houseName)
                stringTaskListLocation = (stringTaskListFloorNameTaskListFloorNum1 + "-") + (taskListHouseName);
            }

            // The unit is read under the outer mask because it is appended both to task-only
            // strings and to the completed amount, which also changes with the construct bean.
            if (taskList != null) {
                // read taskList.unit
                taskListUnit = taskList.getUnit();
            }
            // Also read under the outer mask because the completed-amount text and the wage both
            // depend on it.
            if (overtimeTask != null) {
                // read overtimeTask.completeAmount
                overtimeTaskCompleteAmount = overtimeTask.getCompleteAmount();
            }
            // Rebuilt only when the task changed. If only the construct bean changed,
            // stringTaskListWorkload was never computed and these views are not written anyway.
            if ((dirtyFlags & 0x5L) != 0) {
                // For example, workload "12" and unit "m" give the label followed by "12m"; a null
                // unit appends "null".
                stringTaskListWorkloadTaskListUnit = stringTaskListWorkload + taskListUnit;
                // Price and unit are joined with no separator, for example "30" and "m" give
                // "30m".
                taskListPriceTaskListUnit = taskListPrice + taskListUnit;
            }
            // read "完成数量：" + overtimeTask.completeAmount
            stringOvertimeTaskCompleteAmount = "完成数量：" + overtimeTaskCompleteAmount;
            // read taskList.getTaskWage(overtimeTask.completeAmount)
            taskListTaskWage = (taskList != null) ? taskList.getTaskWage(overtimeTaskCompleteAmount) : null;
            // Rebuilt on any change because it mixes the construct bean's amount with the task's
            // unit. A null construct bean gives the label followed by "null" and then the unit.
            stringOvertimeTaskCompleteAmountTaskListUnit = stringOvertimeTaskCompleteAmount + taskListUnit;
            // read "任务工资：" + (taskList.getTaskWage(overtimeTask.completeAmount))
            stringTaskListTaskWage = "任务工资：" + taskListTaskWage;

            // 0x6 is the construct bit plus refresh. Visibility depends only on the construct
            // bean.
            if ((dirtyFlags & 0x6L) != 0) {
                // read (overtimeTask) != (null)
                overtimeTaskNotNull = (overtimeTask) != (null);
                // When the bean is null, the id and employment type keep their default of 0.
                if (overtimeTask != null) {
                    // read overtimeTask.employmentType
                    overtimeTaskEmploymentType = overtimeTask.getEmploymentType();
                    // read overtimeTask.id
                    overtimeTaskId = overtimeTask.getId();
                }
                // the amount row shows only for a present task with id > 0
                amountLayoutVisible = overtimeTaskId > 0 & overtimeTaskNotNull;
                // read (overtimeTask.employmentType) == (2)
                overtimeTaskEmploymentTypeInt2 = (overtimeTaskEmploymentType) == (2);
            }
        }
        // Writes the task-only texts when the task bean changed or on refresh.
        if ((dirtyFlags & 0x5L) != 0) {

                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.locationText, stringTaskListLocation);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.workContentText, taskListWorkContent);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.workloadText, stringTaskListWorkloadTaskListUnit);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.priceText, taskListPriceTaskListUnit);
        }
        // Visibility is written only when the construct bean changed or on refresh.
        if ((dirtyFlags & 0x6L) != 0) {

                // Employment type 2 shows both price and wage; any other value, including the 0
                // used for a null bean, passes false.
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.priceText, overtimeTaskEmploymentTypeInt2);
                // For example, an id of 5 on a present bean passes true, while a null bean leaves
                // the id at 0 and passes false.
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.amountLayout, amountLayoutVisible);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.wageText, overtimeTaskEmploymentTypeInt2);
        }
        // Mixed values are written on any change, since either bean can alter them.
        if ((dirtyFlags & 0x7L) != 0) {

                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.completeAmountText, stringOvertimeTaskCompleteAmountTaskListUnit);
                // The wage comes from taskList.getTaskWage with the completed amount, or is null
                // when there is no task. A null wage shows as the label followed by "null".
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.wageText, stringTaskListTaskWage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): taskList
        flag 1 (0x2L): overtimeTask
        flag 2 (0x4L): null
    flag mapping end*/
}
