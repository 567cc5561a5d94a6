/*
 * Checks that the document screen loads the attachment's file URL into its WebView. The bean is
 * built locally with a URL on the test server and the type "pdf", no server call is made or
 * awaited, and the shadow's last loaded URL must equal that URL exactly.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Intent;
import android.webkit.WebView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.AttachmentsBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DocumentDetailActivityTest extends AppTestCase {

    @Test
    public void showsTheAttachmentOfTheApplication() {
        AttachmentsBean bean = new AttachmentsBean();
        bean.setFileUrl(server.getBaseUrl() + "/files/contract.pdf");
        bean.setFileType("pdf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentDetailActivity.class).putExtra("bean", bean);
        DocumentDetailActivity detail = Robolectric.buildActivity(DocumentDetailActivity.class, intent).setup().get();

        WebView webView = detail.findViewById(R.id.webView);
        // Read right after setup with no wait, so the load must be requested while the screen is
        // created.
        assertEquals(server.getBaseUrl() + "/files/contract.pdf", shadowOf(webView).getLastLoadedUrl());
    }
}
