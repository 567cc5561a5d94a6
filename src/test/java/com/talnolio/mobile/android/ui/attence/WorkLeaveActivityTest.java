/*
 * Fills the leave form straight through its text views and submits it, once with days filled and
 * once with them empty. A full form shows a confirm dialog and, once confirmed, opens the leave
 * detail screen in its pending state. The test cross-checks that against the server's own list for
 * the account. An empty days field stops with a toast and leaves the server list empty. fill
 * builds the activity and sets every field; confirm presses the positive button of the latest
 * dialog.
 */
package com.talnolio.mobile.android.ui.attence;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkLeaveActivityTest extends AppTestCase {

    @Test
    public void requestedLeaveWaitsForApproval() throws IOException {
        login("13800000004");
        WorkLeaveActivity leave = fill("2");

        leave.findViewById(R.id.tv_submit).performClick();
        // Idling the main looper runs the work posted by the click, so the dialog exists before
        // confirm looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        // peek leaves the started intent in place, so getNextStartedActivity below can still take
        // it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkLeaveInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("审批中", info.getStringExtra("state"));
        // Reads the token stored under key_tonken, so the server check uses the same session as
        // the screen.
        JsonArray mine = post("/hgzj-app/projectUserLeave/getProjectUserLeaveByUserId",
                PreferenceUtils.getString(R.string.key_tonken)).getAsJsonArray("data");
        // Index 0 is read, so the account must have no other leave request listed ahead of this
        // one. An approvalState of 1 goes with the 审批中 state passed to the detail screen.
        assertEquals("病假", mine.get(0).getAsJsonObject().get("leaveType").getAsString());
        assertEquals(1, mine.get(0).getAsJsonObject().get("approvalState").getAsInt());
    }

    @Test
    public void leaveWithoutDaysIsNotSent() throws IOException {
        login("13800000004");
        WorkLeaveActivity leave = fill("");

        leave.findViewById(R.id.tv_submit).performClick();
        // With days empty there is no confirm step, so only the looper is idled before checking
        // the toast.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        // A size of 0 shows that nothing reached the server, not just that the screen stayed open.
        assertEquals(0, post("/hgzj-app/projectUserLeave/getProjectUserLeaveByUserId",
                PreferenceUtils.getString(R.string.key_tonken)).getAsJsonArray("data").size());
    }

    /** The form as the worker fills it: kind and dates as the pickers set them, days and reason typed. */
    private static WorkLeaveActivity fill(String days) {
        // setup runs the lifecycle through resume, so every view exists before the fields are set.
        WorkLeaveActivity leave = Robolectric.buildActivity(WorkLeaveActivity.class).setup().get();
        ((TextView) leave.findViewById(R.id.tv_leave_choice)).setText("病假");
        ((TextView) leave.findViewById(R.id.tv_leave_time_choice)).setText("2026-12-21");
        ((TextView) leave.findViewById(R.id.tv_leave_time_choice1)).setText("2026-12-22");
        ((TextView) leave.findViewById(R.id.edit_leave_days)).setText(days);
        ((TextView) leave.findViewById(R.id.edit_leave_content)).setText("感冒发烧");
        return leave;
    }

    /**
     * latestDialog has to be the confirm dialog opened by submit. Idling afterwards runs whatever
     * the positive button posted.
     */
    private static void confirm() {
        ((AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
