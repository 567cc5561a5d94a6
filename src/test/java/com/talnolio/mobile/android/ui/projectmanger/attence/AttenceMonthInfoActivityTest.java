/*
 * Builds attendance data for one worker on the server and checks the monthly summary the manager
 * sees. The manager first adds a card rule for project 1. The worker then punches once and files
 * two days of leave on the 28th and 29th of the current month, which the manager approves. Logged
 * in again as the manager, the screen must show 1 in tv_num2, 2 in tv_num6 and 1 in tv_num5.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.DateUtils3;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.post;
import static org.junit.Assert.assertEquals;

public class AttenceMonthInfoActivityTest extends AppTestCase {

    @Test
    public void monthCountsPunchedDaysAndApprovedLeave() throws IOException {
        // substring(0, 7) keeps the first seven characters of today's formatted date as the month
        // prefix; the leave days are made by appending "-28" and "-29" to it, and it is also the
        // screen's "date" extra.
        String month = DateUtils3.formatDate(System.currentTimeMillis()).substring(0, 7);
        String manager = login("13800000001");
        // The rule is posted with the manager's token from the first login, and every chargeback
        // and position list is sent as an empty JSON array.
        post("/hgzj-app/projectAttendanceCardRule/addProjectAttendanceCardRule", manager, "projectId", "1",
                "startTime", "2020-05-20 23:59", "endTime", "2020-05-20 23:59", "monthFreeLateDeductionCount", "0",
                "projectAttendanceCardRuleLateChargeback", "[]", "projectAttendanceCardRuleEarlyChargeback", "[]",
                "projectAttendanceCardRuleForgetChargeback", "[]", "projectAttendanceCardRulePosition", "[]");
        String worker = login("13800000003");
        post("/hgzj-app/projectAttendanceCardRecord/addProjectAttendanceCard", worker, "url", "",
                "position", "22.5550,113.8830", "positionName", "北门", "attendanceType", "1", "overtimeTaskId", "0");
        JsonObject leave = post("/hgzj-app/projectUserLeave/addProjectUserLeave", worker, "leaveType", "事假", "leaveDays", "2",
                "startTime", month + "-28", "endTime", month + "-29", "leaveReason", "家事").getAsJsonObject("data");
        // The leave's id comes from the data of the create call, so the approval targets exactly
        // this leave; approvalState "2" is the value this test sends for approving it.
        post("/hgzj-app/projectUserLeave/updateProjectUserLeaveState", manager, "id", leave.get("id").getAsString(), "approvalState", "2");
        // The worker's login wrote the worker's session into preferences, so the manager logs in
        // again to be the last one written before the screen is built.
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttenceMonthInfoActivity.class)
                .putExtra("name", "李小兵").putExtra("date", month).putExtra("projectId", "1").putExtra("userId", "3");
        AttenceMonthInfoActivity info = Robolectric.buildActivity(AttenceMonthInfoActivity.class, intent).setup().get();

        TextView days = info.findViewById(R.id.tv_num2);
        // The counters fill after setup, so the test waits on tv_num2 and then reads the other two
        // at once, expecting the same load to have set them.
        waitFor(() -> "1".contentEquals(days.getText()));
        assertEquals("2", ((TextView) info.findViewById(R.id.tv_num6)).getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_num5)).getText().toString());
    }
}
