/*
 * Uploads a generated PNG to the test server, opens the image preview with the returned URL, and
 * checks that Glide loads a bitmap of the same size. It also checks that the title text is shown.
 * The loaded helper unwraps the cross-fade drawable, so the size check works both during and after
 * the transition.
 */
package com.talnolio.mobile.android.ui.splash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonParser;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.ZZoomImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ScanImageActivityTest extends AppTestCase {

    @Test
    public void showsTheImageOfPath() throws IOException {
        // Distinct sides, 40 by 30, let the checks catch a swapped or scaled bitmap.
        String url = upload(40, 30);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanImageActivity.class).putExtra("path", url);
        ScanImageActivity activity = Robolectric.buildActivity(ScanImageActivity.class, intent).setup().get();
        ZZoomImageView image = activity.findViewById(R.id.image_info);

        // Loading is asynchronous; until Glide's bitmap is in place, loaded returns null and
        // waitFor keeps polling.
        waitFor(() -> loaded(image.getDrawable()) != null);
        assertEquals(40, loaded(image.getDrawable()).getWidth());
        assertEquals(30, loaded(image.getDrawable()).getHeight());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("图片预览"));
    }

    /** A photo the app uploaded earlier: its URL on the server, as the screens pass it. */
    private static String upload(int width, int height) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank ARGB_8888 bitmap is enough; PNG is lossless, so the decoded size stays 40 by 30,
        // and the quality 100 is ignored for PNG.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Sent as a multipart form with one part named file and the image/png type.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "photo.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()))
                .build();
        // The upload goes straight to the test server with OkHttp, outside the app's own network
        // layer.
        Request request = new Request.Builder().url(server.getBaseUrl() + "/hgzj-app/common/upload/uploadFile").post(body).build();
        // try-with-resources closes the response after its body has been read into a string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The URL is data.fileURL of the JSON reply; a missing field fails the test here.
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("fileURL").getAsString();
        }
    }

    /** The bitmap Glide put in, also while it cross-fades from the placeholder. */
    private static Bitmap loaded(Drawable drawable) {
        // During the cross-fade the drawable is a TransitionDrawable, whose layer 1 holds the
        // incoming image.
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        // Any other drawable yields null.
        return drawable instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) drawable).getBitmap() : null;
    }
}
