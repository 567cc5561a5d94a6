/*
 * Handles a tap on an approval-record row: invoke forwards the view holder to callManager, which
 * reads the row's record and asks the hosting activity to dial that record's manager phone number.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.utils.dialPhone

class CallManagerListener(private val activity: ApplyGaiZhanDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        callManager(p1, p2)
    }

    fun callManager(bindingHolder: BindingAdapter.BindingViewHolder, position: Int) {
        // The row must be bound to a ProjectApproveRecordListBean for this typed read to succeed.
        val record = bindingHolder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        activity.dialPhone(record.managerPhone)
    }
}
