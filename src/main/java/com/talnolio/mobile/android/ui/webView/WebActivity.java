/*
 * Shows a web page in a WebView, taking its title and URL from the launching Intent. initView
 * configures the WebView, records push parameters when present, loads the URL and adds a share
 * action to the navigation bar. The chrome client reports back through showFileChooser,
 * startFileChooser and setPageTitle, and onActivityResult hands the picked file to whichever
 * chooser callback is pending. currentUrl keeps the last URL passed to loadUrl for reloadUrl and
 * getCurrentUrl. The WebView is paused, resumed and destroyed along with the activity.
 */
package com.talnolio.mobile.android.ui.webView;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.JobInfoBean;
import com.talnolio.mobile.android.recruit.JobInfoApi;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.SharePopupWindow;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.umeng.socialize.UMShareAPI;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;

import core.module.net.http.HttpCallback;

@NavigationBarConfig(leftSrc = R.mipmap.image_back_gray_row,
        backgroundColor = R.color.white,
        titleText = "web", titleColor = R.color
        .color333333)
public class WebActivity extends BaseActivity<WebPresenter> implements WebPageView,
        WebChromeClient.WebChromeCallback {

    /**
     * Both chooser paths share this request code, so onActivityResult answers every callback that
     * is pending.
     */
    private final static int REQUEST_CODE_FILE_CHOOSER = 0;
    public final static String KEY_WEB_TITLE = "webTitle";
    public final static String KEY_WEB_URL = "webUrl";
    public final static String KEY_JPUSH = "jpush";
    @BindView(R.id.wv_webView)
    WebView mWebView;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    /**
     * Single-Uri callback from startFileChooser; cleared after one delivery.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Array callback from showFileChooser; cleared after one delivery.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Starts empty, so reloadUrl before any load does nothing, because loadUrl skips empty URLs.
     */
    private String currentUrl = "";
    private String title;

    /**
     * Looks up a public no-argument WebView method by name and invokes it; a missing method or a
     * thrown exception is logged rather than propagated.
     */
    private void invokeWebViewMethod(String method) {

        if (mWebView != null) {
            try {
                WebView.class.getMethod(method).invoke(mWebView);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }

    }

    private void loadJobInfo() {
        JobInfoApi.getRecruitInfo(new HttpCallback<JobInfoBean>() {
            @Override
            public void onNext(JobInfoBean jobInfoBean) {

            }

            @Override
            public void onError(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Enables JavaScript, DOM storage, file access and zoom, and uses a wide viewport with
     * overview mode to fit pages to the screen width.
     */
    private void configureWebView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setSupportZoom(true);
        // 设置加载自动加载图片
        mWebView.getSettings().setLoadsImagesAutomatically(true);

        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");// 设置页面防止乱码
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.setVisibility(View.VISIBLE);
        // The chrome client receives this activity as its callback, which is how the file chooser
        // and title methods below are reached.
        mWebView.setWebChromeClient(new WebChromeClient(this, this, mWebView));
        mWebView.setWebViewClient(new WebViewClientImpl(this));
    }


    /**
     * Loads the last URL passed to loadUrl again, not the page the user may have navigated to
     * inside the WebView.
     */
    public void reloadUrl() {
        loadUrl(currentUrl);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view_layout);
        title = getIntent().getStringExtra(KEY_WEB_TITLE);
        String url = getIntent().getStringExtra(KEY_WEB_URL);
        String jPushType = getIntent().getStringExtra(KEY_JPUSH);
        navigationbar.setTitle(title);
        configureWebView();
        // With a push extra, the URL is stored in preferences with type 3 before the page loads.
        if (!TextUtils.isEmpty(jPushType)) {
            PreferenceUtils.putBoolean(R.string.key_has_jpush, true);
            PreferenceUtils.putString(R.string.key_jpush_param, url);
            PreferenceUtils.putInt(R.string.key_jpush_type, 3);
            loadJobInfo();
        }
        // A missing title extra gives a fixed default title and a stored token appended with "&",
        // so "...?id=5" becomes "...?id=5&token=<stored token>".
        if (title == null) {
            title = "审批详情";
            url = getIntent().getStringExtra(KEY_WEB_URL) + "&token=" + PreferenceUtils.getString(R.string.key_tonken);
        }
        loadUrl(url);
        // Reached only when the title extra is an empty string, since a null title was replaced
        // above; title is read at click time, so a page title set through setPageTitle within the
        // 1500 ms delay is the one shared.
        if (TextUtils.isEmpty(title)) {
            navigationbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigationbar.addAction(new NavigationBar
                            .NavigationBarIcon(R.drawable.share_video) {
                        @Override
                        public void onClick(View view) {
                            SharePopupWindow sharePopupWindow = new SharePopupWindow(WebActivity.this, "https://url.cn/AL3tzprg", title, "", title);
                            sharePopupWindow.showAsDropDown(navigationbar);
                        }
                    });
                }
            }, 1500);
        } else {
            navigationbar.addAction(new NavigationBar
                    .NavigationBarIcon(R.drawable.share_video) {
                @Override
                public void onClick(View view) {
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(WebActivity.this, "https://url.cn/AL3tzprg", title, "", title);
                    sharePopupWindow.showAsDropDown(navigationbar);
                }
            });
        }


    }

    @Override
    public void showFileChooser(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    public void setPageTitle(String title) {
        if (TextUtils.isEmpty(getIntent().getStringExtra(KEY_WEB_TITLE))) {
            navigationbar.setTitle(title);
            this.title = title;
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // A cancelled pick or missing data gives null, and the array callback then receives
            // null instead of an empty array, which the WebView takes as a cancelled selection.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                // Clearing the field keeps a later result from being delivered to the same
                // callback twice.
                filePathCallback = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
        // Every result, not only the chooser's, goes to UMShareAPI so share flows started from the
        // popup get their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 当Activity销毁的时候，销毁WebView
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also removes cached files on disk before the WebView is destroyed.
        mWebView.clearCache(true);
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            try {
                // A finishing activity first loads a blank page so the old page stops running
                // before the WebView pauses.
                if (isFinishing()) {
                    mWebView.loadUrl("about:blank");
                }
                invokeWebViewMethod("onPause");
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // Counterpart to the pause in onPause, called through the same reflective lookup.
        invokeWebViewMethod("onResume");
    }

    /**
     * Exposes the object to page JavaScript under the given name; does nothing when the WebView is
     * not bound.
     */
    public void addJsInterface(final WebJsInterface iface, final String name) {
        if (mWebView != null) {
            mWebView.addJavascriptInterface(iface, name);
        }
    }

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    public String getCurrentUrl() {
        return this.currentUrl;
    }

    @Override
    public void startFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        uploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_CODE_FILE_CHOOSER);
    }

    public void loadUrl(String url) {
        // Recorded even when null or empty, while the load itself is skipped in that case; load
        // failures are only logged.
        currentUrl = url;
        if (mWebView != null && !TextUtils.isEmpty(url)) {
            try {
                mWebView.loadUrl(url);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }


    /**
     * A null URL is ignored and leaves currentUrl unchanged; "a.html" with "x=1" becomes
     * "a.html?x=1", and "a.html?y=2" becomes "a.html?y=2&x=1".
     */
    public void loadUrlWithParam(String url, String param) {
        if (url != null) {
            if (url.indexOf('?') != -1) {
                //already contains param
                url += "&" + param;
            } else {
                url += "?" + param;
            }

            loadUrl(url);
        }
    }
}
