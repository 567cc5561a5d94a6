/*
 * Bind callback for progress rows that shows tvRush on at most one row: the row whose adapter
 * position equals the constructor position, and only while the activity's id is "2".
 */
package com.talnolio.mobile.android.ui.material

import android.view.View
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.databinding.ItemMaterialApplyDetailProgressBinding

class ProgressBinder(private val activity: MaterialApplyDetailActivity, private val position: Int) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Rows of any other view type are left untouched.
        when (holder.itemViewType) {
            R.layout.item_material_apply_detail_progress -> {
                val binding = holder.getBinding<ItemMaterialApplyDetailProgressBinding>()

                // A negative position, such as -1, hides tvRush on every row.
                binding.tvRush.visibility = if (activity.id == "2" && position >= 0 && position == holder.modelPosition) View.VISIBLE else View.GONE
            }
        }
    }
}
