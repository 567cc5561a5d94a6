/*
 * Tests logout from settings, using its own post helper that sends one form field and an optional
 * Authorization header. The test signs in the third account and stores the token, login flag and
 * phone. It then taps exit, confirms the dialog, and waits until the server answers the old token
 * with code 401. Last it checks that preferences are cleared and the splash screen starts with
 * type 4.
 */
package com.talnolio.mobile.android.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.splash.SplashActivity;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetActivityTest extends AppTestCase {

    @Test
    public void logoutClearsPreferencesAndOpensSplashWithType4() throws IOException {
        String token = post("/hgzj-app/loginNew", "loginToken", "13800000003", null)
                .getAsJsonObject("data").get("token").getAsString();
        PreferenceUtils.putString(R.string.key_tonken, token);
        PreferenceUtils.putBoolean(R.string.key_logined, true);
        PreferenceUtils.putString(R.string.key_phone, "13800000003");
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();

        activity.findViewById(R.id.btn_exit).performClick();
        // Idling runs the exit click's queued work so the dialog exists before latestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls a protected endpoint with the old token; code 401 shows the logout reached the
        // server.
        waitFor(() -> statusOf(token) == 401);
        // A further second of looper time lets clearing, finishing and starting splash run after
        // the server call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertEquals("", PreferenceUtils.getString(R.string.key_tonken));
        assertEquals("", PreferenceUtils.getString(R.string.key_phone));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("type", 0));
    }

    private static int statusOf(String token) {
        try {
            // A failed call gives -1, which never equals 401, so the wait keeps polling.
            return post("/hgzj-app/project/hasProject", "phone", "", token).get("code").getAsInt();
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * The argument order differs from ServerCalls.post: one field name and value come before the
     * token, and a null token sends no header.
     */
    private static JsonObject post(String path, String name, String value, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(server.getBaseUrl() + path)
                .post(new FormBody.Builder().add(name, value).build());
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
