/*
 * Picks each approval record's row layout from its flag, ignoring position.
 */
package com.talnolio.mobile.android.ui.wage

import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean

object ProgressItemLayoutResolver :
    (ContractWageDetailBean.ProjectApproveRecordListBean, Int) -> Int {
    override fun invoke(data: ContractWageDetailBean.ProjectApproveRecordListBean, position: Int): Int {
        // Only flag 2 gets the comment layout; any other value, e.g. 1, gets the progress layout.
        return if (data.flag == 2) {
            R.layout.item_contract_wage_apply_progress_comment
        } else {
            R.layout.item_contract_wage_apply_detail_progress
        }
    }
}
