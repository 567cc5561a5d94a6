/*
 * Tests publishing a recorded video. setUp() signs in, writes a 2048-byte file into the cache
 * directory, and registers it with the MediaPlayer shadow as 20000 ms long. open() builds the send
 * screen with that path and code 107, waits for three category chips, and fills the title and
 * content. With a category chosen, the submit finishes the screen, and the server lists one video
 * under auditType 0 with the title, type 2, an uploaded file URL and a JPEG cover. Without a
 * category, a toast shows and nothing is listed.
 */
package com.talnolio.mobile.android.ui.video;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ServerCalls;
import com.talnodor.martian.ui.widget.layout.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VideoSendActivityTest extends AppTestCase {
    /**
     * Token of the signed-in user, reused to query the server's list of this user's videos.
     */
    private String token;
    /**
     * The video file that setUp() writes before each test.
     */
    private File video;

    @Before
    public void setUp() throws IOException {
        token = ServerCalls.login("13800000003");
        // what the recorder hands back (HomeVideoAddFragment forwards it with code 107)
        video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "VID_1.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The content is 2048 zero bytes. The duration comes from the media info registered
            // below.
            out.write(new byte[2048]);
        }
        // Registers a 20000 ms duration and zero preparation delay for this file's path with the
        // MediaPlayer shadow.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(20000, 0));
    }

    private VideoSendActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSendActivity.class)
                .putExtra("code", 107).putExtra("path", video.getPath());
        VideoSendActivity activity = Robolectric.buildActivity(VideoSendActivity.class, intent).setup().get();
        FlowLayout kinds = activity.findViewById(R.id.layout_type);
        // The category chips are added after setup, and three children means all of them are
        // present.
        waitFor(() -> kinds.getChildCount() == 3);
        ((EditText) activity.findViewById(R.id.edit_title)).setText("脚手架搭设");
        ((EditText) activity.findViewById(R.id.edit_content)).setText("扣件检查");
        return activity;
    }

    @Test
    public void aRecordedVideoIsPublishedForReview() throws IOException {
        VideoSendActivity activity = open();
        FlowLayout kinds = activity.findViewById(R.id.layout_type);
        // Child 1 must be the skill-training category, whose type the server is expected to store
        // as "2".
        assertEquals("技能培训", ((TextView) kinds.getChildAt(1)).getText().toString());
        click(kinds.getChildAt(1));
        click(activity.findViewById(R.id.tv_submit));
        waitFor(activity::isFinishing);

        // The new upload is expected in the auditType 0 list.
        JsonArray mine = ServerCalls.post("/hgzj-app/trainVideo/queryMyVideoList", token, "auditType", "0").getAsJsonArray("data");
        assertEquals(1, mine.size());
        assertEquals("脚手架搭设", mine.get(0).getAsJsonObject().get("videoTitle").getAsString());
        assertEquals("2", mine.get(0).getAsJsonObject().get("type").getAsString());
        assertTrue(mine.get(0).getAsJsonObject().get("videoUrl").getAsString().contains("/files/"));
        // served() gives the content type the server serves for the cover URL, which must be JPEG.
        assertEquals("image/jpeg", ServerCalls.served(mine.get(0).getAsJsonObject().get("videoCoverImageUrl").getAsString()));
    }

    @Test
    public void withoutACategoryNothingIsSent() throws IOException {
        VideoSendActivity activity = open();
        // No category is tapped, so the submit must be refused before anything is sent.
        click(activity.findViewById(R.id.tv_submit));

        assertEquals("请选择视频类别", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ServerCalls.post("/hgzj-app/trainVideo/queryMyVideoList", token, "auditType", "0").getAsJsonArray("data").size());
    }
}
