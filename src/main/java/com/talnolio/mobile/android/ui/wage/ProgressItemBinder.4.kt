package com.talnolio.mobile.android.ui.wage

import android.view.View
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.databinding.ItemContractWageApplyDetailProgressBinding
import com.talnolio.mobile.android.databinding.ItemContractWageApplyProgressCommentBinding

class ProgressItemBinder(
    private val activity: ApplyGaiZhanDetailActivity,
    private val position: Int
) : (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * Branches on the view type chosen by ProgressItemLayoutResolver, so both must use the same
     * layout ids.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        if (holder.itemViewType == R.layout.item_contract_wage_apply_detail_progress) {
            val v = holder.getBinding<ItemContractWageApplyDetailProgressBinding>()
            // The rush button shows only for the row whose adapter position equals the position
            // given at construction, and only while approval status is "2". A negative position
            // hides it on every row.
            v.tvRush.visibility =
                if ((ApplyGaiZhanDetailActivity.getApprovalStatus(activity)) == "2"
                    && position >= 0 && position == holder.modelPosition
                ) View.VISIBLE else View.GONE
        } else if (holder.itemViewType == R.layout.item_contract_wage_apply_progress_comment) {
            val data = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
            val v = holder.getBinding<ItemContractWageApplyProgressCommentBinding>()
            // Comment rows list the record's managerUrl attachments inside their own nested list.
            ApplyGaiZhanDetailActivity.showAttachments(activity, v.rcvAttachments, data.managerUrl)
        }
    }
}
