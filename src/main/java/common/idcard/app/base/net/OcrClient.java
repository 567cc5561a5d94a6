/*
 * Builds a multipart POST for the OCR path on the host from SdkSettings and sends it
 * asynchronously with one shared OkHttpClient. OkHttp reports on a background thread, so both
 * outcomes are posted to the main looper before the callback runs. A transport failure gives
 * onBytes with -1 and no bytes. An HTTP 200 reply is unwrapped from its code/msg/data envelope,
 * and only an envelope code of 200 reaches onSuccess.
 */
package common.idcard.app.base.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.callback.StringDataCallback;
import common.idcard.app.base.util.Logger;
import common.idcard.app.base.util.SdkSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the captured card sides to the OCR service of the session's server host
 * (POST /idcard/ocr, multipart: biz_no, session_id, image_front, image_back) and answers on the
 * main thread: onSuccess with the recognised card (JSON), or onBytes with the error status and body.
 */
public class OcrClient {
    private static final String PATH = "/idcard/ocr";
    private static final MediaType JPEG = MediaType.parse("image/jpeg");
    /**
     * Created lazily, under the class lock, by getInstance.
     */
    private static OcrClient instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OcrClient getInstance() {
        if (instance == null) {
            instance = new OcrClient();
        }
        return instance;
    }

    public void upload(Context context, String bizNo, String sessionId, byte[] front, byte[] back,
                       final StringDataCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("biz_no", bizNo == null ? "" : bizNo)
                .addFormDataPart("session_id", sessionId == null ? "" : sessionId);
        // Each side is attached only when present, so a request may carry one image or none.
        if (front != null) {
            body.addFormDataPart("image_front", "front.jpg", RequestBody.create(JPEG, front));
        }
        if (back != null) {
            body.addFormDataPart("image_back", "back.jpg", RequestBody.create(JPEG, back));
        }
        Request request = new Request.Builder()
                .url(SdkSettings.getServerHost(context) + PATH)
                .post(body.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.log("ocr", "failed: " + e);
                // Status -1 marks a request that got no HTTP response at all.
                mainHandler.post(() -> callback.onBytes(-1, new byte[0]));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into memory, since it may be passed on raw to onBytes.
                final byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                int status = response.code();
                String data = null;
                // Any other HTTP status is passed on unchanged, with the raw body.
                if (status == 200) {
                    // the server answers in the app's envelope: {"code", "msg", "data"}
                    try {
                        JSONObject envelope = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
                        // The envelope's code replaces the HTTP status and defaults to 500: a body
                        // of {"code":401,"msg":"m"} yields onBytes(401) with {"error":"m"}.
                        status = envelope.optInt("code", 500);
                        // A missing data object throws NullPointerException here and, like
                        // unparsable JSON, ends as status 500 with the raw body.
                        data = status == 200 ? envelope.optJSONObject("data").toString()
                                : new JSONObject().put("error", envelope.optString("msg")).toString();
                    } catch (JSONException | NullPointerException e) {
                        status = 500;
                    }
                }
                // Final copies so the main-thread lambda can capture them.
                final int code = status;
                final String result = data;
                mainHandler.post(() -> {
                    if (code == 200) {
                        callback.onSuccess(result);
                    } else {
                        // The error JSON is sent when one was built; otherwise the raw response
                        // bytes are sent.
                        callback.onBytes(code, result == null ? bytes : result.getBytes(StandardCharsets.UTF_8));
                    }
                });
            }
        });
    }
}
