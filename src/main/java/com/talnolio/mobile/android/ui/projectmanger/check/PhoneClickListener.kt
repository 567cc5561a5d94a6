/*
 * Click handler that dials a number from the clicked row, picking the bean type by the row's
 * layout: progress-item rows dial the manager phone, and every other row dials the applicant
 * phone.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.HoseTypeApproveDetailsHeadBean
import com.talnolio.mobile.android.bean.MaterialPersonBean
import com.talnolio.mobile.android.utils.dialPhone

class PhoneClickListener(private val activity: HoseTypeApproveActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        if (holder.itemViewType == R.layout.adapter_house_type_progress_item) {
            val model = holder.getModel<MaterialPersonBean>()
            activity.dialPhone(model.managerPhone)
        } else {
            val model = holder.getModel<HoseTypeApproveDetailsHeadBean>()
            activity.dialPhone(model.applyPhone)
        }
    }
}
