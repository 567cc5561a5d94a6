/*
 * Supplies only the fragment_tp_device layout to its base class; view setup and data loading are
 * empty and no presenter is created.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnodor.martian.mvp.BasePresenter;

public class TpMineDeviceListFragment extends BaseFragment {

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_tp_device;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }
}
