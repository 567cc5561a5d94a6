/*
 * Forwards a tap on a progress record's manager to the owning CheckApproveDetailActivity, passing
 * the record's managerId to its openManager.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ProjectCheckUserBean

class ProgressManagerClickListener(private val activity: CheckApproveDetailActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        onManagerClick(holder, position)
    }

    private fun onManagerClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item: ProjectCheckUserBean.ProjectApproveRecordListBean = holder.getModel()
        // The id goes through toInt first, so its value must convert to an Int.
        activity.openManager(item.managerId.toInt())
    }
}
