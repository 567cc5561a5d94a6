package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentClickListener(private val activity: ApplyGaiZhanDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        onAttachmentClick(p1, p2)
    }

    /**
     * Hands the clicked row's AttachmentsBean to the activity's shared openAttachment; rows must
     * be bound with AttachmentsBean models.
     */
    fun onAttachmentClick(bindingHolder: BindingAdapter.BindingViewHolder, position: Int) {
        val pariBean = bindingHolder.getModel<AttachmentsBean>()
        ApplyGaiZhanDetailActivity.openAttachment(activity, pariBean)
    }
}
