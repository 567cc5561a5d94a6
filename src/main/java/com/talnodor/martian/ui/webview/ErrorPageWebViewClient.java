package com.talnodor.martian.ui.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page that getErrorPageUrl names in place of one that failed to load.
 */
public abstract class ErrorPageWebViewClient extends WebViewClient {

    public abstract String getErrorPageUrl(String failingUrl);

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The error page loads into the same WebView; if it fails too, this runs again.
        view.loadUrl(getErrorPageUrl(failingUrl));
    }
}
