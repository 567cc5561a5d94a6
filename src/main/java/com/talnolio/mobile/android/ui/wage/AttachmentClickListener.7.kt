/*
 * Opens the attachment behind a clicked BindingAdapter row: the row's AttachmentsBean model goes
 * to ApplyShuiWuDetailActivity.openAttachment along with the held activity.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

internal class AttachmentClickListener(val activity: ApplyShuiWuDetailActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        onClick(p1, p2)
    }

    fun onClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // Position is ignored; the model comes from the holder.
        val model = holder.getModel<AttachmentsBean>()
        ApplyShuiWuDetailActivity.openAttachment(activity, model)
    }
}
