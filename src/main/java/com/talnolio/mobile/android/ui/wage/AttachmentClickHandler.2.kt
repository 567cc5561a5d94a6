/*
 * Handles a tap on a bound list row by reading the row's AttachmentsBean model and handing it,
 * with the activity, to openAttachment.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentClickHandler(
    private val activity: ApplyHeTongDetailActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // The row must have been bound with an AttachmentsBean for this typed read to work.
        val model = holder.getModel<AttachmentsBean>()
        ApplyHeTongDetailActivity.openAttachment(activity, model)
    }
}
