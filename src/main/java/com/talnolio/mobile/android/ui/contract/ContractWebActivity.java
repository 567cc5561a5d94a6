/*
 * Shows a contract page in a WebView and hosts the callbacks that page needs. initView configures
 * the WebView and its clients, takes the title and URL from the launching Intent, loads the URL
 * and adds a share icon to the navigation bar. Page titles and file-chooser requests arrive
 * through the overridden callback methods. A file request stores a pending callback and opens the
 * system picker, and onActivityResult answers that callback and clears it. Every load records
 * currentUrl, which reloadCurrentUrl reuses. Lifecycle methods pause and resume the WebView by
 * reflection and destroy it when the activity is destroyed.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.ui.main.HomeActivity;
import com.talnolio.mobile.android.ui.webView.WebJsInterface;
import com.talnolio.mobile.android.ui.webView.WebPageView;
import com.talnolio.mobile.android.ui.webView.WebPresenter;
import com.talnolio.mobile.android.ui.webView.WebChromeClient;
import com.talnolio.mobile.android.ui.webView.WebViewClientImpl;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.SharePopupWindow;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.umeng.socialize.UMShareAPI;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.LogUtils;

import java.lang.reflect.Method;

/*
 * 合同的处理是网页
 * */
@NavigationBarConfig(titleText = "web", leftSrc = R.mipmap.image_back_gray_row,
        titleColor = R.color.color333333, backgroundColor = R.color.white)
public class ContractWebActivity extends BaseActivity<WebPresenter> implements WebPageView,
        WebChromeClient.WebChromeCallback {

    /**
     * Intent extra keys read in initView and setPageTitle: a caller puts the page URL under
     * EXTRA_URL and may put a fixed title under EXTRA_TITLE.
     */
    public static final String EXTRA_URL = "webUrl";
    public static final String EXTRA_TITLE = "webTitle";
    @BindView(R.id.wv_webView)
    WebView mWebView;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Title passed to the share popup; it starts as the Intent title and, only when that is empty,
     * is replaced by each page title from setPageTitle.
     */
    private String title;
    private static final String SHARE_URL = "shareUrl";
    private static final String SHARE_PIC = "sharePic";
    private static final String SHARE_SUMMARY = "shareSummary";
    private static final String SHARE_TITLE = "shreTitle";
    private String shareTitleText = "";
    private String shareSummaryText = "";
    private String sharePicUrl = "";
    private String shareLinkUrl = "";
    private String defaultFlag = "0";
    /**
     * Holds the last URL handed to loadUrl, recorded even when it is empty or the load throws, so
     * reloadCurrentUrl repeats exactly that request.
     */
    private String currentUrl = "";
    private View rootView;
    /**
     * Both chooser paths use this one request code, and onActivityResult answers whichever of the
     * two callbacks below is pending.
     */
    private static final int REQUEST_CODE_FILE = 0;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;

    // Calls a no-argument WebView method by name via reflection
    private void invokeWebViewMethod(String methodName) {
        // getMethod finds only public methods, inherited ones included; a failed lookup or
        // invocation is logged and swallowed, so onPause and onResume go on.
        if (mWebView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(mWebView);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }

    private void initWebSettings() {
        // setMixedContentMode exists only from API 21, so older versions keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.getSettings().setUseWideViewPort(true);
        //设置在UI计算之后再重新计算一个值，从而让网页自适应屏幕
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //开启 DOM storage API 功能
        mWebView.getSettings().setDomStorageEnabled(true);

        // The clients are attached last; WebChromeClient is given this activity, which implements
        // WebChromeCallback, together with the WebView.
        mWebView.setVisibility(View.VISIBLE);
        mWebView.setWebChromeClient(new WebChromeClient(this, this, mWebView));
        mWebView.setWebViewClient(new WebViewClientImpl(this));
    }

    /**
     * 生成url 并加载
     *
     * @param url       webview的url
     * @param urlParams url带的参数
     */
    public void loadUrlWithParams(String url, String urlParams) {
        // A null url loads nothing and leaves currentUrl as it was; for example "a.html?x=1" with
        // "y=2" becomes "a.html?x=1&y=2", while "a.html" becomes "a.html?y=2".
        if (url != null) {
            if (url.indexOf('?') != -1) {
                url = url + "&" + urlParams;
            } else {
                url = url + "?" + urlParams;
            }
            loadUrl(url);
        }
    }

    public void reloadCurrentUrl() {
        // This goes through loadUrl, so if currentUrl is empty or null nothing is loaded.
        loadUrl(currentUrl);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view_contract);
        rootView = findViewById(R.id.rootView);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HomeActivity.launch();

            }
        });
        // Settings and clients are installed before the first loadUrl, so the first page already
        // runs with JavaScript and both clients.
        initWebSettings();
        navigationbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        loadUrl(getIntent().getStringExtra(EXTRA_URL));
        title = getIntent().getStringExtra(EXTRA_TITLE);
        // With no Intent title, the share icon is added only after 1500 ms, by which time
        // setPageTitle may have filled title; the click handlers read title when tapped, so later
        // title changes show in both branches.
        if (TextUtils.isEmpty(title)) {
            navigationbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigationbar.addAction(new NavigationBar.NavigationBarIcon(R.drawable.share_video) {
                        @Override
                        public void onClick(View v) {
                            // The popup receives the fixed share link, with title in two argument
                            // positions and an empty string between them, and drops down from the
                            // window's decor view.
                            new SharePopupWindow(ContractWebActivity.this, "https://share.example/contract", title, "", title).showAsDropDown(getWindow().getDecorView());
                        }
                    });
                }
            }, 1500);
        } else

        {
            navigationbar.addAction(new NavigationBar.NavigationBarIcon(R.drawable.share_video) {
                @Override
                public void onClick(View v) {
                    new SharePopupWindow(ContractWebActivity.this, "https://share.example/contract", title, "", title).showAsDropDown(getWindow().getDecorView());
                }
            });
        }


    }

    @Override
    public void showFileChooser(ValueCallback<Uri[]> filePathCallback) {

        // The callback is stored before the picker starts so onActivityResult can answer it; a
        // second request made before a result arrives overwrites the first.
        this.filePathCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Browser"),
                REQUEST_CODE_FILE);
    }

    @Override
    public void setPageTitle(String pageTitle) {
        // A title supplied by the caller always wins; page titles are used only when the Intent
        // had none.
        if (TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_TITLE))) {
            navigationbar.setTitle(pageTitle);
            title = pageTitle;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first forwarded to UMShareAPI so share flows get their results; only
        // REQUEST_CODE_FILE is handled here.
        UMShareAPI.get(ContractWebActivity.this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILE) {
            // A cancelled picker or missing data yields null, so the multi-file callback then
            // receives null instead of an array; a picked file arrives as a one-element array.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                filePathCallback = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearCache(true) removes disk-cached files as well, and removeAllViews runs before
        // destroy; the WebView must not be used after destroy.
        mWebView.clearCache(true);
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            try {
                // When the activity is finishing, loading about:blank stops the current page
                // before the WebView is paused.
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
        // Bar and status-bar styling is reapplied on every resume, before the WebView itself
        // resumes.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        invokeWebViewMethod("onResume");
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void addJsBridge(final WebJsInterface object,
                            final String jsObjName) {
        if (mWebView != null) {
            // The object becomes visible to page JavaScript under jsObjName; under WebView rules
            // it appears only after the next page load.
            mWebView.addJavascriptInterface(object, jsObjName);
        }
    }

    public ValueCallback<Uri> getUploadMessage() {
        return uploadMessage;
    }

    @Override
    public void startFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        // This is the single-Uri counterpart of showFileChooser; acceptType is ignored, so the
        // picker always offers every type.
        this.uploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Browser"),
                REQUEST_CODE_FILE);
    }

    public ValueCallback<Uri[]> getFilePathCallback() {
        return filePathCallback;
    }

    public void loadUrl(String url) {
        // currentUrl is updated before the empty check, and an exception thrown by WebView.loadUrl
        // is logged rather than passed to the caller.
        currentUrl = url;
        if (mWebView != null && !TextUtils.isEmpty(url)) {
            try {
                mWebView.loadUrl(url);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }

}
