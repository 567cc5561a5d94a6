package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean

/**
 * Reminds the approver of the clicked approval record using its managerId; the position
 * argument is unused.
 */
internal class ManagerClickListener(
    private val activity: ApplyFaPiaoDetailActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    fun onManagerClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        activity.remindApprover(model.managerId)
    }

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        onManagerClick(p1, p2)
    }
}
