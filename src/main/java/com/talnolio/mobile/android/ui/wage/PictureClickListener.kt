/*
 * Handles a tap on a picture row by passing that row's bound AttachmentsBean to the activity's
 * openFile, the same call attachment rows make.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

internal class PictureClickListener(private val activity: ApplyBaoXiaoDetailActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    fun openPicture(vh: BindingAdapter.BindingViewHolder, pos: Int) {
        // The position argument is unused: only the holder's model counts.
        val model = vh.getModel<AttachmentsBean>()
        activity.openFile(model)
    }

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        openPicture(p1, p2)
    }
}
