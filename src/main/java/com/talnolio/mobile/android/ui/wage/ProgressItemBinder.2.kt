package com.talnolio.mobile.android.ui.wage

import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.databinding.ItemContractWageApplyDetailProgressBinding
import com.talnolio.mobile.android.databinding.ItemContractWageApplyProgressCommentBinding

/**
 * The view type checks depend on ProgressItemLayoutSelector returning these same layout ids.
 */
internal class ProgressItemBinder(private val activity: ApplyBaoXiaoDetailActivity, private val lastIndex: Int) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    fun onBind(vh: BindingAdapter.BindingViewHolder) {
        // A negative lastIndex hides the rush button on every row. It shows only when the status
        // string is "2" and this row is at lastIndex.
        if (vh.itemViewType == R.layout.item_contract_wage_apply_detail_progress) {
            val binding = vh.getBinding<ItemContractWageApplyDetailProgressBinding>()
            // 只在审批状态为2且位于lastIndex节点时显示加急按钮
            binding.tvRush.isVisible = activity.approveStatus() == "2" && lastIndex >= 0 && lastIndex == vh.modelPosition
        } else if (vh.itemViewType == R.layout.item_contract_wage_apply_progress_comment) {
            // Comment rows load their attachments from managerUrl into the nested list on every
            // bind.
            val model = vh.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
            val binding = vh.getBinding<ItemContractWageApplyProgressCommentBinding>()
            activity.loadAttachments(binding.rcvAttachments, model.managerUrl)
        }
    }

    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        onBind(p1)
    }
}
