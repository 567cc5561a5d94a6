/*
 * Fetches the AttachmentsBean model bound to the holder and passes it to previewAttachment on the
 * activity given at construction.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

class PictureClick(private val activity: ApplyHeTongDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        val data = p1.getModel<AttachmentsBean>()
        activity.previewAttachment(data)
    }
}
