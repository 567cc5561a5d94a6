/*
 * Chooses each approval record's row layout from the record's flag alone, ignoring the position.
 */
package com.talnolio.mobile.android.ui.wage

import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean

internal object ProgressItemLayoutSelector : Function2<ContractWageDetailBean.ProjectApproveRecordListBean, Int, Int> {
    fun getItemLayout(item: ContractWageDetailBean.ProjectApproveRecordListBean, position: Int): Int {
        // Example: a flag of 2 gives the comment row; any other value, such as 0 or 1, gives the
        // progress row.
        return if (item.flag == 2) {
            R.layout.item_contract_wage_apply_progress_comment
        } else {
            R.layout.item_contract_wage_apply_detail_progress
        }
    }

    override fun invoke(p1: ContractWageDetailBean.ProjectApproveRecordListBean, p2: Int): Int = getItemLayout(p1, p2)
}
