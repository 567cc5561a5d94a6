/*
 * Checks the room screen reached from the problem grid. openRoom101 picks the project, building
 * and room, and the intent the grid then starts is used to build the room screen. One test expects
 * an open problem to appear with its 编辑 button. The other test recreates the room screen first and
 * files the problem afterwards, so only a reload on search can bring it into the list.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static com.talnolio.mobile.android.ui.projectmanger.progress.ProjectProgressActivityTest.openRoom101;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ProjectQuestionActivityTest extends AppTestCase {

    /** The manager picks the project and 1栋, then room 101: its open problem shows with its 编辑 button. */
    @Test
    public void roomOpensItsProblems() throws IOException {
        login("13800000001");
        post("/hgzj-app/projectProblem/saveProjectProblem", "content", "卫生间墙面空鼓", "projectId", "1", "floorId", "1",
                "floorNumId", "1", "houseId", "1", "fixUserId", "2", "fixUserName", "王师傅");
        ProjectQuestionActivity grid = Robolectric.buildActivity(ProjectQuestionActivity.class).setup().get();
        openRoom101(grid);
        QuestionHouseActivity room = Robolectric.buildActivity(QuestionHouseActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        // The problem list is the first recycler view found inside the pager.
        RecyclerView problems = room.findViewById(R.id.viewpager).findViewById(R.id.recyclerview);
        waitFor(() -> withText(problems, "卫生间墙面空鼓") != null);
        // The 编辑 button is looked for in the problem's row, which is the parent of its text.
        assertNotNull(withText((View) withText(problems, "卫生间墙面空鼓").getParent(), "编辑"));
    }

    /** Turned, the room reloads its list on 搜索 and shows a problem added meanwhile. */
    @Test
    public void roomReloadsAfterTurning() throws IOException {
        login("13800000001");
        ProjectQuestionActivity grid = Robolectric.buildActivity(ProjectQuestionActivity.class).setup().get();
        openRoom101(grid);
        ActivityController<QuestionHouseActivity> controller =
                Robolectric.buildActivity(QuestionHouseActivity.class, shadowOf(grid).getNextStartedActivity()).setup();
        // recreate rebuilds the activity as a rotation would, and the new instance is the one used
        // from here on.
        QuestionHouseActivity room = controller.recreate().get();
        // The problem is filed after recreation, so the list that later shows it must come from a
        // fresh load.
        post("/hgzj-app/projectProblem/saveProjectProblem", "content", "卫生间墙面空鼓", "projectId", "1", "floorId", "1",
                "floorNumId", "1", "houseId", "1", "fixUserId", "2", "fixUserName", "王师傅");
        click(room.findViewById(R.id.search_post));
        RecyclerView problems = room.findViewById(R.id.viewpager).findViewById(R.id.recyclerview);
        waitFor(() -> withText(problems, "卫生间墙面空鼓") != null);
    }
}
