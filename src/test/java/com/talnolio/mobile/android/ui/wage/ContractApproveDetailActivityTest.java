/*
 * Checks how the manager approves a contract wage application on its detail screen. Each test
 * first creates the application by a direct server call as the team leader, then logs in as
 * manager 13800000001 and opens the detail with id "1". Approving with an opinion ends the screen,
 * and the application then appears in the manager's handled list. Approving without an opinion
 * only shows a toast and keeps the screen open.
 */
package com.talnolio.mobile.android.ui.wage;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;


import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ContractApproveDetailActivityTest extends AppTestCase {

    @Test
    public void managerApprovesContractWageWithOpinion() throws IOException {
        String applyId = applyContractWage();
        String manager = login("13800000001");
        ContractApproveDetailActivity detail = open(applyId);
        RecyclerView progress = detail.findViewById(R.id.rcvProgress);
        // The test waits for both the progress adapter and the llApply bar before typing, so the
        // agree click only happens once the detail has loaded.
        waitFor(() -> progress.getAdapter() != null && detail.findViewById(R.id.llApply).isShown());

        ((EditText) detail.findViewById(R.id.etContent)).setText("同意付款");
        detail.findViewById(R.id.tvAgree).performClick();
        waitFor(detail::isFinishing);

        // Tag 3 is read as the manager's handled list. Row 0 must be this application, and status
        // 1 is the value expected after approval.
        JsonArray handled = post("/hgzj-app/approval/selectApprovalListNew", manager,
                "tag", "3", "type", "4").getAsJsonArray("data");
        assertEquals(applyId, handled.get(0).getAsJsonObject().get("applyId").getAsString());
        assertEquals(1, handled.get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void approvingWithoutOpinionIsRefusedOnScreen() throws IOException {
        String applyId = applyContractWage();
        login("13800000001");
        ContractApproveDetailActivity detail = open(applyId);
        waitFor(() -> detail.findViewById(R.id.llApply).isShown());

        detail.findViewById(R.id.tvAgree).performClick();

        // Both checks run right after the click without waiting, so the missing-opinion check must
        // happen synchronously on screen with no server call.
        assertEquals("请输入审批意见", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    /**
     * id "1" opens the screen as the approver, and applyType "包工" and the project name are passed
     * the same way ContractApplyActivityTest opens it from the approval list.
     */
    private ContractApproveDetailActivity open(String applyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractApproveDetailActivity.class)
                .putExtra("id", "1")
                .putExtra("applyId", applyId)
                .putExtra("applyType", "包工")
                .putExtra("name", "滨海花园一期");
        return Robolectric.buildActivity(ContractApproveDetailActivity.class, intent).setup().get();
    }

    /** The team leader applies for contract work wages; the manager approves, the worker 4 is copied. */
    private static String applyContractWage() throws IOException {
        String leader = login("13800000002");
        // Type "1" on applySalary is the contract work wage. Approver 1 is the manager, and user 4
        // is sent as copyUserId. A code of 200 is required before the leader's own list is read.
        JsonObject result = post("/hgzj-app/approval/applySalary", leader, "projectId", "1", "type", "1",
                "approvalIds", "1", "copyUserId", "4", "collectionUnit", "滨海劳务", "thisTimePaymentAmount", "5000");
        assertEquals(200, result.get("code").getAsInt());
        // The application's id is read as row 0 of the leader's own list (tag 2, type 4).
        JsonArray mine = post("/hgzj-app/approval/selectApprovalListNew", leader, "tag", "2", "type", "4")
                .getAsJsonArray("data");
        assertTrue(mine.size() > 0);
        return mine.get(0).getAsJsonObject().get("applyId").getAsString();
    }
}
