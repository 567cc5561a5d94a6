/*
 * Opens ScanImageActivity for a clicked approval record and passes that record's managerUrl as the
 * "path" extra. The record is read from the holder when the click happens, so it matches the row
 * bound at that moment.
 */
package com.talnolio.mobile.android.ui.wage

import android.content.Intent
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.talnolio.mobile.android.bean.HourlyWageDetailBean.ProjectApproveRecordListBean
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

object ImagePreviewClickHandler : Function2<BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingViewHolder, position: Int) {
        val model = holder.getModel<ProjectApproveRecordListBean>()
        // The lambda receives the Intent before launch, so putPath's extra is set before the
        // activity starts.
        ActivityUtils.startActivity(ScanImageActivity::class.java) {
            putPath(model, it)
        }
    }

    private fun putPath(
        model: ProjectApproveRecordListBean,
        it: Intent,
    ) {
        it.putExtra("path", model.managerUrl)
    }
}
