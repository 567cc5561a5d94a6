/*
 * Checks that the manager can refuse a day of work that the team leader has already accepted.
 * acceptDay creates the application on the server as the leader and returns its id, which the test
 * passes to the approval detail screen; CheckInfoActivityTest reuses acceptDay as well. After the
 * refusal with an opinion, the first row of the leader's approval list must report status 2.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Intent;
import android.widget.EditText;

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

public class CheckApproveDetailActivityTest extends AppTestCase {

    /** 王师傅 accepts 李小兵's day (工作验收); the manager refuses it with an opinion. */
    @Test
    public void managerRefusesAcceptedDayWork() throws IOException {
        String leader = login("13800000002");
        String applyId = acceptDay(leader);

        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckApproveDetailActivity.class)
                .putExtra("from", 1).putExtra("applyId", applyId).putExtra("id", "1");
        CheckApproveDetailActivity detail = Robolectric.buildActivity(CheckApproveDetailActivity.class, intent).setup().get();
        // Both the apply block and the task row must be visible before typing, so the refuse tap
        // acts on the loaded application.
        waitFor(() -> detail.findViewById(R.id.llApply).isShown() && texts(detail.findViewById(R.id.rcvTask)).contains("模板安装"));

        ((EditText) detail.findViewById(R.id.etContent)).setText("数量不符");
        detail.findViewById(R.id.tvRefuse).performClick();
        waitFor(detail::isFinishing);

        // The list is read with the leader's token, and get(0) takes its first row, expected to be
        // this application.
        JsonObject row = post("/hgzj-app/approval/selectApprovalListNew", leader, "tag", "2", "type", "2")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(2, row.get("status").getAsInt());
    }

    /** The team leader sets 李小兵's day task and accepts it with ratings: the application to the manager, its id. */
    static String acceptDay(String leader) throws IOException {
        // The task's id comes from the create call's data and ties the construct call below to
        // this task.
        String task = post("/hgzj-app/projectTask/addProjectConstructionUserWorkTask", leader, "date", "2026-01-05", "projectId", "1", "userId", "3",
                "taskArray", "[{\"id\":1,\"workContent\":\"模板安装\",\"workload\":\"30\",\"unit\":\"平方米\",\"price\":\"45\",\"houseId\":1}]")
                .getAsJsonObject("data").get("id").getAsString();
        // The construct call completes all 30 of the 30 units of workload, and the salary of 1350
        // matches 30 × 45, the workload times the task's price; starJson carries three ratings as
        // name-score pairs separated by commas.
        post("/hgzj-app/projectTask/constructTask", leader, "date", "2026-01-05", "projectId", "1", "userId", "3",
                "projectConstructionUserWorkTaskId", task, "constructArray", "[{\"id\":1,\"completeAmount\":\"30\",\"salary\":1350,\"houseId\":1}]",
                "hourWork", "8", "starJson", "工作质量-5,工作效率-4,安全文明-3,", "approvalIds", "1", "copyIds", "", "copyNames", "");
        // The construct call's reply is not used, so the application id is read from the leader's
        // approval list, taking the first row.
        return post("/hgzj-app/approval/selectApprovalListNew", leader, "tag", "2", "type", "2")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("applyId").getAsString();
    }
}
