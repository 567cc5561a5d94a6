/*
 * Handles a tap on an attachment row by reading that row's AttachmentsBean model and handing it to
 * the detail activity to open.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentClickListener(private val activity: CheckApproveDetailActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val attachmentsBean = holder.getModel<AttachmentsBean>()
        activity.openAttachment(attachmentsBean)
    }
}
