/*
 * Binds an approval-detail screen to two inputs, a ProjectCheckUserBean and a TaskInfoBean, by
 * turning their fields into labeled strings and visibility flags and writing them into the views.
 * Each setter stores its bean, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears the flags under the object lock and recomputes only the
 * view groups whose bits are set. The project bean feeds the header texts and the scroll view's
 * invisibility, while the task bean feeds the work, reward, overtime and pay texts and three
 * container visibilities.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.bean.ProjectCheckUserBean;
import com.talnolio.mobile.android.bean.TaskInfoBean;
import com.talnolio.mobile.android.bean.TaskListBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

import java.util.List;

public class ActivityCheckApproveDetailBinding2 extends ActivityCheckApproveDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views listed here are found by resource id and stored at the given index of the bindings
        // array, so indices 20 to 33 feed the parent class's view fields while indices 0 to 19
        // hold the views this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 20);
        sViewsWithIds.put(R.id.rcvTask, 21);
        sViewsWithIds.put(R.id.llStarContent, 22);
        sViewsWithIds.put(R.id.rcvJiaBanTask, 23);
        sViewsWithIds.put(R.id.rcvProgress, 24);
        sViewsWithIds.put(R.id.llApplyContent, 25);
        sViewsWithIds.put(R.id.etContent, 26);
        sViewsWithIds.put(R.id.imageContent, 27);
        sViewsWithIds.put(R.id.imageDel, 28);
        sViewsWithIds.put(R.id.llApply, 29);
        sViewsWithIds.put(R.id.tvRefuse, 30);
        sViewsWithIds.put(R.id.tvAgree, 31);
        sViewsWithIds.put(R.id.llComment, 32);
        sViewsWithIds.put(R.id.tvComment, 33);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView tvApplyId;
    @NonNull
    private final TextView tvApplyTime;
    @NonNull
    private final TextView tvDailyIncome;
    @NonNull
    private final TextView tvDailyStandard;
    @NonNull
    private final TextView tvEmploymentType;
    @NonNull
    private final TextView tvExecutor;
    @NonNull
    private final TextView tvFinishDate;
    @NonNull
    private final TextView tvHourWork;
    @NonNull
    private final TextView tvProjectName;
    @NonNull
    private final TextView tvPunishMoney;
    @NonNull
    private final TextView tvReason;
    @NonNull
    private final TextView tvRemark;
    @NonNull
    private final TextView tvRewardMoney;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvWorkType;

    // bit 0: projectCheckUser changed, bit 1: taskInfo changed, bit 2: rebind everything
    private long mDirtyFlags = -1L;
    /**
     * Containers whose visibility comes from the task bean: llReward from the reward record id,
     * llTaskList from the overtime task list size, and llOvertime from the overtime task id.
     */
    @NonNull
    private final LinearLayout llReward;
    @NonNull
    private final LinearLayout llTaskList;
    @NonNull
    private final LinearLayout llOvertime;

    /**
     * The 34 slots cover indices 0 to 33, and the private constructor below unpacks them.
     */
    public ActivityCheckApproveDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ActivityCheckApproveDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the id-mapped views to the parent in its parameter order; each cast must match the
        // view type at that index, or a ClassCastException is thrown during construction.
        super(bindingComponent, root, 0
                , (EditText) bindings[26]
                , (ImageView) bindings[27]
                , (ImageView) bindings[28]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[22]
                , (NavigationBar) bindings[20]
                , (MyRecyclerView) bindings[23]
                , (MyRecyclerView) bindings[24]
                , (MyRecyclerView) bindings[21]
                , (TextView) bindings[31]
                , (TextView) bindings[33]
                , (TextView) bindings[30]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.tvEmploymentType = (TextView) bindings[10];
        this.tvEmploymentType.setTag(null);
        this.tvProjectName = (TextView) bindings[11];
        this.tvProjectName.setTag(null);
        this.tvHourWork = (TextView) bindings[12];
        this.tvHourWork.setTag(null);
        this.tvRemark = (TextView) bindings[13];
        this.tvRemark.setTag(null);
        this.llReward = (LinearLayout) bindings[14];
        this.llReward.setTag(null);
        this.tvRewardMoney = (TextView) bindings[15];
        this.tvRewardMoney.setTag(null);
        this.tvPunishMoney = (TextView) bindings[16];
        this.tvPunishMoney.setTag(null);
        this.tvReason = (TextView) bindings[17];
        this.tvReason.setTag(null);
        this.llTaskList = (LinearLayout) bindings[18];
        this.llTaskList.setTag(null);
        this.llOvertime = (LinearLayout) bindings[19];
        this.llOvertime.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvApplyTime = (TextView) bindings[3];
        this.tvApplyTime.setTag(null);
        this.tvApplyId = (TextView) bindings[4];
        this.tvApplyId.setTag(null);
        this.tvFinishDate = (TextView) bindings[5];
        this.tvFinishDate.setTag(null);
        this.tvExecutor = (TextView) bindings[6];
        this.tvExecutor.setTag(null);
        this.tvDailyIncome = (TextView) bindings[7];
        this.tvDailyIncome.setTag(null);
        this.tvDailyStandard = (TextView) bindings[8];
        this.tvDailyStandard.setTag(null);
        this.tvWorkType = (TextView) bindings[9];
        this.tvWorkType.setTag(null);
        setRootTag(root);
        // Must come last: it sets the full-rebind bit, so the first executeBindings writes into
        // every view field assigned above.
        invalidateAll();
    }

    @Override
    public void setProjectCheckUser(@Nullable ProjectCheckUserBean bean) {
        // Only bit 0 is ORed in, so a taskInfo change still pending from before is kept and both
        // groups are recomputed in the next pass; the id 13 below is the one setVariable routes
        // here.
        this.projectCheckUser = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setTaskInfo(@Nullable TaskInfoBean bean) {
        // Mirrors setProjectCheckUser with bit 1 and id 29.
        this.taskInfo = bean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including the initial all-ones value and the 0x4 from
        // invalidateAll, until executeBindings clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, yet loses nothing, because both masks tested in
            // executeBindings, 0x5 and 0x6, contain bit 2.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field-change callbacks never mark anything dirty; rebinding comes only
        // from the setters and invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during the rest of this
        // pass sets its bit again for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String applyId = null;
        boolean hideScrollView = false;
        // Each bean is read once into a local, so the whole pass works from one snapshot even if a
        // setter replaces the field meanwhile.
        ProjectCheckUserBean dataBean = projectCheckUser;
        String createName = null;
        String nickname = null;
        String employmentTypeName = null;
        String createTime = null;
        String workCategory = null;
        String constructionDate = null;
        String projectName = null;
        List<ProjectCheckUserBean.ProjectApproveRecordListBean> projectApproveRecordList = null;

        boolean showRewardView = false;
        boolean showTaskList = false;
        boolean showOvertime = false;
        String hourWork = null;
        String reason = null;
        String rewardMoney = null;
        String punishMoney = null;
        String salary = null;
        String dailyIncome = null;
        String remark = null;

        TaskInfoBean infoBean = taskInfo;

        // Mask 0x5 is bit 0 or bit 2. After only setTaskInfo the flags are 0x2, and 0x2 & 0x5 is
        // 0, so this block and the header writes below are skipped and the header views keep their
        // previous text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataBean != null) {
                createName = dataBean.getCreateName();
                workCategory = dataBean.getWorkCategory();
                constructionDate = dataBean.getConstructionDate();
                projectName = dataBean.getProjectName();
                employmentTypeName = dataBean.getEmploymentTypeName();
                projectApproveRecordList = dataBean.getProjectApproveRecordList();
                nickname = dataBean.getNickname();
                createTime = dataBean.getCreateTime();
            }

            // Computed on every header pass, so a full rebind with no project bean passes true to
            // setInvisible for the scroll view.
            hideScrollView = dataBean == null;

            // The title puts its fixed text after the creator name; the other header values get a
            // label before them.
            createName = createName + "发起的验收审批";
            workCategory = "工种：" + workCategory;
            constructionDate = "任务完成日期：" + constructionDate;
            projectName = "所属项目：" + projectName;
            employmentTypeName = "用工类型：" + employmentTypeName;
            nickname = "执行人：" + nickname;
            createTime = "申请日期：" + createTime;
            // Only the first approval record supplies the apply id. A null or empty list leaves
            // applyId null.
            ProjectCheckUserBean.ProjectApproveRecordListBean firstRecord = projectApproveRecordList != null && !projectApproveRecordList.isEmpty() ? projectApproveRecordList.get(0) : null;
            if (firstRecord != null) {
                applyId = firstRecord.getApplyId();
            }
        }

        // Mask 0x6 is bit 1 or bit 2, so flags of 0x1 from a lone setProjectCheckUser skip this
        // group.
        if ((dirtyFlags & 0x6L) != 0) {
            // Both ids start at 0, so a missing task bean, overtime task or reward/punish record
            // leaves the matching visibility flag false below.
            int rewardId = 0;
            int overTimeId = 0;
            List<TaskListBean> taskList = null;

            if (infoBean != null) {
                // Each nested part is fetched and null-checked on its own, so a task bean without
                // an overtime part still supplies the pay and remark values.
                TaskInfoBean.ProjectConstructionUserWorkOvertimeTaskBean overtimeTask = infoBean.getProjectConstructionUserWorkOvertimeTask();
                TaskInfoBean.ProjectConstructionUserWorkTaskBean userWorkTask = infoBean.getProjectConstructionUserWorkTask();
                dailyIncome = infoBean.getTotalPrice();
                salary = infoBean.getSalary();
                remark = infoBean.getRemark();
                TaskInfoBean.ProjectConstructionUserWorkRewardPunishBean rewardPunishBean = infoBean.getProjectConstructionUserWorkRewardPunish();

                if (overtimeTask != null) {
                    taskList = overtimeTask.getTaskList();
                    overTimeId = overtimeTask.getId();
                }

                if (userWorkTask != null) {
                    hourWork = userWorkTask.getHourWork();
                }

                if (rewardPunishBean != null) {
                    reason = rewardPunishBean.getReason();
                    rewardMoney = rewardPunishBean.getRewardMoney();
                    rewardId = rewardPunishBean.getId();
                    punishMoney = rewardPunishBean.getPunishMoney();
                }
            }

            dailyIncome = "日收入：" + dailyIncome;
            salary = "日工资标准：" + salary;
            remark = "备注：" + remark;

            int taskListSize = 0;
            if (taskList != null) {
                taskListSize = taskList.size();
            }

            // Visibility follows ids and sizes, not the money texts: a reward record with id 5
            // makes showRewardView true, and an overtime task with id 7 but an empty task list
            // gives showOvertime true and showTaskList false.
            showOvertime = overTimeId > 0;
            rewardMoney = rewardMoney + "元";
            showRewardView = rewardId > 0;
            punishMoney = punishMoney + "元";
            showTaskList = taskListSize > 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdaptersKt.setInvisible(this.scrollView, hideScrollView);
            BindingAdaptersKt.bindText(this.tvEmploymentType, employmentTypeName);
            BindingAdaptersKt.bindText(this.tvProjectName, projectName);
            BindingAdaptersKt.bindText(this.tvTitle, createName);
            BindingAdaptersKt.bindText(this.tvApplyTime, createTime);
            BindingAdaptersKt.bindText(this.tvApplyId, applyId);
            BindingAdaptersKt.bindText(this.tvFinishDate, constructionDate);
            BindingAdaptersKt.bindText(this.tvExecutor, nickname);
            BindingAdaptersKt.bindText(this.tvWorkType, workCategory);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // hourWork and reason are written as read, while the remark, pay and money texts carry
            // the labels and suffixes added above.
            BindingAdaptersKt.bindText(this.tvHourWork, hourWork);
            BindingAdaptersKt.bindText(this.tvRemark, remark);
            BindingAdaptersKt.setVisible(this.llReward, showRewardView);
            BindingAdaptersKt.bindText(this.tvRewardMoney, rewardMoney);
            BindingAdaptersKt.bindText(this.tvPunishMoney, punishMoney);
            BindingAdaptersKt.bindText(this.tvReason, reason);
            BindingAdaptersKt.setVisible(this.llTaskList, showTaskList);
            BindingAdaptersKt.setVisible(this.llOvertime, showOvertime);
            BindingAdaptersKt.bindText(this.tvDailyIncome, dailyIncome);
            BindingAdaptersKt.bindText(this.tvDailyStandard, salary);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setProjectCheckUser((ProjectCheckUserBean) variable);
        } else if (29 == variableId) {
            setTaskInfo((TaskInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
