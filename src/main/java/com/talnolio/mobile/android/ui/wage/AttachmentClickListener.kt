/*
 * Opens a tapped attachment row by handing the AttachmentsBean bound to that row to the activity's
 * openFile.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

internal class AttachmentClickListener(private val activity: ApplyBaoXiaoDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    fun openAttachment(vh: BindingAdapter.BindingViewHolder, pos: Int) {
        // The position argument is unused: the bound model alone picks the file.
        val model = vh.getModel<AttachmentsBean>()
        activity.openFile(model)
    }

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        openAttachment(p1, p2)
    }
}
