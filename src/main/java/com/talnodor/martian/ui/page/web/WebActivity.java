/*
 * Shows a web page whose URL and optional navigation-bar settings arrive as intent extras.
 * initData inflates the layout, applies the config to the navigation bar, attaches a client that
 * swaps failed loads for a bundled error page, then loads the URL. A configured right-hand action
 * posts a WebEvent carrying this activity and the config's tag, so listeners elsewhere handle the
 * tap. onDestroy tears down the underlying WebView.
 */
package com.talnodor.martian.ui.page.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talnolio.mobile.android.R;

import com.talnodor.martian.mvp.MartianActivity;
import com.talnodor.martian.ui.page.web.bean.WebConfigVo;
import com.talnodor.martian.ui.page.web.bean.WebEvent;
import com.talnodor.martian.ui.webview.ErrorPageWebViewClient;
import com.talnodor.martian.ui.webview.ProgressBarWebView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.event.EventPoster;

/**
 * The title given here stays unless the intent config carries a non-empty title.
 */
@NavigationBarConfig(showBack = true, titleText = "网页")
public class WebActivity extends MartianActivity<WebPresenter> implements WebContract{
    /**
     * Intent extra keys; a caller must put the serializable config and the URL string under
     * exactly these names.
     */
    private static final String EXTRA_WEB_CONFIG_VO = "WEB_CONFIG_VO";
    private static final String EXTRA_WEB_URL = "WEB_URL";
    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
    }
    private void initNavigationBar() {
        // Without a config the navigation bar keeps its defaults and gets no right-hand action.
        final WebConfigVo webConfig = (WebConfigVo) getIntent().getSerializableExtra(EXTRA_WEB_CONFIG_VO);
        if (webConfig == null) {
            return;
        }
        NavigationBar navigationBar = (NavigationBar) viewFinder.findView(R.id.navigationBar);
        if (!TextUtils.isEmpty(webConfig.getTitle())) {
            navigationBar.setTitle(webConfig.getTitle());
        }
        // An icon resource id above zero wins over right text; with neither, no action is added.
        if (webConfig.getRightSrc() > 0) {
            navigationBar.addAction(new NavigationBar.NavigationBarIcon(webConfig.getRightSrc()) {
                @Override
                public void onClick(View view) {
                    postWebEvent(webConfig);
                }
            });
        } else if (!TextUtils.isEmpty(webConfig.getRightText())) {
            navigationBar.addAction(new NavigationBar.NavigationBarItem(webConfig.getRightText(),
                    webConfig.getRightTextColor(), true) {
                @Override
                public void onClick(View view) {
                    postWebEvent(webConfig);
                }
            });
        }
    }
    /**
     * Passing this activity and the config's tag lets a subscriber tell which button was tapped
     * and act on the page.
     */
    private void postWebEvent(WebConfigVo webConfigVo) {
        EventPoster.post(new WebEvent(this, WebEvent.WebEventType.RIGHT_BUTTON_CLICK, webConfigVo.getTag()));
    }
    @Override
    protected void initData() {
        // The layout must be set before initNavigationBar and the findView calls, because both
        // look up views inside it.
        setContentView(R.layout.activity_web);
        initNavigationBar();
        ProgressBarWebView progressBarWebView = (ProgressBarWebView) viewFinder.findView(R.id.webView);
        progressBarWebView.setWebViewClient(new ErrorPageWebViewClient() {
            @Override
            public String getErrorPageUrl(String failingUrl) {
                // Every failure maps to the same local asset, whatever failingUrl was.
                return "file:///android_asset/error.html";
            }
        });
        progressBarWebView.loadUrl(getIntent().getStringExtra(EXTRA_WEB_URL));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The inner WebView is destroyed explicitly when the page closes; the null check covers a
        // wrapper without one.
        ProgressBarWebView progressBarWebView = (ProgressBarWebView) viewFinder.findView(R.id.webView);
        if (progressBarWebView.getWebView() != null) {
            progressBarWebView.getWebView().destroy();
        }
    }
}
