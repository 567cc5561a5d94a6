package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean

class ProgressClickHandler(private val activity: ApplyBankDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, kotlin.Unit> {
    fun handleClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // Opens the manager detail for the clicked record; the position argument is unused.
        val item = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        activity.openManagerDetail(item.getManagerId())
    }

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        handleClick(holder, position)
    }
}
