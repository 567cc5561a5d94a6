/*
 * Picks the row layout for a flow record from its flag, ignoring position.
 */
package com.talnolio.mobile.android.ui.wage

import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean

/**
 * 流程记录布局选择器
 */
object ProgressLayoutSelector : Function2<ContractWageDetailBean.ProjectApproveRecordListBean, Int, Int> {
    override fun invoke(data: ContractWageDetailBean.ProjectApproveRecordListBean, _position: Int): Int =
        if (data.flag == 2) {
            R.layout.item_contract_wage_apply_progress_comment
        } else {
            R.layout.item_contract_wage_apply_detail_progress
        }
}
