/*
 * Checks the manager's list of leave to decide for project id 1. The worker files one day of
 * leave, the manager logs in, the row "请假1天" must appear, and tapping the first row must start
 * CheckLeaveInfoActivity for a result.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Intent;
import android.widget.ListView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CheckLeaveActivityTest extends AppTestCase {

    /** The project's leave to decide shows under 待办事项 (opened with the project's id, as PersonAttenceActivity does) and opens its check. */
    @Test
    public void pendingLeaveShowsAndOpensItsCheck() throws IOException {
        // The worker's token is taken inline from login, so the leave is filed by the worker even
        // though the manager logs in next.
        post("/hgzj-app/projectUserLeave/addProjectUserLeave", login("13800000003"), "leaveType", "事假", "leaveDays", "1",
                "startTime", "2026-12-20", "endTime", "2026-12-20", "leaveReason", "回家");
        login("13800000001");
        CheckLeaveActivity leaves = Robolectric.buildActivity(CheckLeaveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckLeaveActivity.class).putExtra("id", 1)).setup().get();

        waitFor(() -> texts(leaves.getWindow().getDecorView()).contains("请假1天"));
        ListView list = leaves.findViewById(R.id.listview);
        // performItemClick on child 0 taps the first row on screen, which exists only once the
        // wait above has let the list fill.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // getNextStartedActivityForResult reads the intent the tap launched without running that
        // activity.
        assertEquals(CheckLeaveInfoActivity.class.getName(), shadowOf(leaves).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
