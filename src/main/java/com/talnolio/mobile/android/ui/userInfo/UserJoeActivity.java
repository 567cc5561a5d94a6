/*
 * Offers a choice between two profile screens. Tapping the worker layout opens WorkerInfoActivity,
 * and tapping the company layout opens CompanyUserInfoActivity.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

public class UserJoeActivity extends BaseActivity {
    @BindView(R.id.layout_worker)
    LinearLayout layoutWorker;
    @BindView(R.id.layout_company)
    LinearLayout layoutCompany;
    @BindView(R.id.layout_head)
    LinearLayout layout_head;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
       setContentView(R.layout.activity_user_joe);
    }

    /**
     * The navigation bar and the light status bar are applied on every resume, not once in
     * initView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NavigationBarUtils.initNavigationBar(this, layout_head);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void initListener() {
        // Only the target classes are given here, with no intent extras; CompanyUserInfoActivity
        // treats a missing type extra as 0.
        RxClickUtils.bindClicks(v -> {
            ActivityUtils.startActivity(WorkerInfoActivity.class);
        }, layoutWorker);
        RxClickUtils.bindClicks(v -> {
            ActivityUtils.startActivity(CompanyUserInfoActivity.class);
        }, layoutCompany);
    }


}
