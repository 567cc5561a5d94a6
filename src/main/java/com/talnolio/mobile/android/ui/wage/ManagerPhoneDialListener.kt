/*
 * Dials the manager phone number of a tapped approval-record row, with the given activity used to
 * call dialPhone.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.utils.dialPhone

class ManagerPhoneDialListener(private val activity: ApplyBaoXiaoDetailActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // The position argument is unused, since the row's bound model supplies the number.
        val model = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        activity.dialPhone(model.getManagerPhone())
    }
}
