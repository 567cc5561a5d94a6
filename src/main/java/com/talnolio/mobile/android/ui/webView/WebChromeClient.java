/*
 * Adapts WebView browser events for the app. File chooser requests and page titles go to a
 * WebChromeCallback, JavaScript alerts become short toasts, and page-requested custom views such
 * as fullscreen video are moved into a black, touch-swallowing container on the window's decor
 * view. Fullscreen state lives in customView, fullscreenContainer and customViewCallback:
 * enterFullscreen sets them, exitFullscreen clears them, and a non-null customView means
 * fullscreen is active. The alert, loading-view and fullscreen paths use activity and webView,
 * which only the three-argument constructor sets.
 */
package com.talnolio.mobile.android.ui.webView;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.talnolio.mobile.android.base.BaseActivity;
import com.talnodor.martian.utils.LogUtils;

/**
 * Handle HTML alerts/progress/titles/canvas/video etc...
 */
public class WebChromeClient extends android.webkit.WebChromeClient {


    /**
     * Set by both constructors and called by the forwarding methods without a null check.
     */
    private WebChromeCallback chromeCallback;

    private BaseActivity activity;
    private WebView webView;

    public WebChromeClient(WebChromeCallback openFileChooserCallBack) {
        this.chromeCallback = openFileChooserCallBack;
    }

    public WebChromeClient(WebChromeCallback openFileChooserCallBack, BaseActivity mFrameActivity,
            WebView web) {
        this.chromeCallback = openFileChooserCallBack;
        this.activity = mFrameActivity;
        this.webView = web;
    }

    public void launchFileChooser(ValueCallback<Uri> uploadMsg) {
        // Passes an empty accept type, so the callback receives "" rather than null.
        launchFileChooserWithType(uploadMsg, "");
    }

    public void launchFileChooserWithType(ValueCallback<Uri> uploadMsg, String acceptType) {
        chromeCallback.startFileChooser(uploadMsg, acceptType);
    }

    // file upload callback (public method)
    @Override
    @SuppressWarnings("all")
    public boolean onShowFileChooser(
            WebView webView,
            ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true means the app handles the chooser, so the callback must eventually
        // deliver a result through filePathCallback.
        chromeCallback.showFileChooser(filePathCallback);
        return true;
    }

    public void launchFileChooserWithCapture(ValueCallback<Uri> uploadMsg, String acceptType,
            String capture) {
        // The capture argument is dropped; only the accept type reaches the callback.
        launchFileChooserWithType(uploadMsg, acceptType);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        chromeCallback.setPageTitle(title);
    }

    static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consuming every touch the video view does not take keeps it from reaching the
            // activity underneath.
            return true;
        }
    }

    @Override
    public android.view.View getVideoLoadingProgressView() {
        // Returns an empty full-size frame while video loads; activity must be non-null here.
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }


    /**
     * Non-null only while fullscreen is active; enterFullscreen uses this to refuse a second
     * request.
     */
    View customView;
    FullscreenContainer fullscreenContainer;
    CustomViewCallback customViewCallback;

    @Override
    public void onHideCustomView() {
        exitFullscreen();
    }

    public interface WebChromeCallback {
        void startFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooser(ValueCallback<Uri[]> filePathCallback);

        void setPageTitle(String title);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Confirming at once lets the page's script continue without waiting for the user, and
        // returning true suppresses WebView's own dialog.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            // Any exception from the superclass is logged and swallowed so it does not propagate
            // back into WebView.
            super.onProgressChanged(view, newProgress);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    private void exitFullscreen() {
        // Ignores hide requests when nothing is shown, for example a repeated onHideCustomView.
        if (customView == null) {
            return;
        }

        // Hide fullscreen container
        setFullscreenFlags(true);
        // Orientation is forced to portrait on exit, whatever it was before entering.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // customViewCallback keeps its reference after the page is told the view is gone.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Toggle fullscreen mode.
     *
     * @param enabled false for fullscreen, true to quit it.
     */
    private void setFullscreenFlags(boolean enabled) {
        // With enabled true, flag is 0 and setFlags clears FLAG_FULLSCREEN under the mask; with
        // false it sets it.
        int flag = enabled ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    private void enterFullscreen(View view, CustomViewCallback callback) {
        // While one view is shown, a new request is refused by hiding the new view at once,
        // leaving the current one in place.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        setFullscreenFlags(false);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // INVISIBLE rather than GONE keeps the WebView's layout space while the container covers
        // it.
        webView.setVisibility(View.INVISIBLE);

        // Add customView to fullscreen container & make it visible.
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        fullscreenContainer = new FullscreenContainer(activity);
        // The view fills the container and the container fills the decor view, covering the
        // activity's content.
        fullscreenContainer.addView(view, new FullscreenContainer.LayoutParams(
                FullscreenContainer.LayoutParams.MATCH_PARENT,
                FullscreenContainer.LayoutParams.MATCH_PARENT));
        decorView.addView(fullscreenContainer, new FullscreenContainer.LayoutParams(
                FullscreenContainer.LayoutParams.MATCH_PARENT,
                FullscreenContainer.LayoutParams.MATCH_PARENT));

        // hold references
        this.customView = view;
        // References are stored after the container is attached, so customView stays null until
        // fullscreen is fully set up.
        this.customViewCallback = callback;
    }


    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        enterFullscreen(view, callback);
    }
}
