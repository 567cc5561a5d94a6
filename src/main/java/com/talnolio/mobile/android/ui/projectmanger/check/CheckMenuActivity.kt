/*
 * Shows an approval menu whose buttons each open a follow-up screen carrying a string "type"
 * extra. getLayoutId supplies the layout, initView styles the navigation and status bars, and
 * initListener binds each of the eight buttons to one open method. Each open method starts its
 * activity through ActivityUtils and hands the new Intent to a matching put method that adds the
 * extra. Seven buttons lead to ProjectCheckActivity with types "1" to "4" and "6" to "8", and the
 * materials button leads to MaterialActivity with type "5".
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import android.content.Intent
import android.os.Bundle
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.base.BaseBindingActivity
import com.talnolio.mobile.android.databinding.ActivityCheckMenuBinding2
import com.talnolio.mobile.android.ui.material.MaterialActivity
import com.talnolio.mobile.android.utils.NavigationBarUtils
import com.talnolio.mobile.android.utils.StatusBarUtils
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig
import com.talnodor.martian.utils.ActivityUtils
import com.talnodor.martian.utils.rxjava.RxClickUtils

/**
 *    desc   : 审批
 */
@NavigationBarConfig(
    titleText = "审批",
    titleColor = R.color.black,
    backgroundColor = R.color.white,
    leftSrc = R.mipmap.image_back_row
)
class CheckMenuActivity : BaseBindingActivity<ActivityCheckMenuBinding2>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_check_menu
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The navigation bar view is read from mBinding, so the binding must already be set up
        // when initView runs.
        NavigationBarUtils.initNavigationBar(this, mBinding.navigationBar)
        StatusBarUtils.setLightMode(this, true)
    }

    fun initEvent() {
    }

    /**
     * 点击事件
     */
    override fun initListener() {
        super.initListener()
        // Each line pairs a layout view with a method reference, and the pairing is not in numeric
        // order: acceptanceCheck opens type "2" while houseType opens type "1". To change a
        // button's target, edit its line here rather than the put methods.
        RxClickUtils.bindClicks(this::openMaterialPage, mBinding.materials)
        RxClickUtils.bindClicks(this::openProjectCheckWithType2, mBinding.acceptanceCheck)
        RxClickUtils.bindClicks(this::openProjectCheckWithType1, mBinding.houseType)
        RxClickUtils.bindClicks(this::openProjectCheckWithType3, mBinding.expenseByDianGong)
        RxClickUtils.bindClicks(this::openProjectCheckWithType4, mBinding.expenseByFenbao)
        RxClickUtils.bindClicks(this::openProjectCheckWithType6, mBinding.supplierByCaiGou)
        RxClickUtils.bindClicks(this::openProjectCheckWithType7, mBinding.supplierByFukuan)
        RxClickUtils.bindClicks(this::openProjectCheckWithType8, mBinding.jiekuanApply)
    }

    /**
     *进入物料
     */
    private fun openMaterialPage(o: Any) {
        // The lambda receives the Intent that ActivityUtils builds, so the extra is added before
        // the launch; "5" is the only type sent to MaterialActivity and is not used for
        // ProjectCheckActivity.
        ActivityUtils.startActivity(MaterialActivity::class.java) { putMaterialType(it) }
    }

    /**
     * The value is stored as a String, not an Int, so the receiving screen must read it with
     * getStringExtra; getIntExtra would return its default instead.
     */
    private fun putMaterialType(intent: Intent) {
        intent.putExtra(
            "type",
            "5"
        )
    }

    /**
     * The click value o is never read; only the click itself matters, and every open method below
     * follows the same shape.
     */
    private fun openProjectCheckWithType6(o: Any) {
        ActivityUtils.startActivity(ProjectCheckActivity::class.java) { putType6Extra(it) }
    }

    private fun putType6Extra(intent: Intent) {
        intent.putExtra(
            "type",
            "6"
        )
    }

    private fun openProjectCheckWithType7(o: Any) {
        ActivityUtils.startActivity(ProjectCheckActivity::class.java) { putType7Extra(it) }
    }

    private fun putType7Extra(intent: Intent) {
        intent.putExtra(
            "type",
            "7"
        )
    }

    private fun openProjectCheckWithType8(o: Any) {
        ActivityUtils.startActivity(ProjectCheckActivity::class.java) { putType8Extra(it) }
    }

    private fun putType8Extra(intent: Intent) {
        intent.putExtra(
            "type",
            "8"
        )
    }

    private fun openProjectCheckWithType2(o: Any) {
        ActivityUtils.startActivity(ProjectCheckActivity::class.java) { putType2Extra(it) }
    }

    private fun putType2Extra(intent: Intent) {
        intent.putExtra(
            "type",
            "2"
        )
    }


    private fun openProjectCheckWithType1(o: Any) {
        ActivityUtils.startActivity(ProjectCheckActivity::class.java) { putType1Extra(it) }
    }

    private fun putType1Extra(intent: Intent) {
        intent.putExtra(
            "type",
            "1"
        )
    }


    private fun openProjectCheckWithType3(o: Any) {
        ActivityUtils.startActivity(ProjectCheckActivity::class.java) { putType3Extra(it) }
    }

    private fun putType3Extra(intent: Intent) {
        intent.putExtra(
            "type",
            "3"
        )
    }

    private fun openProjectCheckWithType4(o: Any) {
        ActivityUtils.startActivity(ProjectCheckActivity::class.java) { putType4Extra(it) }
    }

    private fun putType4Extra(intent: Intent) {
        intent.putExtra(
            "type",
            "4"
        )
    }
}
