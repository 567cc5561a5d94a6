/*
 * Chooses a row layout for each approval record from its flag, and the index is never used.
 */
package com.talnolio.mobile.android.ui.wage

import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ApproveProgressBean

object ProgressLayoutResolver {
    fun resolveLayout(record: ApproveProgressBean, index: Int): Int {
        // Only flag 2 gives the comment layout. For example, flag 0, 1 or 3 all get the progress
        // layout.
        return if (record.flag == 2) {
            R.layout.item_supplier_payment_apply_detail_comment
        } else {
            R.layout.item_supplier_payment_apply_detail_progress
        }
    }
}
