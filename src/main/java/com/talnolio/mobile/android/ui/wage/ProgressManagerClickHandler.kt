/*
 * Reminds an approver when a flow record's row is clicked. It reads the row's bound
 * ProjectApproveRecordListBean and passes its managerId to the stored activity's remindApprover.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean

/**
 * 流程记录经理点击监听器
 */
class ProgressManagerClickHandler(private val activity: ApplyJieKuanDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, _position: Int) {
        val model = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        activity.remindApprover(model.managerId)
    }
}
