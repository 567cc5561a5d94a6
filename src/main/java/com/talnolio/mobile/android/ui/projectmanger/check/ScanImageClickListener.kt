/*
 * Click handler that reads the clicked row's MaterialPersonBean and starts ScanImageActivity,
 * passing the bean's managerUrl as the "path" extra.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.MaterialPersonBean
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

/** 打开审批图片预览。 */
object ScanImageClickListener : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    /**
     * The position argument is ignored; the model comes from the holder's bound item.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<MaterialPersonBean>()
        openScanImage(model)
    }

    private fun openScanImage(model: MaterialPersonBean) {
        ActivityUtils.startActivity(ScanImageActivity::class.java) {
            it.putExtra("path", model.managerUrl)
        }
    }
}
