/*
 * Click handler for an approval-record row. It reads the row's bound record and opens the image
 * viewer activity, passing that record's manager URL under the "path" extra.
 */
package com.talnolio.mobile.android.ui.material

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.MaterApplyDetail
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

object ManagerImageClick : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // This handler only suits rows bound with an approval record, because the model is fetched
        // as that type.
        val itemModel = holder.getModel<MaterApplyDetail.ProjectMaterialApproveRecordListBean>()

        ActivityUtils.startActivity(ScanImageActivity::class.java) {
            it.putExtra("path", itemModel.managerUrl)
        }
    }
}
