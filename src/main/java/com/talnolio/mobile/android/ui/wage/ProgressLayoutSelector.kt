/*
 * Chooses a row layout for each approval record: a record whose flag is 2 gets the comment layout,
 * and any other flag gets the plain progress layout.
 */
package com.talnolio.mobile.android.ui.wage

import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean

object ProgressLayoutSelector : Function2<ContractWageDetailBean.ProjectApproveRecordListBean, Int, Int> {
    fun selectLayout(item: ContractWageDetailBean.ProjectApproveRecordListBean, position: Int): Int {
        // Example: flag 2 selects the comment layout, while flag 0 or 3 selects the progress
        // layout.
        return if (item.getFlag() == 2) {
            R.layout.item_contract_wage_apply_progress_comment
        } else {
            R.layout.item_contract_wage_apply_detail_progress
        }
    }

    /**
     * Returns the same result as selectLayout but reads flag through property syntax; position is
     * ignored in both.
     */
    fun getLayoutId(bean: ContractWageDetailBean.ProjectApproveRecordListBean, position: Int): Int {
        return if (bean.flag == 2) {
            R.layout.item_contract_wage_apply_progress_comment
        } else {
            R.layout.item_contract_wage_apply_detail_progress
        }
    }

    override fun invoke(t: ContractWageDetailBean.ProjectApproveRecordListBean, u: Int): Int {
        return selectLayout(t, u)
    }
}
