/*
 * Handles a click in a list row by starting ScanImageActivity for the manager URL of the approval
 * record bound to that row; being an object, it keeps no per-activity state.
 */
package com.talnolio.mobile.android.ui.wage

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

internal object OpenManagerImage :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        viewId: Int
    ) {
        val model = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        // The URL reaches the started screen only through the "path" intent extra.
        ActivityUtils.startActivity(ScanImageActivity::class.java) { intent: Intent ->
            intent.putExtra("path", model.managerUrl)
        }
    }
}
