/*
 * Checks that a manager's daily note for project 1 reaches the server. The note screen is opened
 * with the project id, its progress and summary fields are filled, and it is submitted. The test
 * then checks the screen's result code and the project's report list. Login and post come from the
 * attendance test's helpers. The report query passes the token read back from preferences.
 */
package com.talnolio.mobile.android.ui.projectmanger.daynote;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddDayNoteActivityTest extends AppTestCase {

    @Test
    public void managersDayNoteIsStoredForTheProject() throws IOException {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDayNoteActivity.class).putExtra("id", "1");
        AddDayNoteActivity note = Robolectric.buildActivity(AddDayNoteActivity.class, intent).setup().get();
        ((EditText) note.findViewById(R.id.edit_info)).setText("45");
        ((EditText) note.findViewById(R.id.edit_reason)).setText("三层楼板浇筑完成");

        note.findViewById(R.id.tv_submit).performClick();
        // Waiting for finishing makes sure the submit round trip is over before the result code
        // and server list are read.
        waitFor(note::isFinishing);

        // 100 is the success code the screen sets, the same value the worker chooser returns
        // elsewhere. A standard RESULT_OK of -1 would fail here.
        assertEquals(100, shadowOf(note).getResultCode());
        JsonArray notes = post("/hgzj-app/projectDailyReport/getProjectDailyReportList",
                PreferenceUtils.getString(R.string.key_tonken), "projectId", "1").getAsJsonArray("data");
        // Only the first report is checked, which assumes the new note is listed first.
        assertEquals("三层楼板浇筑完成", notes.get(0).getAsJsonObject().get("summary").getAsString());
        // The text "45" comes back as the number 45 in projectProgress.
        assertEquals(45, notes.get(0).getAsJsonObject().get("projectProgress").getAsInt());
    }
}
