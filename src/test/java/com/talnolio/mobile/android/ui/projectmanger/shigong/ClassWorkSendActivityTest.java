/*
 * Tests the screen where a team leader shares a group task among workers. openGroupTask stores the
 * group task as the manager, then logs in as the leader and reads the team task back into the bean
 * the screen opens with. The first test opens the worker chooser from the row, runs it for real,
 * and picks two workers. It feeds the chooser's result back before submitting, then asks the
 * server for the leader's day task and the team task's state. The second test records a voice
 * note, leaves, and checks that the length label stays empty.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;
import com.talnolio.mobile.android.ui.tplink.ShadowMicAudioRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ClassWorkSendActivityTest extends AppTestCase {

    /** 王师傅 picks himself and 李小兵 from his project's workers for today's group task (10 m² 模板安装): his day task holds 5.00 with the remark. */
    @Test
    public void groupTaskIsSplitAmongTheChosenWorkers() throws IOException {
        // Today's date ties the group task stored in openGroupTask to the day task read back at
        // the end.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        ClassWorkSendActivity send = Robolectric.buildActivity(ClassWorkSendActivity.class, openGroupTask(today)).setup().get();
        ListView rows = send.findViewById(R.id.list_view);
        waitFor(() -> texts(rows).contains("模板安装"));

        // The person field of the first row opens the chooser for a result, which is taken off the
        // queue just below.
        click(rows.getChildAt(0).findViewById(R.id.tv_person));
        ShadowActivity.IntentForResult chooser = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(ClassWorkerChooseActivity.class.getName(), chooser.intent.getComponent().getClassName());
        ClassWorkerChooseActivity choose = Robolectric.buildActivity(ClassWorkerChooseActivity.class, chooser.intent).setup().get();
        RecyclerView workers = choose.findViewById(R.id.recyclerview);
        // Each name is looked for in turn, scrolling 100 pixels whenever it is not yet bound,
        // because the RecyclerView only lays out the rows on screen.
        for (String name : new String[]{"王师傅", "李小兵"}) {
            waitFor(() -> {
                boolean shown = withText(workers, name) != null;
                if (!shown) {
                    workers.scrollBy(0, 100);
                }
                return shown;
            });
            // findContainingItemView climbs from the matched text to its row, so the click lands
            // on the item itself.
            click(workers.findContainingItemView(withText(workers, name)));
        }
        click(choose.findViewById(R.id.tv_submit));
        // The chosen ids come back comma-joined, here user 2 then user 3.
        assertEquals("2,3", shadowOf(choose).getResultIntent().getStringExtra("id"));
        shadowOf(send).receiveResult(chooser.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        click(send.findViewById(R.id.tv_submit));
        waitFor(send::isFinishing);

        JsonObject task = post("/hgzj-app/projectTask/getProjectConstructionDetail", "userId", "2", "projectId", "1", "date", today)
                .getAsJsonObject("data").getAsJsonObject("projectConstructionUserWorkTask");
        // The remark is the one stored with the group task, carried through to each worker's day
        // task.
        assertEquals("先做1栋", task.get("remark").getAsString());
        // The workload of 10 split over two chosen workers gives 5 each, returned with two
        // decimals as 5.00.
        assertEquals("5.00", task.getAsJsonArray("taskList").get(0).getAsJsonObject().get("workload").getAsString());
        // State 2 is the value the team task is expected to reach once it has been shared out.
        assertEquals(2, new Gson().fromJson(post("/hgzj-app/projectTask/getTeamTaskDetail", "userId", "2", "projectId", "1",
                "date", today).get("data"), ProjectPersonInfoBean.class).getState());
    }

    /** 王师傅 leaves his group task while recording a voice note: the microphone is let go and the note is neither shown nor sent. */
    @Test
    @Config(shadows = ShadowMicAudioRecord.class)
    public void leavingWhileRecordingLetsTheMicrophoneGo() throws Exception {
        // A fixed date is enough here, since nothing is read back from the server.
        ActivityController<ClassWorkSendActivity> screen = Robolectric.buildActivity(ClassWorkSendActivity.class, openGroupTask("2026-01-05")).setup();
        recordThenLeave(screen);
        assertEquals("", ((TextView) screen.get().findViewById(R.id.tv_length)).getText().toString());
    }

    /** The group task of 10 m² 模板安装 the manager sets 王师傅 on date, as 王师傅 opens it to share it out. */
    private static Intent openGroupTask(String date) throws IOException {
        login("13800000001");
        // The group task for user "2" is stored with workload 10, and that is the figure the first
        // test sees divided.
        post("/hgzj-app/projectTask/addTeamWorkTask", "date", date, "projectId", "1", "userId", "2", "remark", "先做1栋",
                "taskArray", "[{\"id\":1,\"workContent\":\"模板安装\",\"workload\":\"10\",\"ration\":\"1\",\"unit\":\"平方米\","
                        + "\"price\":\"45.00\",\"constructNum\":\"100\",\"floorId\":1,\"floorNumId\":1,\"houseId\":1}]");
        // The second login replaces the manager's session, so the detail read and the screen both
        // run as the leader.
        login("13800000002");
        ProjectPersonInfoBean team = new Gson().fromJson(post("/hgzj-app/projectTask/getTeamTaskDetail", "userId", "2",
                "projectId", "1", "date", date).get("data"), ProjectPersonInfoBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), ClassWorkSendActivity.class).putExtra("id", "1").putExtra("bean", team);
    }
}
