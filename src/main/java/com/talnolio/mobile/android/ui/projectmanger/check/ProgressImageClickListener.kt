/*
 * Opens the image viewer when a progress record's image is tapped: invoke takes the tapped holder,
 * reads its approve record model, and starts ScanImageActivity with the record's managerUrl put on
 * the launch Intent under the "path" key. As an object, this single instance holds no state and
 * serves every row.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ProjectCheckUserBean
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

object ProgressImageClickListener : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        onImageClick(holder, position)
    }

    private fun onImageClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item: ProjectCheckUserBean.ProjectApproveRecordListBean = holder.getModel()
        ActivityUtils.startActivity(ScanImageActivity::class.java) {
            putManagerUrl(item, it)
        }
    }

    private fun putManagerUrl(model: ProjectCheckUserBean.ProjectApproveRecordListBean, intent: Intent) {
        intent.putExtra("path", model.managerUrl)
    }
}
