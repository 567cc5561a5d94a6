/*
 * Handles a tap on a bound list row by reading its approval-record model and dialing that record's
 * managerPhone through the activity.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.utils.dialPhone

class CallManagerClickHandler(
    private val activity: ApplyHeTongDetailActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        // The number goes to dialPhone exactly as stored, with no check or formatting here.
        activity.dialPhone(model.managerPhone)
    }
}
