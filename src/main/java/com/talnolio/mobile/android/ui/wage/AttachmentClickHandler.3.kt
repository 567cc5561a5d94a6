/*
 * Opens an attachment when its row is clicked. It reads the row's bound AttachmentsBean and passes
 * it, with the stored activity, to ApplyJieKuanDetailActivity.openAttachment.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

/**
 * 附件项点击监听器
 */
class AttachmentClickHandler(private val activity: ApplyJieKuanDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, _position: Int) {
        val model = onClick.getModel<AttachmentsBean>()
        ApplyJieKuanDetailActivity.openAttachment(activity, model)
    }
}
