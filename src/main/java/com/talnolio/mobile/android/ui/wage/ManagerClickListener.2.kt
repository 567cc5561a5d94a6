package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean

class ManagerClickListener(private val activity: ApplyGaiZhanDetailActivity)
    : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * Opens the manager info for the clicked record's managerId; the model must be a
     * ProjectApproveRecordListBean.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        ApplyGaiZhanDetailActivity.openManagerInfo(activity, item.managerId)
    }
}
