/*
 * Click handler that reads the clicked row's model as an AttachmentsBean and passes it to the
 * detail activity's openAttachment method.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

/**
 * 附件点击事件
 */
class AttachmentClickAction(private val activity: ApplyJieKuanDetailActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        activity.openAttachment(holder.getModel<AttachmentsBean>())
    }

}
