/*
 * Handles clicks on list rows whose bound model is an AttachmentsBean. It keeps the activity it
 * was built with and calls that activity's showAttachment with the row's model.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

/**
 * Attachment row click handler that hands the bound AttachmentsBean to the activity's
 * showAttachment.
 */
class AttachmentClick(private val activity: ApplyFaPiaoDetailActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    private fun openAttachment(
        holder: BindingAdapter.BindingViewHolder,
        position: Int
    ) {
        // The row must be bound to an AttachmentsBean; the holder, not the position, supplies the
        // data.
        val attachmentsBean = holder.getModel<AttachmentsBean>()
        activity.apply {
            showAttachment(
                attachmentsBean
            )
        }
    }

    /**
     * The list calls this on each click; it delegates to openAttachment.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        openAttachment(holder, position)
    }
}
