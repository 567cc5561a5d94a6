/*
 * Handles clicks on approval-record rows by opening ScanImageActivity with the row's managerUrl in
 * the "path" extra. As a singleton object it keeps no activity reference, and ActivityUtils starts
 * the screen.
 */
package com.talnolio.mobile.android.ui.wage

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

object OpenScanClick : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    private fun openScanImage(holder: BindingAdapter.BindingViewHolder, position: Int) {
        holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>().let {
            // This lambda fills the launch Intent, so ScanImageActivity must read the same "path"
            // key.
            ActivityUtils.startActivity(ScanImageActivity::class.java) { intent: Intent ->
                intent.putExtra("path", it.managerUrl)
            }
        }
    }

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        openScanImage(holder, position)
    }
}
