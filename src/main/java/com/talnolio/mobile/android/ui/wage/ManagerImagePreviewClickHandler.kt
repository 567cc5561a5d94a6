/*
 * Handles a tap on a bound list row by starting ScanImageActivity and putting the row's managerUrl
 * into the launch intent under the "path" key.
 */
package com.talnolio.mobile.android.ui.wage

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

object ManagerImagePreviewClickHandler : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    private fun putManagerUrl(
        model: ContractWageDetailBean.ProjectApproveRecordListBean,
        intent: Intent
    ) {
        // The string key "path" is the only link to ScanImageActivity, which has to read the extra
        // under exactly this name.
        intent.putExtra("path", model.managerUrl)
    }

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        ActivityUtils.startActivity(ScanImageActivity::class.java) { intent ->
            putManagerUrl(model, intent)
        }
    }
}
