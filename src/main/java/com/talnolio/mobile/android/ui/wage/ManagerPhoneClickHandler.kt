/*
 * Click handler that reads the clicked row's approval record through the holder, not the position
 * argument, and calls dialPhone on the activity with that record's managerPhone.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.talnolio.mobile.android.bean.HourlyWageDetailBean.ProjectApproveRecordListBean
import com.talnolio.mobile.android.utils.dialPhone

class ManagerPhoneClickHandler(
    private val activity: HourlyWorkerWageApproveDetailActivity,
) : Function2<BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingViewHolder, position: Int) {
        val model = holder.getModel<ProjectApproveRecordListBean>()
        activity.dialPhone(model.managerPhone)
    }
}
