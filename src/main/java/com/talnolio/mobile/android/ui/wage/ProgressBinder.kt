/*
 * Binds rows of an approval progress list by the holder's item view type. Each branch builds the
 * row's generated view binding through its static bind(View) method, called by reflection, and
 * caches it on holder.viewBinding for reuse. Progress rows show the rush button on at most one
 * row, picked by the position given at construction. Comment rows pass the record's managerUrl to
 * the activity's attachment list setup.
 */
package com.talnolio.mobile.android.ui.wage

import android.view.View
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.databinding.ContractWageApplyProgressBinding
import com.talnolio.mobile.android.databinding.ItemContractWageApplyProgressCommentBinding

/**
 * Binds progress item to holder
 */
class ProgressBinder(private val activity: ApplyShuiWuDetailActivity, private val position: Int) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    fun onBind(holder: BindingAdapter.BindingViewHolder) {
        val itemType = holder.itemViewType
        
        if (itemType == R.layout.item_contract_wage_apply_detail_progress) {
            // Handle normal progress item with rush button
            val binding = if (holder.viewBinding == null) {
                (ContractWageApplyProgressBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as ContractWageApplyProgressBinding).also {
                    // Caching means the reflective lookup runs only on a holder's first bind.
                    holder.viewBinding = it
                }
            } else {
                holder.viewBinding as ContractWageApplyProgressBinding
            }
            val currentPosition = position
            // Example: with flag "2" and position 3, tvRush shows on the row at model position 3
            // and is hidden on the others; position -1 hides it on every row.
            binding.tvRush.visibility = if (activity.getApproveFlag() == "2" && currentPosition >= 0) {
                if (currentPosition == holder.modelPosition) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
        } else if (itemType == R.layout.item_contract_wage_apply_progress_comment) {
            // Handle comment item - shows the manager's attachments
            val bean = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
            val binding = if (holder.viewBinding == null) {
                (ItemContractWageApplyProgressCommentBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as ItemContractWageApplyProgressCommentBinding).also {
                    holder.viewBinding = it
                }
            } else {
                holder.viewBinding as ItemContractWageApplyProgressCommentBinding
            }
            
            activity.setupAttachmentList(binding.attachmentList, bean.managerUrl)
        }
    }

    override fun invoke(holder: BindingAdapter.BindingViewHolder) = onBind(holder)
}
