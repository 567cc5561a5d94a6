/*
 * Bind callback for material-info rows. It turns the item's comma-separated fileUrl into a list of
 * paths and hands them to the detail activity's setImage together with the row's imageList view.
 */
package com.talnolio.mobile.android.ui.material

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.MaterApplyDetail
import com.talnolio.mobile.android.databinding.ItemMaterialDetailMaterialInfoListBinding

class MaterialInfoBinder(private val activity: MaterialApplyDetailActivity) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val itemModel = holder.getModel<MaterApplyDetail.ProjectMaterialApplyJsonListBean.ProjectMateApplyDetailListBean>()
        val binding = holder.getBinding<ItemMaterialDetailMaterialInfoListBinding>()

        // A null fileUrl skips the images. Otherwise "a,b" gives ["a","b"], and an empty string
        // gives [""], which still passes the check below.
        val imagePaths = itemModel.fileUrl?.split(",")?.toList()
        if (imagePaths != null && imagePaths.isNotEmpty()) {
            activity.setImage(binding.imageList, imagePaths)
        }
    }
}
