/*
 * Opens a picture when its row is clicked. It reads the row's bound AttachmentsBean and passes it
 * to the stored activity's own openAttachment method.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

/**
 * 图片点击监听器
 */
class PictureClickHandler(private val activity: ApplyJieKuanDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, _position: Int) {
        val model = holder.getModel<AttachmentsBean>()
        activity.openAttachment(model)
    }
}
