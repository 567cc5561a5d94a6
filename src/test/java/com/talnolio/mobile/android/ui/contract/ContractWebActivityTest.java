/*
 * Opens the contract preview with a web address, a title and an empty push extra. It checks the
 * web view loaded exactly that address, then that the send button starts the home screen.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Intent;
import android.webkit.WebView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.main.HomeActivity;
import com.talnodor.martian.app.MartianApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ContractWebActivityTest extends AppTestCase {

    @Test
    public void previewShowsTheContractThenGoesHome() {
        String url = "http://app.sample-site.example/static/h5/#/contract/13800000004";
        Intent intent = new Intent().putExtra("webUrl", url).putExtra("webTitle", "合同预览").putExtra("jpush", "");
        ContractWebActivity screen = Robolectric.buildActivity(ContractWebActivity.class, intent).setup().get();

        WebView web = screen.findViewById(R.id.wv_webView);
        // The shadow WebView records the last url given to loadUrl, so this checks the activity
        // loads the extra unchanged.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        click(screen.findViewById(R.id.tv_send));
        // Home is read from the application shadow, where the started intent is recorded.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(MartianApp.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }
}
