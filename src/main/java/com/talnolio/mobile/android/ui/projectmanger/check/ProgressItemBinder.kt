/*
 * Binds approval-progress list rows by view type: the head row gets its bean set on the binding,
 * each progress row shows or hides its rush label, and comment rows pass their attachment URL to
 * the activity. The activity's approveState is read at bind time, while the line count and current
 * position are fixed at construction, so changing them needs a new binder.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import android.view.View
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.HoseTypeApproveDetailsHeadBean
import com.talnolio.mobile.android.bean.MaterialPersonBean
import com.talnolio.mobile.android.databinding.HoseTypeProcessNameBinding
import com.talnolio.mobile.android.databinding.ItemHoustTypeApplyProgressCommentBinding
import com.talnolio.mobile.android.databinding.MaterialPersonItemBindingBase

/**
 * 审批进度列表 [BindingAdapter.onBind]：按 item 类型绑定标题行、进度行和备注行。
 */
class ProgressItemBinder(
    private val progressLineCount: Int,
    private val activity: HoseTypeApproveActivity,
    private val currentPosition: Int,
) : (BindingAdapter.BindingViewHolder) -> Unit {

    /**
     * Rows whose view type matches none of the three layouts are left untouched.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            when (holder.itemViewType) {
                R.layout.adapter_hosetype_process_name2 -> {
                    val headBean = holder.getModel<HoseTypeApproveDetailsHeadBean>()
                    val viewBinding = holder.getBinding<HoseTypeProcessNameBinding>()
                    viewBinding.headData = headBean
                }
                // Both outcomes set visibility, so a recycled holder never keeps a stale rush
                // label. With state "2", current position 2 and count 2, model position 5 shows it
                // and 6 hides it; a negative current position hides it on every row.
                R.layout.adapter_house_type_progress_item -> {
                    val viewBinding = holder.getBinding<MaterialPersonItemBindingBase>()
                    // The progress index is the model position minus the construct line count,
                    // minus one more row. For example, with a count of 2 and model position 5, the
                    // index is 5 - 2 - 1 = 2.
                    val position = holder.modelPosition - progressLineCount - 1
                    // 仅在状态为 "2" 且当前进度行与该行一致时显示催办
                    viewBinding.rushText.visibility =
                        if (activity.approveState == "2" && currentPosition >= 0 && currentPosition == position) View.VISIBLE else View.GONE
                }
                // The activity fills the row's rcvAttachments view from this bean's managerUrl.
                R.layout.item_houst_type_apply_progress_comment -> {
                    val model = holder.getModel<MaterialPersonBean>()
                    val viewBinding = holder.getBinding<ItemHoustTypeApplyProgressCommentBinding>()
                    activity.showAttachments(viewBinding.rcvAttachments, model.managerUrl)
                }
            }
    }
}
