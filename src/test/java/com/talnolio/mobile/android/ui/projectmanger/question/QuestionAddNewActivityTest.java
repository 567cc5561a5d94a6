/*
 * Checks that a problem filed from the new-problem screen is stored under the room chosen in its
 * room picker. The screen is opened for project 1, room 102 is picked, and a description and
 * worker are set. After submitting, the server's first problem for the project must name room 102
 * with house type 2.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.chooseWorker;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static com.talnolio.mobile.android.ui.projectmanger.shigong.ClassWorkAddActivityTest.pickRoom;
import static org.junit.Assert.assertEquals;

public class QuestionAddNewActivityTest extends AppTestCase {

    /** The manager records a problem in room 1栋-1层-102, picked in the room picker, for 王师傅. */
    @Test
    public void problemIsFiledUnderThePickedRoom() throws IOException {
        login("13800000001");
        // Here the project id is passed as the string "1", while QuestionChooseActivity is given
        // an int.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), QuestionAddNewActivity.class).putExtra("id", "1");
        QuestionAddNewActivity add = Robolectric.buildActivity(QuestionAddNewActivity.class, start).setup().get();
        click(add.findViewById(R.id.tv_location));
        pickRoom(add, "102");
        ((EditText) add.findViewById(R.id.edi_messge)).setText("墙面空鼓");
        chooseWorker(add, "王师傅");
        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);

        JsonObject problem = post("/hgzj-app/projectProblem/selectProjectProblemListByParam", "projectId", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("102", problem.get("houseName").getAsString());
        assertEquals("2", problem.get("houseTypeId").getAsString());
    }
}
