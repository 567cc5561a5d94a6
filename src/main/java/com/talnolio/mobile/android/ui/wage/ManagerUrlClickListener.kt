/*
 * Opens ScanImageActivity for a clicked approval-record row and passes the row's managerUrl as the
 * "path" extra. As a singleton object with no state, it can serve every row.
 */
package com.talnolio.mobile.android.ui.wage

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

internal object ManagerUrlClickListener : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        onClick(p1 , p2)
    }

    /**
     * Writes managerUrl under the "path" key of the intent for ScanImageActivity.
     */
    private fun putUrlExtra(model: ContractWageDetailBean.ProjectApproveRecordListBean, intent: Intent) {
        intent.putExtra(
            "path",
            model.managerUrl
        )
    }

    fun onClick(holder: BindingAdapter.BindingViewHolder , position: Int) {
        // Position is ignored; the record comes from the holder's bound model.
        val item = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        ActivityUtils.startActivity(ScanImageActivity::class.java) {
            putUrlExtra(item, it)
        }
    }
}
