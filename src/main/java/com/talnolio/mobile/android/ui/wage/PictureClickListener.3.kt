package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

class PictureClickListener(private val activity: ApplyGaiZhanDetailActivity):
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * The row's model must be an AttachmentsBean; preview goes through the activity's shared
     * helper.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.getModel<AttachmentsBean>()
        ApplyGaiZhanDetailActivity.previewAttachment(activity, item)
    }
}
