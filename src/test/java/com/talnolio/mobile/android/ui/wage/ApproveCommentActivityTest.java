/*
 * Tests ApproveCommentActivity, where a comment is added to an approval. One test files an invoice
 * application directly through the API, then opens the comment screen on its applyId. It submits a
 * text and checks the RESULT_OK result and the last comment record. The other test checks the MIME
 * types offered by the picker behind the file grid.
 */
package com.talnolio.mobile.android.ui.wage;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApproveCommentActivityTest extends AppTestCase {

    @Test
    public void applicantCommentsOnHisApplication() throws IOException {
        String worker = login("13800000003");
        // The application is created over the API, so no form is needed, and approvalIds sets its
        // flow.
        post("/hgzj-app/projectInvoiceApplyRecord/projectInvoiceApply", worker, "projectId", "1", "approvalIds", "1",
                "invoiceName", "滨海花园", "invoiceAmount", "800");
        // The first row of this query is taken to be the application just filed.
        String applyId = post("/hgzj-app/approval/selectApprovalListNew", worker, "tag", "2", "type", "8")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("applyId").getAsString();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveCommentActivity.class).putExtra("applyId", applyId);
        ApproveCommentActivity comment = Robolectric.buildActivity(ApproveCommentActivity.class, intent).setup().get();
        ((EditText) comment.findViewById(R.id.etContent)).setText("发票已寄出");
        comment.findViewById(R.id.tvComment).performClick();
        waitFor(comment::isFinishing);

        // The screen must hand RESULT_OK back to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        JsonArray records = post("/hgzj-app/approval/getCommentList", worker, "applyId", applyId).getAsJsonArray("data");
        // The newest comment is taken from the end of the list. Its flag must be 2 and its
        // managerReason must be the typed text.
        JsonObject last = records.get(records.size() - 1).getAsJsonObject();
        assertEquals(2, last.get("flag").getAsInt());
        assertEquals("发票已寄出", last.get("managerReason").getAsString());
    }

    /** The file tile's picker offers old Excel files (.xls) too. */
    @Test
    public void filePickerOffersOldExcelFiles() {
        // This test never submits, so the applyId does not need to exist on the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveCommentActivity.class).putExtra("applyId", "SQ1");
        ApproveCommentActivity comment = Robolectric.buildActivity(ApproveCommentActivity.class, intent).setup().get();
        ((GridView) comment.findViewById(R.id.gvFile)).performItemClick(null, 0, 0);

        Intent picker = shadowOf(comment).getNextStartedActivityForResult().intent;
        // application/vnd.ms-excel is the MIME type of .xls files, and it must be among the
        // picker's EXTRA_MIME_TYPES.
        assertTrue(Arrays.asList(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("application/vnd.ms-excel"));
    }
}
