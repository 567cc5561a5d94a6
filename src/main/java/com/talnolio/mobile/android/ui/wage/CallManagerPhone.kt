/*
 * Handles a click in a list row: it reads the approval record bound to that row and dials the
 * manager's phone number through the hosting activity.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.utils.dialPhone

internal class CallManagerPhone(private val activity: ApplyBankDetailActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        viewId: Int
    ) {
        val model = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        activity.dialPhone(model.managerPhone)
    }

}
