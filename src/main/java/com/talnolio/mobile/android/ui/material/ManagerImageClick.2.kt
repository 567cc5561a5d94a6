package com.talnolio.mobile.android.ui.material

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.SupplierApproveDetail
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

object ManagerImageClick {

    /**
     * The URL is stored under the key "path". A null managerUrl is passed through as is.
     */
    private fun putImagePath(model: SupplierApproveDetail.ProjectMaterialApproveRecordList, intent: Intent) {
        intent.putExtra("path", model.managerUrl)
    }


    /**
     * position is ignored. The holder's model must be a ProjectMaterialApproveRecordList. The
     * extra is added inside the start block, so it is on the intent before ScanImageActivity
     * launches.
     */
    fun openImage(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val project = holder.getModel<SupplierApproveDetail.ProjectMaterialApproveRecordList>()
        ActivityUtils.startActivity(ScanImageActivity::class.java) {
            putImagePath(project, it)
        }
    }

}
