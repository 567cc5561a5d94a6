/*
 * Click handler that reads the clicked row's approval record and asks the activity to remind that
 * record's approver, found by managerId.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.talnolio.mobile.android.bean.HourlyWageDetailBean.ProjectApproveRecordListBean

class ManagerClickHandler(
    private val activity: HourlyWorkerWageApproveDetailActivity,
) : Function2<BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingViewHolder, position: Int) {
        val model = holder.getModel<ProjectApproveRecordListBean>()
        activity.remindApprover(model.managerId)
    }
}
