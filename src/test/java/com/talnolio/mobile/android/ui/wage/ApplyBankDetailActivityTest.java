/*
 * Checks that a manager can refuse a payment application from its detail screen and that the
 * applicant then sees the refusal. The application is created through direct server calls as
 * worker 13800000003. The manager session is then opened before the activity is built, so the
 * screen loads as the approver. The refusal is typed and clicked on screen, and the result is read
 * back from the server with the worker's token kept from the first login.
 */
package com.talnolio.mobile.android.ui.wage;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;

public class ApplyBankDetailActivityTest extends AppTestCase {

    @Test
    public void managerRefusesBankPaymentAndApplicantSeesIt() throws IOException {
        String worker = login("13800000003");
        post("/hgzj-app/projectPaymentApplyRecord/projectPaymentApply", worker, "projectId", "1", "type", "5",
                "approvalIds", "1", "payObject", "宏达建材", "payPrice", "1200", "content", "钢筋款");
        JsonArray mine = post("/hgzj-app/approval/selectApprovalListNew", worker, "tag", "2", "type", "8").getAsJsonArray("data");
        String applyId = mine.get(0).getAsJsonObject().get("applyId").getAsString();
        // The newest row in the worker's own list (tag 2, type 8) is taken as the application just
        // posted, and the listing must report it as type 11.
        assertEquals(11, mine.get(0).getAsJsonObject().get("type").getAsInt());

        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyBankDetailActivity.class)
                .putExtra("id", "1").putExtra("applyId", applyId);
        ApplyBankDetailActivity detail = Robolectric.buildActivity(ApplyBankDetailActivity.class, intent).setup().get();
        // The detail loads from the server, so the refuse bar is clicked only after the wait sees
        // llApply shown.
        waitFor(() -> detail.findViewById(R.id.llApply).isShown());
        ((EditText) detail.findViewById(R.id.etContent)).setText("金额不对");
        detail.findViewById(R.id.tvRefuse).performClick();
        // Waiting for the activity to finish shows that the refusal round trip completed before
        // the server is queried again.
        waitFor(detail::isFinishing);

        JsonObject row = post("/hgzj-app/approval/selectApprovalListNew", worker, "tag", "2", "type", "8")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The same list is read again with the worker token, and status 2 is the value this test
        // expects after a refusal.
        assertEquals(2, row.get("status").getAsInt());
    }
}
