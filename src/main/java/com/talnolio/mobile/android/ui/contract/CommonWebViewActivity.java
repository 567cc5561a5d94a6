/*
 * Opens a contract preview page whose bar is set by the NavigationBarConfig annotation, then loads
 * the URL from the "pdf" intent extra into a TBSWebView. With no extra, the page stays blank. On
 * teardown the web view is removed from its parent layout and destroyed before the activity's own
 * onDestroy runs.
 */
package com.talnolio.mobile.android.ui.contract;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.TBSWebView;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;

/**
 * Shows a contract file (the "pdf" extra, a URL) in the X5 web view.
 */
@NavigationBarConfig(leftSrc = R.mipmap.image_back_row, backgroundColor = R.color.white, titleColor = R.color.black,
        titleText = "合同预览")
public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.x5WebView)
    TBSWebView x5WebView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Returns no presenter; the screen's only work is loading the URL in initView.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common_web_view);
        // The bar is set up after setContentView, because the layout that holds it must be in
        // place first.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        String url = getIntent().getStringExtra("pdf");
        // A missing extra skips loading instead of handing null to loadUrl.
        if (url != null) {
            x5WebView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is taken out of rl_root before destroy, and both happen before
        // super.onDestroy, so it is no longer in the view hierarchy when its resources are
        // released.
        rlRoot.removeView(x5WebView);
        x5WebView.destroy();
        super.onDestroy();
    }
}
