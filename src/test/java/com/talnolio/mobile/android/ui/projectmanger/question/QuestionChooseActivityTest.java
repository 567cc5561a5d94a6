/*
 * Checks the problem picker, which lists the problems of one house type at a time. Two problems of
 * different house types are filed. The screen is expected to show house type 1 in its bar with
 * only that type's problem, even though type 2's problem was filed first. Ticking the row and
 * submitting returns result code 101 with the chosen beans. A second test checks that the loading
 * dialog still closes when there are no problems.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.QuestionChooseBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionChooseActivityTest extends AppTestCase {

    /** Nothing in the app opens it (the extra it reads: the project's id): it offers the problems of a house type, and hands back the ticked one. */
    @Test
    public void managerPicksAProblemOfTheFirstHouseType() throws IOException {
        login("13800000001");
        post("/hgzj-app/projectProblem/saveProjectProblem", "projectId", "1", "houseId", "2", "houseTypeId", "2",
                "houseTypeName", "两室一厅", "content", "窗框渗水", "fixUserId", "2", "fixUserName", "王师傅");
        post("/hgzj-app/projectProblem/saveProjectProblem", "projectId", "1", "houseId", "1", "houseTypeId", "1",
                "houseTypeName", "三室两厅", "content", "卫生间墙面空鼓", "fixUserId", "2", "fixUserName", "王师傅");
        QuestionChooseActivity screen = Robolectric.buildActivity(QuestionChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionChooseActivity.class).putExtra("id", 1)).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerview);
        // Waiting on the row text ensures the list has loaded before the bar and the absent
        // problem are checked.
        waitFor(() -> texts(rows).contains("卫生间墙面空鼓"));
        assertTrue(texts(screen.findViewById(R.id.navigationbar)).contains("三室两厅"));
        assertFalse(texts(rows).contains("窗框渗水"));

        // Only one row is listed, so the first image_select found is the one that gets ticked.
        click(rows.findViewById(R.id.image_select));
        click(screen.findViewById(R.id.tv_submit));
        assertEquals(101, shadowOf(screen).getResultCode());
        // The result carries the ticked problems as a list under beans, and its first element is
        // the ticked one.
        List<?> beans = (List<?>) shadowOf(screen).getResultIntent().getSerializableExtra("beans");
        assertEquals("卫生间墙面空鼓", ((QuestionChooseBean) beans.get(0)).getName());
    }

    /** A project with no problems yet offers no house type, and the loading dialog closes. */
    @Test
    public void projectWithoutProblemsClosesTheLoading() throws IOException {
        login("13800000001");
        Robolectric.buildActivity(QuestionChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionChooseActivity.class).putExtra("id", 1)).setup();
        // With nothing to show, the screen must still dismiss its dialog, or this wait never ends.
        waitFor(() -> !latestDialog().isShowing());
    }
}
