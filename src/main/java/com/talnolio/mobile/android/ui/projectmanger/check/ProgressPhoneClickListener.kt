/*
 * Dials the manager of a tapped progress record: invoke reads the row's approve record model and
 * passes its managerPhone to dialPhone on the stored activity.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ProjectCheckUserBean
import com.talnolio.mobile.android.utils.dialPhone

class ProgressPhoneClickListener(private val activity: CheckApproveDetailActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        onPhoneClick(holder, position)
    }

    private fun onPhoneClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item: ProjectCheckUserBean.ProjectApproveRecordListBean = holder.getModel()
        // dialPhone is an imported extension function, so the activity is its receiver.
        activity.dialPhone(item.managerPhone)
    }
}
