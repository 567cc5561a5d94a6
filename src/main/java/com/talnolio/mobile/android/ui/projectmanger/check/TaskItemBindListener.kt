/*
 * Binds one task row by taking the ConstructListBean at the holder's layout position, setting its
 * employmentType to the constructor's type, and giving it to the row's data binding, which is
 * created once per holder and then reused.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ConstructListBean
import com.talnolio.mobile.android.databinding.ItemCheckApproveTaskListBinding

class TaskItemBindListener(private val list: List<ConstructListBean>?, private val type: Int) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        bindTaskItem(holder)
    }

    private fun bindTaskItem(holder: BindingAdapter.BindingViewHolder) {
        // With a null list, data stays null and the row is bound to null.
        val data: ConstructListBean? = list?.get(holder.layoutPosition)
        data?.employmentType = type
        val binding = if (holder.viewBinding == null) {
            ItemCheckApproveTaskListBinding.bind(holder.itemView).also {
                holder.viewBinding = it
            }
        } else {
            holder.viewBinding as ItemCheckApproveTaskListBinding
        }
        binding.constructListBean = data
    }
}
