package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

/**
 * Listener for attachment item clicks
 */
class AttachmentClickListener(private val activity: ApplyShuiWuDetailActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * The row's model must be an AttachmentsBean, or the model lookup fails.
     */
    fun onClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val bean = holder.getModel<AttachmentsBean>()
        ApplyShuiWuDetailActivity.openAttachment(activity, bean)
    }

    /**
     * Delegates to onClick so an instance can be passed wherever the adapter expects a click
     * function.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) = onClick(holder, position)
}
