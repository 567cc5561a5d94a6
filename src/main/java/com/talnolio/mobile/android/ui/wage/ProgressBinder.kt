package com.talnolio.mobile.android.ui.wage

import android.view.View
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.databinding.ItemContractWageApplyDetailProgressBinding
import com.talnolio.mobile.android.databinding.ItemContractWageApplyProgressCommentBinding

/**
 * Binds progress item to holder
 */
class ProgressBinder(private val activity: ApplyShuiWuDetailActivity, private val position: Int) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * Handles only the two layouts chosen by ProgressLayoutSelector; any other view type is left
     * unbound.
     */
    fun onBind(holder: BindingAdapter.BindingViewHolder) {
        val itemType = holder.itemViewType
        
        if (itemType == R.layout.item_contract_wage_apply_detail_progress) {
            // Handle normal progress item with rush button
            val binding = if (holder.S0() == null) {
                (ItemContractWageApplyDetailProgressBinding::class.java.getMethod("G1", View::class.java)
                    .invoke(null, holder.itemView) as ItemContractWageApplyDetailProgressBinding).also {
                    holder.Z0(it)
                }
            } else {
                holder.S0() as ItemContractWageApplyDetailProgressBinding
            }
            // This is the position fixed when the binder was built, not the row being bound; a
            // negative value always hides the rush button.
            val currentPosition = position
            // The approve flag is compared as the string "2", unlike the integer flag used for
            // layout selection.
            binding.tvRush.visibility = if (ApplyShuiWuDetailActivity.getApproveFlag(activity) == "2" && currentPosition >= 0) {
                if (currentPosition == holder.Q0()) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
        } else if (itemType == R.layout.item_contract_wage_apply_progress_comment) {
            // Handle comment item - shows the manager's attachments
            val bean = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
            val binding = if (holder.S0() == null) {
                (ItemContractWageApplyProgressCommentBinding::class.java.getMethod("G1", View::class.java)
                    .invoke(null, holder.itemView) as ItemContractWageApplyProgressCommentBinding).also {
                    holder.Z0(it)
                }
            } else {
                holder.S0() as ItemContractWageApplyProgressCommentBinding
            }
            
            val managerList = binding.rcvAttachments
            // The attachment list is set up again on every bind, from this record's managerUrl.
            ApplyShuiWuDetailActivity.setupAttachmentList(activity, managerList, bean.managerUrl)
        }
    }

    override fun invoke(holder: BindingAdapter.BindingViewHolder) = onBind(holder)
}
