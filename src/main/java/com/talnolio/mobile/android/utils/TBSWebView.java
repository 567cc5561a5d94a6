package com.talnolio.mobile.android.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view with the settings the app's pages need (scripts, DOM storage, zoom, fit to
 * width).
 */
public class TBSWebView extends WebView {

    public TBSWebView(Context context) {
        this(context, null);
    }

    public TBSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on, but the on-screen +/- buttons are hidden.
        getSettings().setDisplayZoomControls(false);
        // Together with overview mode, pages use their viewport width and open zoomed out to fit
        // the screen.
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDefaultTextEncodingName("UTF-8");
    }
}
