package com.talnolio.mobile.android;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnodor.martian.utils.PreferenceUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * For tests: signs a seed user in as the login screen leaves the preferences, and calls the server
 * stand-in directly to prepare or read what a screen works on.
 */
public final class ServerCalls {

    private ServerCalls() {
    }

    /**
     * Signs in by phone with the login token and stores what the app reads as the signed-in user:
     * token, id, role type, nickname and phone. Returns the token so a later post can be made as
     * this user. A reply without "data" throws instead of leaving a half-filled session.
     */
    public static String login(String phone) throws IOException {
        JsonObject user = post("/hgzj-app/loginNew", null, "loginToken", phone).getAsJsonObject("data");
        PreferenceUtils.putString(R.string.key_tonken, user.get("token").getAsString());
        PreferenceUtils.putInt(R.string.key_userId, user.get("id").getAsInt());
        PreferenceUtils.putInt(R.string.key_user_type, user.get("roleType").getAsInt());
        PreferenceUtils.putString(R.string.key_username, user.get("nickname").getAsString());
        PreferenceUtils.putString(R.string.key_phone, phone);
        return user.get("token").getAsString();
    }

    /** The content type of what the server serves at the URL; null when it serves nothing there. */
    public static String served(String url) throws IOException {
        // try-with-resources closes the response, so the connection is released even when the body
        // is never read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? response.header("Content-Type") : null;
        }
    }

    /**
     * Fields are name/value pairs in order; an odd count throws ArrayIndexOutOfBoundsException.
     * With a null token no Authorization header is sent. The body is parsed as a JSON object
     * whatever the HTTP status.
     */
    public static JsonObject post(String path, String token, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(AppTestCase.server.getBaseUrl() + path).post(form.build());
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
