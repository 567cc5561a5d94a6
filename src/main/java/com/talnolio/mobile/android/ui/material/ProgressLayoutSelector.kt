/*
 * Chooses the row layout for approval records. Every record and position maps to the single
 * comment layout, which is the view type ProgressItemBinder checks before binding.
 */
package com.talnolio.mobile.android.ui.material

import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean

/**
 * 审批流程评论项的布局选择器：始终返回 item_material_apply_progress_comment。
 */
object ProgressLayoutSelector : (ContractWageDetailBean.ProjectApproveRecordListBean, Int) -> Int {
    override fun invoke(bean: ContractWageDetailBean.ProjectApproveRecordListBean, index: Int): Int {
        return R.layout.item_material_apply_progress_comment
    }
}
