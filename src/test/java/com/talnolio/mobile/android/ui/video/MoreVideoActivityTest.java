/*
 * Opens the video screen under Robolectric with a videoId, the way other screens start it, and
 * checks the effects on the server. One test likes and comments on video 3. Another pages from
 * video 1 to video 2 and expects a watch credit for video 2, and a third checks that a player
 * detached and attached again still plays when its page returns. Server state is read back with
 * the same login token through getVideoDetail and queryCreditList. Where paging timing matters,
 * the main looper is advanced by hand.
 */
package com.talnolio.mobile.android.ui.video;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ServerCalls;
import com.talnolio.mobile.android.utils.InputTextDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreVideoActivityTest extends AppTestCase {

    /**
     * getVideoDetail finds the video by its videoId parameter; its answer carries the likesNum and
     * commentNum counters that the like and comment routes update.
     */
    private static JsonObject video(String token, String id) throws IOException {
        return ServerCalls.post("/hgzj-app/trainVideo/getVideoDetail", token, "videoId", id).getAsJsonObject("data");
    }

    @Test
    public void aSharedVideoIsLikedAndCommented() throws IOException {
        String token = ServerCalls.login("13800000004");
        // as a video card (VideoKindFragment, MineVideoFragment, a chat bubble) opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreVideoActivity.class)
                .putExtra("videoId", "3").putExtra("jpush", "");
        // visible() attaches the window so that views get laid out; the height comparison at the
        // end of the test depends on that layout.
        MoreVideoActivity activity = Robolectric.buildActivity(MoreVideoActivity.class, intent).setup().visible().get();
        waitFor(() -> activity.findViewById(R.id.image_heart) != null);
        TextView title = activity.findViewById(R.id.tv_title);
        // The title text is the sign that the detail of video 3 has loaded into the page.
        waitFor(() -> "模板支设要点".equals(title.getText().toString()));

        click(activity.findViewById(R.id.image_heart));
        // A like toggles on the server, so a count of exactly 1 means one like from this user; the
        // IOException is rethrown unchecked because the lambda cannot throw it.
        waitFor(() -> {
            try {
                return video(token, "3").get("likesNum").getAsInt() == 1;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });

        click(activity.findViewById(R.id.image_talk));
        // The comment sheet is a popup window, taken as the latest one the application shadow has
        // recorded.
        PopupWindow talk = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView count = talk.getContentView().findViewById(R.id.tv_talk_num);
        // the sheet's own first load answers before the comment is written, as a reader sees it
        waitFor(() -> "0条评论".equals(count.getText().toString()));
        click(talk.getContentView().findViewById(R.id.tv_edit));
        // Tapping the edit field opens an input dialog, which is taken as the latest dialog and
        // filled in directly.
        InputTextDialog input = (InputTextDialog) latestDialog();
        input.getEditText().setText("讲得清楚");
        click(input.findViewById(R.id.btn_send_msg));
        // The count moving from zero to one shows that the sheet reloaded its list after sending.
        waitFor(() -> "1条评论".equals(count.getText().toString()));
        assertEquals(1, video(token, "3").get("commentNum").getAsInt());
        assertEquals(View.GONE, talk.getContentView().findViewById(R.id.image_empty).getVisibility());
        View row = talk.getContentView().findViewById(R.id.tv_talk_content);
        // The row's container must be shorter than its parent, so a single comment does not
        // stretch over the whole sheet.
        assertTrue(((View) row.getParent()).getHeight() < ((View) row.getParent().getParent()).getHeight());
    }

    /** Each video page earns its watcher points; its video and cover are served. */
    @Test
    public void watchingAVideoEarnsPoints() throws IOException {
        String token = ServerCalls.login("13800000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreVideoActivity.class)
                .putExtra("videoId", "1").putExtra("jpush", "");
        MoreVideoActivity activity = Robolectric.buildActivity(MoreVideoActivity.class, intent).setup().visible().get();
        ViewPager2 pages = activity.findViewById(R.id.viewpager);
        // videosFrom puts the opened video first, so index 1 is the next video of its category.
        waitFor(() -> pages.getAdapter().getItemCount() == 2);
        // on to the category's next video, 临时用电规范
        pages.setCurrentItem(1);
        waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so work posted with a delay gets to
            // run before the credit list is read again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return credits(token).toString().contains("\"videoId\":\"2\"");
        });
        assertEquals("观看培训视频", credits(token).get(0).getAsJsonObject().get("title").getAsString());

        JsonObject video = video(token, "2");
        // served() receives each URL and must report the content type it is served with, so both
        // the video file and its cover resolve.
        assertEquals("video/mp4", ServerCalls.served(video.get("videoUrl").getAsString()));
        assertEquals("image/jpeg", ServerCalls.served(video.get("videoCoverImageUrl").getAsString()));
    }

    /** A page scrolled out of the pager and back in plays its video again. */
    @Test
    public void aVideoScrolledOutAndBackPlaysAgain() {
        // There is no login here, because only playback on the page is checked and no server
        // record.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreVideoActivity.class)
                .putExtra("videoId", "1").putExtra("jpush", "");
        MoreVideoActivity activity = Robolectric.buildActivity(MoreVideoActivity.class, intent).setup().visible().get();
        ViewPager2 pages = activity.findViewById(R.id.viewpager);
        waitFor(() -> pages.getAdapter().getItemCount() == 2);
        View player = activity.findViewById(R.id.media_palyer);
        // as a list does when the page scrolls out of it and back in: detached, then attached again
        ViewGroup page = (ViewGroup) player.getParent();
        // Removing the player and adding it back at index 0 reproduces a recycled page: it goes
        // through detach and attach but keeps its place in the page.
        page.removeView(player);
        page.addView(player, 0);
        // on to the next video and back: the first one is loaded and played again
        pages.setCurrentItem(1);
        // 400 ms on the next page, then 1 s back on the first, give the load and the start of
        // playback time to run; the hidden cover shows the first video playing again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        pages.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, player.findViewById(R.id.video_cover).getVisibility());
    }

    /**
     * allList holds all of the caller's credit records, because no queryType is sent; the
     * IOException is wrapped so the helper can be used inside waitFor's lambda.
     */
    private static JsonArray credits(String token) {
        try {
            return ServerCalls.post("/hgzj-app/credit/queryCreditList", token).getAsJsonObject("data").getAsJsonArray("allList");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
