package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

/**
 * Item click handler that hands the bound AttachmentsBean to the activity; the position argument
 * is unused.
 */
private class AttachmentClickListener(
    private val activity: ApplyFaPiaoDetailActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    fun onAttachmentClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // getModel assumes the item bound to this holder is an AttachmentsBean.
        activity.showAttachment(holder.getModel<AttachmentsBean>())
    }

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        onAttachmentClick(p1, p2)
    }
}
