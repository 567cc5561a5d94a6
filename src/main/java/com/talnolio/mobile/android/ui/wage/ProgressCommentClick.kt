package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean

/**
 * Click on a progress row reminds the approver given by that record's managerId.
 */
class ProgressCommentClick(private val activity: ApplyHeTongDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        val data = p1.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        activity.remindApprover(data.managerId)
    }
}
