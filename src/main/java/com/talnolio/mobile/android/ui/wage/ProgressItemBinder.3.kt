package com.talnolio.mobile.android.ui.wage

import android.view.View
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.databinding.ItemContractWageApplyDetailProgressBinding
import com.talnolio.mobile.android.databinding.ItemContractWageApplyProgressCommentBinding
import com.talnolio.mobile.android.utils.widget.MyRecyclerView

/**
 * Binds progress rows by view type; position is fixed when the binder is created, so a new binder
 * is needed when it changes.
 */
private class ProgressItemBinder(
    private val activity: ApplyFaPiaoDetailActivity,
    private val position: Int
) : (BindingAdapter.BindingViewHolder) -> Unit {
    fun bindProgressItem(onBind: BindingAdapter.BindingViewHolder) {
        when {
            onBind.itemViewType == R.layout.item_contract_wage_apply_detail_progress -> {
                val binding: ItemContractWageApplyDetailProgressBinding = onBind.getBinding()
                // The rush button is shown only on the record at the given position
                val show = activity.reviewCompany == "2" && position >= 0 && position == onBind.modelPosition
                binding.tvRush.visibility = if (show) View.VISIBLE else View.GONE
            }
            // Comment rows show the manager's attachments from managerUrl in the nested list.
            onBind.itemViewType == R.layout.item_contract_wage_apply_progress_comment -> {
                val model = onBind.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
                val binding: ItemContractWageApplyProgressCommentBinding = onBind.getBinding()
                val attachmentList: MyRecyclerView = binding.rcvAttachments
                activity.showManagerComment(attachmentList, model.managerUrl)
            }
        }
    }

    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        bindProgressItem(p1)
    }
}
