/*
 * Binds approval-comment rows. If a holder uses the comment layout, it reuses or creates the row's
 * view binding and passes the attachment list view and the record's url to the activity. Holders
 * of any other view type are left untouched.
 */
package com.talnolio.mobile.android.ui.material

import android.view.View
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.databinding.ProgressCommentItemBinding

/**
 * 流程项（ProjectApproveRecordListBean）item 绑定器：负责渲染评论项中的附件 RecyclerView。
 */
class ProgressItemBinder(private val activity: MaterialApplyDetailActivity) :
    (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        bindItem(holder)
    }

    private fun bindItem(holder: BindingAdapter.BindingViewHolder) {
        // 流程评论分支：渲染附件列表
        if (holder.itemViewType == R.layout.item_material_apply_progress_comment) {
            val bean = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()

            // 复用已缓存的 binding，否则通过反射创建并缓存
            val binding = holder.viewBinding as ProgressCommentItemBinding? ?: run {
                // Reflection calls the generated static bind(View). Storing the result on the
                // holder lets later binds of the same row skip this step.
                val vb = ProgressCommentItemBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as ProgressCommentItemBinding
                holder.viewBinding = vb
                vb
            }

            activity.setAttachmentData(binding.rcvAttachments, bean.url)
        }
    }
}
