/*
 * Handles a tap on a progress row by sending that record's managerId to the activity's
 * remindApprover.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean

internal class ProgressManagerClickListener(private val activity: ApplyBaoXiaoDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    fun remindApprover(vh: BindingAdapter.BindingViewHolder, pos: Int) {
        // The record is the model bound to the tapped holder; the position argument plays no part.
        val model = vh.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        activity.remindApprover(model.managerId)
    }

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        remindApprover(p1, p2)
    }
}
