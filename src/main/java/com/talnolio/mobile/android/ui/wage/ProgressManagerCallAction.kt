/*
 * Click handler for an approval-record row. It reads the manager phone from the row's
 * ProjectApproveRecordListBean model and passes it to the dialPhone extension on the held detail
 * activity.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.utils.dialPhone

/**
 * 拨打电话
 */
class ProgressManagerCallAction(private val activity: ApplyJieKuanDetailActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        //项目经理的电话
        val managerPhone = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>().managerPhone
        activity.dialPhone( managerPhone)
    }

}
