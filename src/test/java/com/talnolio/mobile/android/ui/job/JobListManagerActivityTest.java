/*
 * Checks that stopping a job from the manager's list moves it to the filled tab on the server. The
 * test saves a job, opens the list screen step by step so the pager lays out before resume, and
 * waits for the row and its three action labels. It then taps the stop button on the last row,
 * confirms the dialog, and polls mine until the filled tab returns a job.
 */
package com.talnolio.mobile.android.ui.job;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobListManagerActivityTest extends AppTestCase {

    @Test
    public void stoppedJobIsFilled() throws IOException {
        String token = login("13800000001");
        post("/hgzj-app/recruit/saveRecruit", token, "content", "招钢筋工3名", "workCategory", "钢筋工",
                "projectId", "2", "contract", "张建国", "contractPhone", "13800000001");
        // As on a device, the pager has laid its pages out before the list answers.
        ActivityController<JobListManagerActivity> controller = Robolectric.buildActivity(JobListManagerActivity.class)
                .create().start().postCreate(null).visible();
        // Runs 100 ms of fake main-looper time so queued layout work runs between visible and
        // resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        JobListManagerActivity manager = controller.resume().get();
        RecyclerView list = manager.findViewById(R.id.xrecycleview);
        waitFor(() -> list.getChildCount() > 0 && texts(list).contains("招钢筋工3名"));
        assertTrue(texts(list).containsAll(List.of("删除", "编辑", "停止招聘")));

        // The last row is taken to be the new job; confirming the positive button sends the stop,
        // and idling the looper runs the click's queued work.
        click(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_stop));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Polled because the stop goes to the server asynchronously; tab 3 returning any job shows
        // the change arrived.
        waitFor(() -> mine(token, "3") != null);
        assertEquals("招钢筋工3名", mine(token, "3").get("content").getAsString());
    }

    /** The caller's first job of a tab (queryType 1 all, 2 hiring, 3 filled), or null. */
    private static JsonObject mine(String token, String type) {
        try {
            com.google.gson.JsonArray jobs = post("/hgzj-app/recruit/queryMyRecruitList", token, "queryType", type).getAsJsonArray("data");
            return jobs.size() == 0 ? null : jobs.get(0).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
