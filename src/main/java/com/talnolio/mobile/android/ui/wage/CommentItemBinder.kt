/*
 * Fills the attachment list of a comment row in the approval progress list. It reads the row's
 * ApproveProgressBean, reuses the view binding cached on the holder or creates it once, and then
 * passes the attachment RecyclerView and the record's url to the owning
 * SupplierPaymentDetailActivity.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ApproveProgressBean
import com.talnolio.mobile.android.databinding.SupplierPaymentCommentBinding

class CommentItemBinder(
    private val activity: SupplierPaymentDetailActivity
) {
    fun bindCommentAttachments(holder: BindingAdapter.BindingViewHolder) {
        // Holders of any other view type are skipped, so the model and binding casts below only
        // run for comment rows.
        if (holder.itemViewType == R.layout.item_supplier_payment_apply_detail_comment) {
            val record = holder.getModel<ApproveProgressBean>()
            // Bind the item view once and cache the binding on the holder
            val binding = (holder.viewBinding as SupplierPaymentCommentBinding?)
                ?: SupplierPaymentCommentBinding.bind(holder.itemView).also { holder.viewBinding = it }
            activity.setupCommentAttachments(binding.rcvAttachments,
                record.url
            )
        }
    }
}
