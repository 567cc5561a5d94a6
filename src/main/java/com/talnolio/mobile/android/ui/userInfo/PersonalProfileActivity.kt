/*
 * Shows the signed-in worker's profile. initView moves the navigation bar below a transparent
 * status bar with dark icons and registers one list item type. initData loads the worker detail
 * for the stored user id. On success it binds the result to the layout and to the list's only row.
 * The loading dialog opens before the request and closes on either outcome.
 */
package com.talnolio.mobile.android.ui.userInfo

import android.os.Bundle
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.api.ContractRequests
import com.talnolio.mobile.android.base.BaseBindingActivity
import com.talnolio.mobile.android.bean.SelectWorkerDetail
import com.talnolio.mobile.android.databinding.ActivityPersonalProfileBinding
import com.talnolio.mobile.android.utils.NavigationBarUtils
import com.talnolio.mobile.android.utils.StatusBarUtils
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig
import com.talnodor.martian.utils.PreferenceUtils
import com.talnodor.martian.utils.ToastUtils
import core.module.net.http.HttpCallback

/**
 * 个人档案: the signed-in worker's profile (worker/selectWorkerDetail) at the head of the list.
 * Started by MineBFragment and MineCFragment without extras.
 */
@NavigationBarConfig(
    titleText = "个人档案",
    titleColor = R.color.black,
    backgroundColor = R.color.white,
    leftSrc = R.mipmap.image_back_row
)
class PersonalProfileActivity : BaseBindingActivity<ActivityPersonalProfileBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_personal_profile

    override fun initView(savedInstanceState: Bundle?) {
        // The bar grows by the status bar height, and the true flag asks setLightMode for dark
        // icons over the white bar.
        NavigationBarUtils.initNavigationBar(this, mBinding.navigationBar)
        StatusBarUtils.setLightMode(this, true)
        mBinding.projectRecyclerView.linear().setup {
            // Only SelectWorkerDetail models have a registered layout in this list.
            addType<SelectWorkerDetail>(R.layout.adapter_project_experience_headtype)
        }
    }

    override fun initData() {
        showLoading()
        // The user id is read from preferences as an int and sent as its decimal string, so 42
        // becomes "42".
        ContractRequests.loadWorkerDetail(PreferenceUtils.getInt(R.string.key_userId).toString(),
            object : HttpCallback<SelectWorkerDetail>() {
                override fun onNext(t: SelectWorkerDetail) {
                    dialogDismiss()
                    mBinding.setWorkerDetail(t)
                    // The list holds exactly one model, which is the same object bound to the
                    // layout above.
                    mBinding.projectRecyclerView.models = listOf(t)
                }

                override fun onError(code: Int, msg: String?) {
                    dialogDismiss()
                    // On failure the layout and list keep their empty state, and only the message
                    // is shown.
                    ToastUtils.show(msg)
                }
            })
    }
}
