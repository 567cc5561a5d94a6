/*
 * Reacts to a row click by reading the row's AttachmentsBean model and passing it, with the stored
 * activity, to previewAttachment.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentClickListener(
    private val activity: ApplyGaiZhanDetailActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.getModel<AttachmentsBean>()
        ApplyGaiZhanDetailActivity.previewAttachment(activity, item)
    }
}
