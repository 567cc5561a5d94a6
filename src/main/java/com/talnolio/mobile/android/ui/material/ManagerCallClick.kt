/*
 * Dials the manager number of a clicked row's project record through the hosting activity.
 */
package com.talnolio.mobile.android.ui.material

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.SupplierApproveDetail
import com.talnolio.mobile.android.utils.dialPhone

class ManagerCallClick(private val activity: SupplierApproveDetailActivity) {

    fun dialManager(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // Position goes unused; the row's record comes from the holder itself.
        val project = holder.getModel<SupplierApproveDetail.ProjectMaterialApproveRecordList>()
        activity.dialPhone(project.managerPhone)
    }


}
