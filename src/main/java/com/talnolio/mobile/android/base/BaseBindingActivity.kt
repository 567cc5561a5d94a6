/*
 * Sets up data binding for activity subclasses. initBinding records this activity as context,
 * inflates the subclass layout into mBinding, and then calls the subclass's initView followed by
 * the onAfterInit hook.
 */
package com.talnolio.mobile.android.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talnodor.martian.mvp.BasePresenter
import com.talnodor.martian.mvp.IView
import com.talnodor.martian.mvp.MvpModel

/**
 * base Activity
 */
abstract class BaseBindingActivity<VB : ViewDataBinding> : BaseActivity<BasePresenter<IView, MvpModel>>() {
    /**
     * Reading this before initBinding has run throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB
    protected lateinit var mContext: Context
    protected lateinit var mActivity: AppCompatActivity

    override fun initBinding(savedInstanceState: Bundle?) {
        // These are assigned before initView, so subclasses can use mContext and mActivity there.
        mContext = this
        mActivity = this
        // Inflates getLayoutId() as the content view; must run before initView, which relies on
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        initView(savedInstanceState)
        onAfterInit()
    }
    /**
     * 在 [initView] 之后的回调
     */
    open fun onAfterInit() {}
    abstract fun getLayoutId(): Int
    /**
     * Subclasses get no presenter from this base unless they override this method.
     */
    override fun createPresenter(): BasePresenter<IView, MvpModel>? =null
    abstract override fun initView(savedInstanceState: Bundle?)
    override fun initListener() {}

}
