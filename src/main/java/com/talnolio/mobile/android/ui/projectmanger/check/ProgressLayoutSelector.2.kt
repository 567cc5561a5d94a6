package com.talnolio.mobile.android.ui.projectmanger.check

import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.MaterialPersonBean

/** 根据 flag 选择审批进度 item 的布局。 */
object ProgressLayoutSelector :
    (com.talnolio.mobile.android.bean.MaterialPersonBean, Int) -> Int {

    private fun layoutForItem(model: MaterialPersonBean, position: Int): Int {
        // Only flag 2 maps to the comment layout; every other flag value, including 0 and
        // negatives, falls through to the plain progress row.
        return if (model.flag == 2) {
            R.layout.item_houst_type_apply_progress_comment
        } else {
            R.layout.item_material_apply_detail_progress
        }
    }

    override fun invoke(model: MaterialPersonBean, position: Int) = layoutForItem(model, position)
}
