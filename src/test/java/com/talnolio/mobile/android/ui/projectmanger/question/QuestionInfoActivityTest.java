/*
 * Checks that a problem's detail screen shows the day it was recorded. The manager saves a problem
 * through the API with creator fields set. The assignee then logs in and opens
 * QuestionInfoActivity with only the problem id, so all shown text comes from the screen's own
 * load.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Intent;

import com.talnolio.mobile.android.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.LocalDate;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;

public class QuestionInfoActivityTest extends AppTestCase {

    /** 王师傅 opens a problem from his list: it shows when it was recorded. */
    @Test
    public void problemShowsItsCheckTime() throws IOException {
        login("13800000001");
        String id = post("/hgzj-app/projectProblem/saveProjectProblem", "content", "卫生间墙面空鼓", "projectId", "1", "houseId", "1",
                "fixUserId", "2", "fixUserName", "王师傅", "creator", "1", "creatorName", "张建国").getAsJsonObject("data").get("id").getAsString();
        login("13800000002");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), QuestionInfoActivity.class).putExtra("id", id);
        QuestionInfoActivity info = Robolectric.buildActivity(QuestionInfoActivity.class, start).setup().get();

        // The label is matched by prefix with today's date in LocalDate's ISO yyyy-MM-dd form, so
        // any time after it passes. A run that crosses midnight between save and check would not
        // match.
        waitFor(() -> texts(info.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("检测时间: " + LocalDate.now())));
    }
}
