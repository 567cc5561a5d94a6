/*
 * Handles a click in a list row by reading the attachment bound to that row and handing it to the
 * hosting activity to open.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

internal class OpenAttachment(private val activity: ApplyBankDetailActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        viewId: Int
    ) {
        val model = holder.getModel<AttachmentsBean>()
        activity.openAttachment(model)

    }
}
