package com.talnolio.mobile.android.ui.wage

import android.view.View
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.databinding.ItemContractWageApplyDetailProgressBinding
import com.talnolio.mobile.android.databinding.ItemContractWageApplyProgressCommentBinding
import com.talnolio.mobile.android.bean.ContractWageDetailBean

/**
 * 流程记录绑定处理
 */
class ProgressItemBinder(
    private val activity: ApplyJieKuanDetailActivity,
    private val position: Int,
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        // Dispatches on the layout id chosen by ProgressLayoutSelector, so both selectors must
        // return the same layout constants.
        when (onBind.itemViewType) {
            R.layout.item_contract_wage_apply_detail_progress -> {
                val binding = onBind.getBinding<ItemContractWageApplyDetailProgressBinding>()
                // 仅在状态为 "2" 且为指定位置的记录上显示催办按钮
                val rushShow = (activity.applyStatus == "2") && position >= 0 && position == onBind.modelPosition
                // GONE rather than INVISIBLE, so hidden rows take no space and recycled holders
                // reset.
                binding.tvRush.visibility = if (rushShow) View.VISIBLE else View.GONE
            }

            R.layout.item_contract_wage_apply_progress_comment -> {
                val model = onBind.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
                val binding = onBind.getBinding<ItemContractWageApplyProgressCommentBinding>()
                // Comment rows fill their own nested list from this record's managerUrl.
                ApplyJieKuanDetailActivity.setManagerAttachments(activity, binding.rcvAttachments, model.managerUrl)
            }
        }
    }
}
