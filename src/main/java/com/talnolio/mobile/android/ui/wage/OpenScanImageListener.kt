/*
 * Handles a tap on an approval-record row by opening ScanImageActivity for the record's manager
 * URL. invoke forwards to openScanImage, which reads the row's record and passes its URL to the
 * new screen as an intent extra.
 */
package com.talnolio.mobile.android.ui.wage

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

object OpenScanImageListener : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        openScanImage(p1, p2)
    }

    /**
     * Stores the record's manager URL under the "path" extra key of the intent it is called on.
     */
    private fun Intent.putManagerUrl(bean: ContractWageDetailBean.ProjectApproveRecordListBean) = putExtra("path", bean.managerUrl)

    fun openScanImage(bindingHolder: BindingAdapter.BindingViewHolder, position: Int) {
        val bean = bindingHolder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        // The lambda is handed the intent, so the URL extra is attached before the screen is
        // opened.
        ActivityUtils.startActivity(ScanImageActivity::class.java) { intent ->
            intent.putManagerUrl(bean)
        }
    }
}
