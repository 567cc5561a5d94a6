package com.talnolio.mobile.android.ui.wage

import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean

/**
 * Selects layout based on the record flag:
 * - flag == 2: comment layout
 * - flag != 2: progress layout
 */
object ProgressLayoutSelector : (ContractWageDetailBean.ProjectApproveRecordListBean, Int) -> Int {
    /**
     * Only an integer flag of exactly 2 gets the comment layout; any other value, including
     * unexpected ones, falls back to the progress layout.
     */
    fun getLayoutId(bean: ContractWageDetailBean.ProjectApproveRecordListBean, position: Int): Int {
        return if (bean.flag == 2) {
            R.layout.item_contract_wage_apply_progress_comment
        } else {
            R.layout.item_contract_wage_apply_detail_progress
        }
    }

    /**
     * These layout ids are the view types that ProgressBinder branches on.
     */
    override fun invoke(bean: ContractWageDetailBean.ProjectApproveRecordListBean, position: Int): Int =
        getLayoutId(bean, position)
}
