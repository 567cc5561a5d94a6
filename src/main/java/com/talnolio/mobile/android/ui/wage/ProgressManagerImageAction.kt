/*
 * Click handler for an approval-record row that opens ScanImageActivity with the manager image URL
 * as the "path" extra.
 */
package com.talnolio.mobile.android.ui.wage

import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnodor.martian.utils.ActivityUtils

/**
 * 点击打开项目经理的图片
 */
object ProgressManagerImageAction : (BindingAdapter.BindingViewHolder, Int) -> Unit{
    /**
     * A single object serves every row because it holds no state, and it starts the screen through
     * ActivityUtils instead of a held activity.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
        ActivityUtils.startActivity(ScanImageActivity::class.java) { intent ->
            intent.putExtra("path",model.managerUrl)
        }
    }

}
