/*
 * Handles clicks on approval-record rows. It takes the row's bound ProjectApproveRecordListBean
 * and passes its managerPhone to dialPhone, called on the activity given at construction.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.utils.dialPhone

class CallPhoneClick(private val activity: ApplyFaPiaoDetailActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {



    private fun callManagerPhone(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // let forwards managerPhone as it stands, without any check.
        holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>().managerPhone.let { activity.dialPhone(it) }
    }

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        callManagerPhone(holder, position)
    }
}
