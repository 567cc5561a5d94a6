/*
 * Holds helpers that several progress and problem tests import, plus the tests for adding a
 * problem to a house. login posts a phone to the login endpoint and stores the returned token,
 * user id and nickname in preferences. post sends name/value pairs as a form and adds that stored
 * token as the Authorization header, so each later post acts as the last user logged in. HOUSE is
 * house 1 as JSON, which tests parse into the bean their screens need. chooseWorker walks the
 * chooser that the assignee field starts and hands its result back to the form by hand.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionAddActivityTest extends AppTestCase {

    /**
     * HOUSE has house id 1, project 1 and house type 1. Tests parse it with Gson into
     * HouseBean.HouseListBean so its ids match the seed rows the server queries use.
     */
    public static final String HOUSE = "{\"id\":1,\"projectId\":1,\"floorId\":\"1\",\"floorName\":\"1栋\",\"floorNumId\":\"1\","
            + "\"floorNumName\":\"1层\",\"houseNameX\":\"101\",\"houseTypeId\":1,\"houseTypeName\":\"三室两厅\"}";

    public static void login(String phone) throws IOException {
        // The phone is sent as loginToken, and the user object is read from data.
        JsonObject user = post("/hgzj-app/loginNew", "loginToken", phone).getAsJsonObject("data");
        PreferenceUtils.putString(R.string.key_tonken, user.get("token").getAsString());
        PreferenceUtils.putInt(R.string.key_userId, user.get("id").getAsInt());
        PreferenceUtils.putString(R.string.key_username, user.get("nickname").getAsString());
    }

    public static JsonObject post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Fields alternate name and value, so ("projectId","1","houseId","1") gives two form
        // fields. An odd count throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.getBaseUrl() + path).post(form.build());
        String token = PreferenceUtils.getString(R.string.key_tonken);
        // Before any login the stored token may be null or empty, and then the request goes out
        // without an Authorization header.
        if (token != null && !token.isEmpty()) {
            request.header("Authorization", token);
        }
        // The response is closed by try-with-resources after its body is read in full. A reply
        // that is not a JSON object makes getAsJsonObject throw IllegalStateException.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Picks the worker in the chooser that the form's 执行人 opens and hands him back to the form. */
    static void chooseWorker(Activity form, String name) {
        click(form.findViewById(R.id.tv_check_person));
        // The chooser is started for result and not launched. Its intent is kept so the same
        // intent can key the result passed back below.
        Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
        WorkerChooseActivity chooser = Robolectric.buildActivity(WorkerChooseActivity.class, choose).setup().get();
        RecyclerView workers = chooser.findViewById(R.id.recyclerview);
        // The name must be rendered before the rows are searched.
        waitFor(() -> texts(workers).contains(name));
        View row = null;
        // Only attached child views are searched. If several rows match, the last one is used; if
        // none match, row stays null and the click below throws NullPointerException.
        for (int i = 0; i < workers.getChildCount(); i++) {
            if (texts(workers.getChildAt(i)).contains(name)) {
                row = workers.getChildAt(i);
            }
        }
        click(row.findViewById(R.id.image_select));
        click(chooser.findViewById(R.id.tv_submit));
        // 100 is the chooser's code for a confirmed pick. It is passed back unchanged with the
        // chooser's result intent.
        assertEquals(100, shadowOf(chooser).getResultCode());
        shadowOf(form).receiveResult(choose, 100, shadowOf(chooser).getResultIntent());
    }

    /** The manager adds a problem to house 101 for 王师傅; it shows in his problem list. */
    @Test
    public void addedProblemShowsInTheAssigneesList() throws IOException {
        login("13800000001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), QuestionAddActivity.class)
                .putExtra("name", "101").putExtra("bean", new Gson().fromJson(HOUSE, HouseBean.HouseListBean.class));
        QuestionAddActivity add = Robolectric.buildActivity(QuestionAddActivity.class, start).setup().get();
        ((EditText) add.findViewById(R.id.edi_messge)).setText("卫生间墙面空鼓");

        // The assignee is picked through the real chooser screen, so the form gets the same result
        // intent a user's pick would give it.
        chooseWorker(add, "王师傅");

        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);

        // The list is opened for user id 2, the assignee whose problems the server query below
        // also reads.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), WorkerQuestionListActivity.class).putExtra("id", "2");
        Activity mine = Robolectric.buildActivity(WorkerQuestionListActivity.class, list).setup().get();
        waitFor(() -> texts(mine.findViewById(R.id.xrecycleview)).contains("卫生间墙面空鼓"));
        JsonObject problem = post("/hgzj-app/projectProblem/selectUserProblemList", "userId", "2")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("王师傅", problem.get("fixUserName").getAsString());
        // A new problem starts at status "0". getAsString also accepts a numeric JSON value.
        assertEquals("0", problem.get("status").getAsString());
    }

    /** Without an assignee the problem is not sent. */
    @Test
    public void problemWithoutAssigneeIsRefused() throws IOException {
        login("13800000001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), QuestionAddActivity.class)
                .putExtra("name", "101").putExtra("bean", new Gson().fromJson(HOUSE, HouseBean.HouseListBean.class));
        QuestionAddActivity add = Robolectric.buildActivity(QuestionAddActivity.class, start).setup().get();
        ((EditText) add.findViewById(R.id.edi_messge)).setText("卫生间墙面空鼓");

        // Submit is pressed with a message but no assignee chosen.
        click(add.findViewById(R.id.tv_submit));

        assertEquals("请选择执行人", ShadowToast.getTextOfLatestToast());
        // An empty list for user 2 shows the form refused before sending any request.
        assertTrue(post("/hgzj-app/projectProblem/selectUserProblemList", "userId", "2").getAsJsonArray("data").size() == 0);
    }
}
