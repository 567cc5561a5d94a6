/*
 * Click handler for an approval-record row that dials the row's manager phone number, using the
 * detail activity it was built with.
 */
package com.talnolio.mobile.android.ui.material

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.MaterApplyDetail
import com.talnolio.mobile.android.utils.dialPhone

//拨打电话
class ManagerPhoneCall(private val activity:MaterialApplyDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // This handler only suits rows bound with an approval record.
        val itemModel = holder.getModel<MaterApplyDetail.ProjectMaterialApproveRecordListBean>()

        activity.dialPhone(itemModel.managerPhone)
    }
}
