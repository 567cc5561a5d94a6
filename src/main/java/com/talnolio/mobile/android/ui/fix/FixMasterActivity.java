/*
 * Offers two image buttons that each open a different post screen through ActivityUtils.
 * Navigation bar and status bar setup run in onResume rather than initView, so they are applied
 * again every time the screen returns to the foreground.
 */
package com.talnolio.mobile.android.ui.fix;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

@NavigationBarConfig(
        titleText = "业主服务",
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black
)
public class FixMasterActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.image_one)
    ImageView imageOne;
    @BindView(R.id.image_two)
    ImageView imageTwo;

    @Override
    protected void initListener() {
        // The lambda ignores its click argument; each tap starts a new activity instance.
        RxClickUtils.bindClicks(o -> {
            ActivityUtils.startActivity(MasterFixPostActivity.class);
        }, imageOne);


        RxClickUtils.bindClicks(o -> {
            ActivityUtils.startActivity(MasterSelfFixPostActivity.class);
        }, imageTwo);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fix_master);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The navigation bar configuration comes from the class annotation above.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
