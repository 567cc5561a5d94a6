/*
 * Handles clicks in the approval progress list by passing the clicked record's manager id to the
 * activity's remindApprover; invoke only forwards to handleClick, so an instance can be handed
 * over as a (holder, position) click lambda.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean

class ProgressClickHandler(private val activity: ApplyBankDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, kotlin.Unit> {
    fun handleClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // Reminds the clicked record's approver; the position argument is unused.
        val item = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        activity.remindApprover(item.getManagerId())
    }

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        handleClick(holder, position)
    }
}
