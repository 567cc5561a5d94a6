/*
 * Checks that the project list opens day notes only for a project that has an attendance rule. A
 * rule is posted for project 1 first. A tap on the other project's row then shows a toast and
 * starts nothing, while a tap on project 1's row starts the day note screen with its id and name.
 */
package com.talnolio.mobile.android.ui.projectmanger.totalproject;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.projectmanger.daynote.ProjectDayNoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ProjectMangerActivityTest extends AppTestCase {

    @Test
    public void dayNotesOpenForTheProjectOfTheRow() throws IOException {
        String token = login("13800000001");
        // The rule is created through the API before the list is built, so the list sees it on
        // load; the chargeback and position lists are posted as empty JSON arrays.
        post("/hgzj-app/projectAttendanceCardRule/addProjectAttendanceCardRule", token, "projectId", "1",
                "startTime", "2020-05-20 08:00", "endTime", "2020-05-20 18:00", "monthFreeLateDeductionCount", "2",
                "projectAttendanceCardRuleLateChargeback", "[]", "projectAttendanceCardRuleEarlyChargeback", "[]",
                "projectAttendanceCardRuleForgetChargeback", "[]", "projectAttendanceCardRulePosition", "[]");
        ProjectMangerActivity projects = Robolectric.buildActivity(ProjectMangerActivity.class).setup().get();
        // Both rows must be bound before any click, since row returns null for a project not yet
        // shown.
        waitFor(() -> row(projects, "滨海花园一期") != null && row(projects, "城南商业中心") != null);

        // performClick calls the row part's listener directly, without the shared click helper.
        row(projects, "城南商业中心").findViewById(R.id.layout2).performClick();
        // The toast text is the only visible sign that the tap was refused.
        assertEquals("请先创建考勤规则", ShadowToast.getTextOfLatestToast());
        // Started activities are read from the application shadow, so null shows the refused tap
        // started nothing at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        row(projects, "滨海花园一期").findViewById(R.id.layout2).performClick();
        // The same application queue is read again, now holding the day note start.
        Intent notes = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProjectDayNoteActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals(1, notes.getIntExtra("id", 0));
        assertEquals("滨海花园一期", notes.getStringExtra("name"));
    }

    /**
     * Only child views currently laid out are searched; null means the name is not shown yet.
     */
    private static View row(ProjectMangerActivity projects, String name) {
        ViewGroup list = projects.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
