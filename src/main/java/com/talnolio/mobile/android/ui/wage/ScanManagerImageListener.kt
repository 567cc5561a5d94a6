/*
 * Opens ScanImageActivity for the manager image of a tapped approval-record row, passing that
 * record's manager URL in the path extra.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

/**
 * It holds no state, so one shared instance serves every row.
 */
object ScanManagerImageListener : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        ActivityUtils.startActivity(ScanImageActivity::class.java) { intent ->
            intent.putExtra("path", model.getManagerUrl())
        }
    }
}
