/*
 * Shows the about page with its annotated navigation bar titled 关于我们 and a light status bar. The
 * version text is the installed package's versionName with a leading V.
 */
package com.talnolio.mobile.android.ui.main;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;

/**
 * About page opened from the settings: app name and installed version.
 */
@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleColor = R.color.black, titleText = "关于我们")
public class AboutActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
        NavigationBarUtils.initNavigationBar(this, findViewById(R.id.navigationBar));
        StatusBarUtils.setLightMode(this, true);
        TextView tvVersion = findViewById(R.id.tv_version);
        try {
            // For a versionName of 1.2.0 the text reads V1.2.0. getPackageInfo throws a checked
            // exception, so it must be caught; in that case the version text is left empty.
            tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("");
        }
    }
}
