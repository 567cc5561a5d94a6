/*
 * Binds each row of the approval progress list by its layout type. Plain progress rows show or
 * hide a rush button, and comment rows fill a nested attachment list. Each branch creates its view
 * binding once, caches it on the holder and reuses it when views are recycled.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import android.view.View
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ProjectCheckUserBean
import com.talnolio.mobile.android.databinding.ItemCheckApproveDetailProgressBinding
import com.talnolio.mobile.android.databinding.ItemCheckApproveProgressCommentBinding

class ProgressBindAction(private val activity: CheckApproveDetailActivity, private val position: Int) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Any other view type falls through with no binding work.
        when (holder.itemViewType) {
            R.layout.item_check_approve_detail_progress -> {
                val binding = if (holder.viewBinding == null) {
                    val itemBinding = ItemCheckApproveDetailProgressBinding.bind(holder.itemView)
                    holder.viewBinding = itemBinding
                    itemBinding
                } else {
                    holder.viewBinding as ItemCheckApproveDetailProgressBinding
                }
                // Example: with source "2" and position 3, only the row whose modelPosition is 4
                // shows the button.
                val view = binding.rushText
                // The rush button shows only when source is "2", position is not negative, and
                // position equals holder.modelPosition minus one; otherwise it is hidden.
                view.visibility =
                    if (activity.source != "2" || position < 0 || position != holder.modelPosition - 1) View.GONE
                    else View.VISIBLE
            }

            // Comment rows are the records that ProgressLayoutSelector maps from flag 2. The
            // activity fills their nested attachment list from the record's managerUrl.
            R.layout.item_check_approve_progress_comment -> {
                val data = holder.getModel<ProjectCheckUserBean.ProjectApproveRecordListBean>()
                val binding = if (holder.viewBinding == null) {
                    val itemBinding = ItemCheckApproveProgressCommentBinding.bind(holder.itemView)
                    holder.viewBinding = itemBinding
                    itemBinding
                } else {
                    holder.viewBinding as ItemCheckApproveProgressCommentBinding
                }
                activity.setAttachmentData(binding.rcvAttachments, data.managerUrl)
            }
        }
    }
}
