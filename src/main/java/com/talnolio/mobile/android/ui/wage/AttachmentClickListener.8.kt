package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentClickListener(private val activity: SupplierPaymentDetailActivity) {
    /**
     * The index is unused; the clicked holder's model is handed over as is.
     */
    fun onAttachmentClick(onClick: BindingAdapter.BindingViewHolder, index: Int) {
        val model = onClick.getModel<AttachmentsBean>()
        SupplierPaymentDetailActivity.openAttachment(activity, model)
    }
}
