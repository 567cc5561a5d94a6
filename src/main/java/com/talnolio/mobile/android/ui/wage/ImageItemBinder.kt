package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

/**
 * Click on an image of the list: opens ScanImageActivity on that image ("path").
 */
object ImageItemBinder : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        // The row model must be the image path String; viewId is not used.
        val path = holder.getModel<String>()
        ActivityUtils.startActivity(ScanImageActivity::class.java) {
            it.putExtra("path", path)
        }
    }
}
