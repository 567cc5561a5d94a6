/*
 * Follows one problem through two hand-offs. The manager creates it through the API, the assignee
 * rectifies it on QuestionChangeActivity, and the manager passes it on QuestionCheckActivity. The
 * bean parsed from the save response goes to both screens. problem reads the detail endpoint after
 * each step to check projectProblem.status: "2" after rectification and "1" after the pass. Each
 * login must come right before the screen it drives, because the stored token decides who acts.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseQuestionBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class QuestionChangeActivityTest extends AppTestCase {

    private static JsonObject problem(String id) throws IOException {
        return post("/hgzj-app/projectProblem/selectProjectProblemDetail", "id", id).getAsJsonObject("data");
    }

    /** The assignee's rectification sends the problem to verification; the manager's pass closes it. */
    @Test
    public void rectifyThenVerifyChangesTheState() throws IOException {
        login("13800000001");
        JsonObject added = post("/hgzj-app/projectProblem/saveProjectProblem", "content", "卫生间墙面空鼓", "projectId", "1",
                "houseId", "1", "fixUserId", "2", "fixUserName", "王师傅").getAsJsonObject("data");
        String id = added.get("id").getAsString();
        // The save response's data becomes the bean both screens receive, so they start from the
        // fields exactly as the server returned them.
        HouseQuestionBean bean = new Gson().fromJson(added, HouseQuestionBean.class);

        login("13800000002");
        Intent fix = new Intent(RuntimeEnvironment.getApplication(), QuestionChangeActivity.class).putExtra("id", id).putExtra("bean", bean);
        QuestionChangeActivity change = Robolectric.buildActivity(QuestionChangeActivity.class, fix).setup().get();
        waitFor(() -> texts(change.getWindow().getDecorView()).contains("卫生间墙面空鼓"));
        ((EditText) change.findViewById(R.id.edi_messge)).setText("已重新抹灰");
        click(change.findViewById(R.id.tv_check_person));
        // The verifier chooser is not run. Its result is delivered directly with code 100 and the
        // name and id extras a pick returns.
        Intent chooser = shadowOf(change).getNextStartedActivityForResult().intent;
        shadowOf(change).receiveResult(chooser, 100, new Intent().putExtra("name", "张建国").putExtra("id", "1"));
        click(change.findViewById(R.id.tv_submit));
        waitFor(change::isFinishing);
        assertEquals("2", problem(id).getAsJsonObject("projectProblem").get("status").getAsString());
        // The rectification text is stored as the first entry of problemCheckList.
        assertEquals("已重新抹灰", problem(id).getAsJsonArray("problemCheckList").get(0).getAsJsonObject().get("content").getAsString());

        login("13800000001");
        Intent check = new Intent(RuntimeEnvironment.getApplication(), QuestionCheckActivity.class).putExtra("id", id).putExtra("bean", bean);
        QuestionCheckActivity verify = Robolectric.buildActivity(QuestionCheckActivity.class, check).setup().get();
        waitFor(() -> texts(verify.getWindow().getDecorView()).contains("已重新抹灰"));
        ((EditText) verify.findViewById(R.id.edi_messge)).setText("验收合格");
        // image_ok picks the passing verdict, and the submit after it closes the problem.
        click(verify.findViewById(R.id.image_ok));
        click(verify.findViewById(R.id.tv_submit));
        waitFor(verify::isFinishing);
        assertEquals("1", problem(id).getAsJsonObject("projectProblem").get("status").getAsString());
    }
}
