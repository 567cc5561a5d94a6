/*
 * Checks the manager's view of one worker's punches for today. The manager adds a card rule for
 * project 1, the worker punches once with a named position, and the manager, logged in again,
 * opens the screen for user id "3" and today's date. The screen must then list the position name,
 * a "正常" entry and a "漏卡" entry.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Intent;

import com.talnolio.mobile.android.AppTestCase;
import com.talnodor.martian.utils.DateUtils3;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.post;
import static org.junit.Assert.assertTrue;

public class WorkSignInfoActivityTest extends AppTestCase {

    @Test
    public void managerSeesTheWorkersPunchAndTheMissingOne() throws IOException {
        String manager = login("13800000001");
        post("/hgzj-app/projectAttendanceCardRule/addProjectAttendanceCardRule", manager, "projectId", "1",
                "startTime", "2020-05-20 23:59", "endTime", "2020-05-20 23:59", "monthFreeLateDeductionCount", "0",
                "projectAttendanceCardRuleLateChargeback", "[]", "projectAttendanceCardRuleEarlyChargeback", "[]",
                "projectAttendanceCardRuleForgetChargeback", "[]", "projectAttendanceCardRulePosition", "[]");
        // The worker's login runs inline to get the worker's token, which also leaves the worker's
        // session in preferences; this is why the manager logs in again below.
        post("/hgzj-app/projectAttendanceCardRecord/addProjectAttendanceCard", login("13800000003"), "url", "",
                "position", "22.5550,113.8830", "positionName", "滨海大道88号北门", "attendanceType", "1", "overtimeTaskId", "0");
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkSignInfoActivity.class)
                .putExtra("name", "李小兵").putExtra("userId", "3")
                .putExtra("date", DateUtils3.formatDate(System.currentTimeMillis()));
        WorkSignInfoActivity info = Robolectric.buildActivity(WorkSignInfoActivity.class, intent).setup().get();

        // Waiting on the position name makes sure the punch has loaded before the two status
        // labels are checked.
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("滨海大道88号北门"));
        assertTrue(texts(info.getWindow().getDecorView()).contains("正常"));
        assertTrue(texts(info.getWindow().getDecorView()).contains("漏卡"));
    }
}
