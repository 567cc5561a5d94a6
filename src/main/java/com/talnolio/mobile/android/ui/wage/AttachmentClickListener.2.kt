/*
 * Opens the attachment bound to a tapped list row through
 * ApplyBaoXiaoDetailActivity.openAttachment, using the activity given to the constructor.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentClickListener(private val activity: ApplyBaoXiaoDetailActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // The row's bound model is read as an AttachmentsBean.
        val itemData = holder.getModel<AttachmentsBean>()
        ApplyBaoXiaoDetailActivity.openAttachment(activity, itemData)
    }
}
