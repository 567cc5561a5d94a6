/*
 * Binds approval progress rows, choosing the work by the row's layout id. Plain progress rows show
 * or hide a rush button based on the activity's apply status and the position fixed at
 * construction. Comment rows give the record's manager URL to the activity, which fills their
 * attachment list.
 */
package com.talnolio.mobile.android.ui.wage

import android.view.View
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.databinding.ContractWageApplyProgressBinding
import com.talnolio.mobile.android.databinding.ItemContractWageApplyProgressCommentBinding

class ProgressItemBinder(private val activity: ApplyBankDetailActivity, private val position: Int) : Function1<BindingAdapter.BindingViewHolder, kotlin.Unit> {
    fun bindItem(holder: BindingAdapter.BindingViewHolder) {
        // These branches match the two layout ids that ProgressLayoutSelector returns; any other
        // view type gets no binding.
        when (holder.itemViewType) {
            R.layout.item_contract_wage_apply_detail_progress -> {
                val binding = holder.getBinding<ContractWageApplyProgressBinding>()
                // Example: with status "2" and position 0, only the first row shows tvRush; a
                // negative position hides it on every row.
                val state = activity.getApplyStatus()
                // The rush button is shown only on the item at the given position while the status is "2"
                binding.tvRush.visibility = if (state == "2" && position >= 0 && position == holder.modelPosition) View.VISIBLE else View.GONE
            }

            R.layout.item_contract_wage_apply_progress_comment -> {
                val item = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
                val binding = holder.getBinding<ItemContractWageApplyProgressCommentBinding>()
                // The activity fills the comment's nested attachment list from the URL value on
                // this record.
                activity.bindAttachmentList(binding.attachmentList, item.getManagerUrl())
            }

            else -> Unit
        }
    }

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        bindItem(holder)
    }
}
