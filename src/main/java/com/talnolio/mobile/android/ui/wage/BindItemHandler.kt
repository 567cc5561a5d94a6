/*
 * Binds the two kinds of approval-record rows in a BRV BindingAdapter list, choosing the branch by
 * holder.itemViewType, which equals one of the two layout ids ItemLayoutResolver returns. Progress
 * rows show or hide tvRush, and comment rows pass the record's managerUrl to the activity's
 * attachment list. In both branches the view binding is built once per holder through the binding
 * class's static bind method, stored on holder.viewBinding, and cast back on later binds.
 */
package com.talnolio.mobile.android.ui.wage

import android.view.View
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.HourlyWageDetailBean.ProjectApproveRecordListBean
import com.talnolio.mobile.android.databinding.ItemWageApplyDetailProgressBinding
import com.talnolio.mobile.android.databinding.ItemWageApplyProgressCommentBinding

/**
 * position is the single row index that may show tvRush; a negative value means no row shows it.
 */
class BindItemHandler(
    private val activity: HourlyWorkerWageApproveDetailActivity,
    private val position: Int,
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        if (
            holder.itemViewType
            == R.layout.item_wage_apply_detail_progress
        ) {
            val binding: ItemWageApplyDetailProgressBinding
            // Create the view binding through its static bind method on first use
            if (holder.viewBinding == null) {
                binding =
                    (
                        ItemWageApplyDetailProgressBinding::class.java.getMethod(
                            "bind",
                            View::class.java,
                        ).invoke(
                            null,
                            holder.itemView,
                        )
                            as ItemWageApplyDetailProgressBinding
                    )
                // Caching the binding on the holder means the reflective bind lookup runs only once
                // per view.
                holder.viewBinding = binding
            } else {
                // The cast holds only because each holder keeps one itemViewType, so a cached
                // binding always belongs to this layout.
                binding = (holder.viewBinding as ItemWageApplyDetailProgressBinding)
            }
            // Visible only when activity.id is "2" and this row's modelPosition equals position;
            // e.g. position 3 shows tvRush on row 3 only, and position -1 hides it everywhere.
            // Setting GONE in every other case stops a recycled view keeping VISIBLE from an
            // earlier row.
            binding.tvRush.visibility =
                if (
                    activity.id == "2" &&
                    position >= 0 &&
                    position == holder.modelPosition
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else if (
            holder.itemViewType
            == R.layout.item_wage_apply_progress_comment
        ) {
            // The model is read before the binding is resolved; only the comment branch needs it.
            val model = holder.getModel<ProjectApproveRecordListBean>()
            val binding: ItemWageApplyProgressCommentBinding
            // Same create-once-then-cache step as the progress branch, for the comment layout's
            // binding.
            if (holder.viewBinding == null) {
                binding =
                    (
                        ItemWageApplyProgressCommentBinding::class.java.getMethod(
                            "bind",
                            View::class.java,
                        ).invoke(
                            null,
                            holder.itemView,
                        )
                            as ItemWageApplyProgressCommentBinding
                    )
                holder.viewBinding = binding
            } else {
                binding =
                    (
                        holder.viewBinding
                            as ItemWageApplyProgressCommentBinding
                    )
            }
            // Each bind pushes this record's managerUrl into the row's own rcvAttachments list
            // through the activity.
            activity.setAttachmentData(binding.rcvAttachments, model.managerUrl)
        }
    }
}
