/*
 * Dials the manager phone of a clicked approval-record row: invoke forwards the holder to onClick,
 * which reads the row's ProjectApproveRecordListBean and calls dialPhone on the held activity.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.utils.dialPhone

internal class ManagerPhoneClickListener(private val activity: ApplyShuiWuDetailActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        onClick(p1 , p2)
    }

    fun onClick(holder: BindingAdapter.BindingViewHolder , position: Int) {
        val item = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        activity.dialPhone(item.managerPhone)
    }

}
