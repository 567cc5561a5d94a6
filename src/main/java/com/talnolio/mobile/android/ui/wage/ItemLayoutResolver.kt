/*
 * Picks a row layout for each approval record from its flag alone; the position is not used.
 */
package com.talnolio.mobile.android.ui.wage

import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.HourlyWageDetailBean.ProjectApproveRecordListBean

object ItemLayoutResolver : Function2<ProjectApproveRecordListBean, Int, Int> {
    override fun invoke(item: ProjectApproveRecordListBean, position: Int): Int {
        // flag 2 gives the comment layout; any other value, e.g. 0 or 1, gives the progress
        // layout.
        return if (
            item.flag
            == 2
        ) {
            R.layout.item_wage_apply_progress_comment
        } else {
            R.layout.item_wage_apply_detail_progress
        }
    }
}
