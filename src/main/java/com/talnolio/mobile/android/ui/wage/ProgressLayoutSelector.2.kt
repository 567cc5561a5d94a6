/*
 * Picks the row layout for an approval record from its flag alone, ignoring the position argument.
 */
package com.talnolio.mobile.android.ui.wage

import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean

private object ProgressLayoutSelector : (ContractWageDetailBean.ProjectApproveRecordListBean, Int) -> Int {
    override fun invoke(p1: ContractWageDetailBean.ProjectApproveRecordListBean, p2: Int): Int {
        // Flag 2 selects the comment layout; every other value, such as 0 or 1, gets the progress
        // layout.
        return if (p1.flag == 2) {
            R.layout.item_contract_wage_apply_progress_comment
        } else {
            R.layout.item_contract_wage_apply_detail_progress
        }
    }
}
