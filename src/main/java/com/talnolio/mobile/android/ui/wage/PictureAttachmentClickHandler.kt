/*
 * Turns a click on a picture row into the activity's openAttachment call, with that row's
 * AttachmentsBean model; invoke only forwards to handleClick, so an instance can stand in for a
 * (holder, position) click lambda.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

class PictureAttachmentClickHandler(private val activity: ApplyBankDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, kotlin.Unit> {
    fun handleClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.getModel<AttachmentsBean>()
        activity.openAttachment(item)
    }

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        handleClick(holder, position)
    }
}
