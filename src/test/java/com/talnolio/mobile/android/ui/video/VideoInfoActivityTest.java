/*
 * Opens a training video by id, waits for its title, taps start, and polls the user's credit until
 * it reaches 360.
 */
package com.talnolio.mobile.android.ui.video;

import android.content.Intent;
import android.widget.TextView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;

public class VideoInfoActivityTest extends AppTestCase {

    /** Starting a training video earns the points of a video watched (creditRules type 4: 10). */
    @Test
    public void watchingAVideoEarnsItsPoints() throws IOException {
        String token = login("13800000003");
        VideoInfoActivity video = Robolectric.buildActivity(VideoInfoActivity.class,
                new Intent().putExtra("trainVideoId", "1")).setup().visible().get();
        waitFor(() -> "高处作业安全须知".contentEquals(((TextView) video.findViewById(R.id.tv_video_name)).getText()));

        click(video.findViewById(R.id.start_btn));

        // The credit total is polled after the tap, since it changes only once the server records
        // the watch.
        waitFor(() -> credit(token) == 360);
    }

    /**
     * The IOException is wrapped, so the call can sit without a throws clause inside the waitFor
     * condition.
     */
    private static int credit(String token) {
        try {
            return post("/hgzj-app/credit/queryCreditList", token).getAsJsonObject("data").get("credit").getAsInt();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
