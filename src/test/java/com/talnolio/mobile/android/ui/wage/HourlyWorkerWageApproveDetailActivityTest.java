/*
 * Opens the hourly wage detail on behalf of each party to one application, created by a direct
 * server call as the team leader. With id "1" and a manager login, an opinion plus agree closes
 * the screen and moves the application into the manager's handled list. With id "2" and the leader
 * session still active, the screen lists the worker and amount, shows the pending approver with a
 * reminder, and dials that approver's phone.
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

import java.io.IOException;
import java.util.Arrays;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HourlyWorkerWageApproveDetailActivityTest extends AppTestCase {

    @Test
    public void managerApprovesHourlyWageWithOpinion() throws IOException {
        String applyId = applyHourlyWage();
        String manager = login("13800000001");
        HourlyWorkerWageApproveDetailActivity detail = open(applyId, "1");
        RecyclerView progress = detail.findViewById(R.id.rcvProgress);
        // Unlike the contract test, this one waits for real child rows in the progress list, not
        // just an adapter, before acting.
        waitFor(() -> progress.getChildCount() > 0 && detail.findViewById(R.id.llApply).isShown());

        ((EditText) detail.findViewById(R.id.etContent)).setText("同意");
        detail.findViewById(R.id.tvAgree).performClick();
        waitFor(detail::isFinishing);

        JsonArray handled = post("/hgzj-app/approval/selectApprovalListNew", manager,
                "tag", "3", "type", "3").getAsJsonArray("data");
        assertEquals(applyId, handled.get(0).getAsJsonObject().get("applyId").getAsString());
        // The handled list (tag 3, type 3) must have this application first, with status 1 as the
        // approved value.
        assertEquals(1, handled.get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void applicantSeesWorkersAndCallsThePendingApprover() throws IOException {
        String applyId = applyHourlyWage();
        // No new login happens here, so the leader session from applyHourlyWage opens the screen
        // with id "2" as the applicant.
        HourlyWorkerWageApproveDetailActivity detail = open(applyId, "2");
        RecyclerView progress = detail.findViewById(R.id.rcvProgress);
        RecyclerView workers = detail.findViewById(R.id.rcvPrrson);
        waitFor(() -> progress.getChildCount() > 0 && workers.getChildCount() > 0);
        // "4-300" in applyHourlyWage gives worker 4, whose name is 赵红, and the amount 300, shown
        // here as "300元".
        assertTrue(texts(workers).containsAll(Arrays.asList("申请人：赵红", "申请金额：300元")));
        // Approver 1 is 张建国, still waiting, so his progress row shows the pending mark and the
        // reminder label.
        assertTrue(texts(progress).containsAll(Arrays.asList("张建国", "(待审批)", "催办")));

        progress.getChildAt(0).findViewById(R.id.ivPhone).performClick();

        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone icon of approver 1's row dials 13800000001, the login number used for the
        // manager.
        assertEquals("tel:13800000001", dial.getDataString());
    }

    /**
     * The id extra selects the role the screen is opened for: "1" for the approver and "2" for the
     * applicant in these tests.
     */
    private HourlyWorkerWageApproveDetailActivity open(String applyId, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HourlyWorkerWageApproveDetailActivity.class)
                .putExtra("id", id)
                .putExtra("applyId", applyId)
                .putExtra("applyType", "日工")
                .putExtra("name", "滨海花园一期");
        return Robolectric.buildActivity(HourlyWorkerWageApproveDetailActivity.class, intent).setup().get();
    }

    /** The team leader applies for the hourly wage of worker 4; the manager approves. */
    private static String applyHourlyWage() throws IOException {
        String leader = login("13800000002");
        // Type "0" on applySalary is the hourly wage. applySalary pairs a worker id with an amount
        // as "4-300", and the single approver is user 1.
        JsonObject result = post("/hgzj-app/approval/applySalary", leader, "projectId", "1", "type", "0",
                "approvalIds", "1", "applySalary", "4-300");
        assertEquals(200, result.get("code").getAsInt());
        // The application's id is read as row 0 of the leader's own list (tag 2, type 3).
        JsonArray mine = post("/hgzj-app/approval/selectApprovalListNew", leader, "tag", "2", "type", "3")
                .getAsJsonArray("data");
        assertTrue(mine.size() > 0);
        return mine.get(0).getAsJsonObject().get("applyId").getAsString();
    }
}
