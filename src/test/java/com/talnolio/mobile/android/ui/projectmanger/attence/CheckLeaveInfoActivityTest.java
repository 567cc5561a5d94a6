/*
 * Holds an end-to-end leave approval test plus the two server helpers that other attendance tests
 * import statically. login and post talk to the test server through OkHttp directly; login also
 * writes the session into PreferenceUtils, so the user logged in last is the one a screen built
 * afterwards acts as. The test files leave as the worker, reads the project's leave list as the
 * manager, hands its first entry to the check screen as a UserLeaveBean, agrees, and then opens
 * the worker's leave history to find it approved.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.UserLeaveBean;
import com.talnolio.mobile.android.ui.attence.AllLeaveHistoryActivity;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;

public class CheckLeaveInfoActivityTest extends AppTestCase {

    @Test
    public void approvedLeaveShowsInWorkersHistory() throws IOException {
        String worker = login("13800000003");
        post("/hgzj-app/projectUserLeave/addProjectUserLeave", worker, "leaveType", "事假", "leaveDays", "1",
                "startTime", "2026-12-20", "endTime", "2026-12-20", "leaveReason", "回家");
        login("13800000001");
        // The token is read back from preferences here rather than from login's return value; both
        // hold the manager's token at this point.
        JsonArray pending = post("/hgzj-app/projectUserLeave/getProjectUserLeaveByProjectId",
                PreferenceUtils.getString(R.string.key_tonken), "projectId", "1").getAsJsonArray("data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckLeaveInfoActivity.class)
                .putExtra("type", 1)
                .putExtra("bean", new Gson().fromJson(pending.get(0), UserLeaveBean.class));
        CheckLeaveInfoActivity check = Robolectric.buildActivity(CheckLeaveInfoActivity.class, intent).setup().get();

        // Agree is tapped without typing an opinion, and the screen is still expected to finish.
        check.findViewById(R.id.tv_agree).performClick();
        waitFor(check::isFinishing);

        // The worker logs in again so the history screen lists the worker's own leave.
        login("13800000003");
        AllLeaveHistoryActivity history = Robolectric.buildActivity(AllLeaveHistoryActivity.class).setup().get();
        waitFor(() -> texts(history.getWindow().getDecorView()).contains("审批通过"));
        assertTrue(texts(history.getWindow().getDecorView()).contains("回家"));
    }

    /** Logs the user in on the server and stores what the login screen stores. */
    public static String login(String phone) throws IOException {
        // Sent with a null token, so post adds no Authorization header; the phone number alone
        // goes as loginToken.
        JsonObject user = post("/hgzj-app/loginNew", null, "loginToken", phone).getAsJsonObject("data");
        PreferenceUtils.putString(R.string.key_tonken, user.get("token").getAsString());
        PreferenceUtils.putInt(R.string.key_userId, user.get("id").getAsInt());
        PreferenceUtils.putInt(R.string.key_user_type, user.get("roleType").getAsInt());
        PreferenceUtils.putString(R.string.key_username, user.get("nickname").getAsString());
        // The token is returned so callers can pass it to post for a given user without reading
        // preferences, which the next login overwrites.
        return user.get("token").getAsString();
    }

    /**
     * Sends fields as a form POST with the token, if any, in the Authorization header, and returns
     * the reply as a JSON object.
     */
    public static JsonObject post(String path, String token, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Fields are read in pairs, name then value: ("leaveDays", "2") adds leaveDays=2 to the
        // form; an odd count makes fields[i + 1] run past the end and throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // Every call is a POST, reads included, and a new OkHttpClient is built for each one.
        Request.Builder request = new Request.Builder().url(server.getBaseUrl() + path).post(form.build());
        if (token != null) {
            request.header("Authorization", token);
        }
        // try-with-resources closes the response once the body is read; a body that is not a JSON
        // object makes getAsJsonObject throw IllegalStateException.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
