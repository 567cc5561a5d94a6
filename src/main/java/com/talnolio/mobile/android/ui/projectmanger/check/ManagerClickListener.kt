/*
 * Click handler that reads the clicked row's MaterialPersonBean from the holder and passes it to
 * the activity's onManagerClick; the position argument is unused.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.MaterialPersonBean

class ManagerClickListener(private val activity: HoseTypeApproveActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<MaterialPersonBean>()
        activity.onManagerClick(model)
    }
}
