/*
 * Binds approval-progress rows by view type. A progress row shows or hides tvRush. A comment row
 * passes its attachmentList view and the record's managerUrl to the activity's bindAttachments.
 * Other view types are left untouched.
 */
package com.talnolio.mobile.android.ui.wage

import android.view.View
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.databinding.ContractWageApplyProgressBinding
import com.talnolio.mobile.android.databinding.ItemContractWageApplyProgressCommentBinding

class ProgressBind(private val activity: ApplyHeTongDetailActivity, private val position: Int) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        if (p1.itemViewType == R.layout.item_contract_wage_apply_detail_progress) {
            val binding = p1.getBinding<ContractWageApplyProgressBinding>()
            // tvRush shows only when applyStatus is "2" and this row's modelPosition equals the
            // given position. For example, position 3 shows it on model 3 alone, and any negative
            // position hides it everywhere.
            val isShowRush = activity.applyStatus == "2" && position >= 0 && position == p1.modelPosition
            binding.tvRush.visibility = if (isShowRush) View.VISIBLE else View.GONE
        } else if (p1.itemViewType == R.layout.item_contract_wage_apply_progress_comment) {
            val data = p1.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
            val binding = p1.getBinding<ItemContractWageApplyProgressCommentBinding>()
            activity.bindAttachments(binding.attachmentList, data.managerUrl)
        }
    }
}
