/*
 * Click handler for an approve-record row: when invoked with a view holder, it reads that row's
 * model as the approve-record bean and hands it to the activity's sendRemind().
 */
package com.talnolio.mobile.android.ui.material

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.MaterApplyDetail

/**
 * Click handler for the 催办 (remind) button of an approve record row; passes its model to
 * sendRemind.
 */
class ManagerRemindClick(private val activity:MaterialApplyDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // getModel is cast to the approve record bean, so only attach to rows bound with it.
        val itemModel = holder.getModel<MaterApplyDetail.ProjectMaterialApproveRecordListBean>()

        activity.sendRemind(itemModel)
    }
}
