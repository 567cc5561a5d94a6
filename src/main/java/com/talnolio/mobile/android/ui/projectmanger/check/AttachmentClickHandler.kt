/*
 * Row click callback: reads the holder's bound AttachmentsBean model and passes it to the
 * activity's openAttachment, ignoring the position argument.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentClickHandler(private val activity: HoseTypeApproveActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val data = holder.getModel<AttachmentsBean>()
        activity.openAttachment(data)
    }

}
