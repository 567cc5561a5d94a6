/*
 * Shows the detail screen for one borrow day. The layout holds a navigation bar and four text
 * views for the name, the daily amount, the date and a reason, each bound through an annotated
 * field. Setup only lays out the screen and styles the bars, and nothing here fills the text
 * views.
 */
package com.talnolio.mobile.android.ui.Income;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;

@NavigationBarConfig(titleText = "2020-3-12",backgroundColor = R.color.white,titleColor = R.color.black,leftSrc = R.mipmap.image_back_row)
public class BorrowDayInfoActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_borrow_name)
    TextView tvBorrowName;
    @BindView(R.id.tv_day_rmb)
    TextView tvDayRmb;
    @BindView(R.id.tv_month_date)
    TextView tvMonthDate;
    @BindView(R.id.tv_month_reason)
    TextView tvMonthReason;
    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before the navigation bar and status bar are styled, because both
        // act on views in this window.
        setContentView(R.layout.activity_borrow_day_info);
        NavigationBarUtils.initNavigationBar(this,navigationbar);
        StatusBarUtils.setLightMode(this,true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
