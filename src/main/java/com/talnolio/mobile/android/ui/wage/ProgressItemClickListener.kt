package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean

/**
 * Listener for progress item clicks - opens manager detail
 */
class ProgressItemClickListener(private val activity: ApplyShuiWuDetailActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    fun onClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val bean = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        // Each record row opens the detail for its own managerId, whatever position was clicked.
        activity.openManagerDetail(bean.managerId)
    }

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) = onClick(holder, position)
}
