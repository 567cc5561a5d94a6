/*
 * Opens ScanImageActivity for a clicked approval record row. The row's managerUrl is passed in the
 * intent under the extra key "path".
 */
package com.talnolio.mobile.android.ui.wage

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

object ScanImageClickListener {
    private fun putManagerUrlExtra(
        model: ContractWageDetailBean.ProjectApproveRecordListBean,
        intent: Intent
    ) {
        intent.putExtra("path", model.managerUrl)
    }

    fun openScanImage(holder: BindingAdapter.BindingViewHolder, index: Int) {
        // The holder's model must be a ProjectApproveRecordListBean, and the index argument is not
        // used.
        val model = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        // The model is read before the launch, so the lambda fills the intent from the clicked
        // row's record.
        ActivityUtils.startActivity(ScanImageActivity::class.java) { intent ->
            putManagerUrlExtra(model, intent)
        }
    }
}
