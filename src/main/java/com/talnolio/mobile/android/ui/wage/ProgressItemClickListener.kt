package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean

/**
 * Listener for progress item clicks - reminds the record's approver
 */
class ProgressItemClickListener(private val activity: ApplyShuiWuDetailActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    fun onClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val bean = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        // Each record row reminds its own managerId, whatever position was clicked.
        activity.remindApprover(bean.managerId)
    }

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) = onClick(holder, position)
}
