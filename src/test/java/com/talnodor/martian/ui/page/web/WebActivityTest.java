package com.talnodor.martian.ui.page.web;

import android.content.Intent;
import android.webkit.WebView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.webview.ProgressBarWebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppTestCase {

    @Test
    public void showsTheUrlThenTheErrorPageWhenItFails() {
        String url = server.getBaseUrl() + "/static/agreement.html";
        WebActivity screen = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("WEB_URL", url)).setup().get();
        assertTrue(texts(screen.findViewById(R.id.navigationBar)).contains("网页"));

        WebView web = ((ProgressBarWebView) screen.findViewById(R.id.webView)).getWebView();
        // The shadow records the last URL that was passed to the WebView.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Calls the client's error callback directly, as a failed DNS lookup would.
        shadowOf(web).getWebViewClient().onReceivedError(web, android.webkit.WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());
    }
}
