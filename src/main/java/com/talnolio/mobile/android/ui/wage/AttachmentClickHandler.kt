/*
 * Turns a click on an attachment row into a call to the activity's openAttachment, passing that
 * row's AttachmentsBean model; the position argument is not used.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentClickHandler(private val activity: ApplyBankDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, kotlin.Unit> {
    fun handleClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.getModel<AttachmentsBean>()
        activity.openAttachment(item)
    }

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        handleClick(holder, position)
    }
}
