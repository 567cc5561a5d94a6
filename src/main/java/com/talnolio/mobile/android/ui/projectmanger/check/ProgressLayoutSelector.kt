/*
 * Chooses each approval record's row layout from its flag. A flag of 2 selects the comment layout,
 * and any other value selects the plain progress layout. The position is ignored.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ProjectCheckUserBean

object ProgressLayoutSelector :
    Function2<ProjectCheckUserBean.ProjectApproveRecordListBean, Int, Int> {
    override fun invoke(
        data: ProjectCheckUserBean.ProjectApproveRecordListBean,
        position: Int
    ): Int =
        when (data.flag) {
            2 -> R.layout.item_check_approve_progress_comment
            else -> R.layout.item_check_approve_detail_progress
        }
}
