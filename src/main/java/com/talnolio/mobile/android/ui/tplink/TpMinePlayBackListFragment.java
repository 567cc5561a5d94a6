/*
 * A fragment that only gives BaseFragment its layout, fragment_tp_device. It returns no presenter,
 * and its view and data setup hooks do nothing.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnodor.martian.mvp.BasePresenter;

public class TpMinePlayBackListFragment extends BaseFragment {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_tp_device;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void initData() {

    }

}
