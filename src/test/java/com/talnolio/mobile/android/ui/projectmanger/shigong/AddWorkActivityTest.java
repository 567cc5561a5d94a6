/*
 * Tests the screen where the manager sets one worker's day task. dayOf builds the intent with
 * project "1" and a person bean parsed from JSON for a given date. The first test stores a task on
 * another date so the screen has a last task to load. It logs the manager into the IM client, adds
 * a remark and submits. It then checks through the server that the remark and time were stored,
 * and that the worker's IM conversation got a message carrying the work attribute. The second
 * test, run with the microphone shadow, records a voice note, leaves, and checks that the length
 * label stays empty.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;
import com.talnolio.mobile.android.ui.tplink.ShadowMicAudioRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddWorkActivityTest extends AppTestCase {

    /** The manager sets 李小兵's day from his last task, with a remark: the task is stored and he gets the IM notice. */
    @Test
    public void dayTaskIsStoredAndTheWorkerIsTold() throws IOException, HyphenateException {
        // Today's date is formatted the way the server stores dates, so it can be compared with
        // createTime below.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        login("13800000001");
        // The task is stored on another date for user "3", giving the screen a last task whose
        // content it should list.
        post("/hgzj-app/projectTask/addProjectConstructionUserWorkTask", "date", "2026-01-05", "projectId", "1", "userId", "3",
                "taskArray", "[{\"id\":1,\"workContent\":\"钢筋绑扎\",\"workload\":\"5\",\"unit\":\"吨\",\"floorId\":1,\"floorName\":\"1栋\","
                        + "\"floorNumId\":1,\"floorNumName\":\"1层\",\"houseId\":1,\"houseName\":\"101\"}]");
        // The callback ignores every outcome, because the test only needs the client logged in
        // before the screen sends its notice.
        EMClient.getInstance().login("13800000001", "pwd", new EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String message) { }
            @Override public void onProgress(int progress, String status) { }
        });
        AddWorkActivity add = Robolectric.buildActivity(AddWorkActivity.class, dayOf(today)).setup().get();
        // Waits until the list shows the loaded task's content before anything is typed or
        // submitted.
        waitFor(() -> texts(add.findViewById(R.id.list_view)).contains("钢筋绑扎"));
        ((EditText) add.findViewById(R.id.edit_mark)).setText("先做1栋");

        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);

        // Result code 100 tells the opener that the task was set.
        assertEquals(100, shadowOf(add).getResultCode());
        JsonObject task = post("/hgzj-app/projectTask/getLastProjectConstructionDetail", "projectId", "1", "userId", "3")
                .getAsJsonObject("data").getAsJsonObject("projectConstructionUserWorkTask");
        assertEquals("先做1栋", task.get("remark").getAsString());
        // createTime is the day's date with a fixed 08:00:00 time, not the clock time of the
        // submit.
        assertEquals(today + " 08:00:00", task.get("createTime").getAsString());
        // The conversation is looked up by the phone in the person bean, which the screen uses as
        // the worker's IM user.
        EMMessage told = EMClient.getInstance().chatManager().getAllConversations().get("13800000003").getLastMessage();
        // The notice is recognised by a string attribute whose key and value both come from app
        // string resources.
        assertEquals(add.getString(R.string.im_key_work_value), told.getStringAttribute(add.getString(R.string.im_key_work_set)));
    }

    /** The manager leaves 李小兵's day while recording a voice note: the microphone is let go and the note is neither shown nor sent. */
    @Test
    @Config(shadows = ShadowMicAudioRecord.class)
    public void leavingWhileRecordingLetsTheMicrophoneGo() throws Exception {
        login("13800000001");
        ActivityController<AddWorkActivity> screen = Robolectric.buildActivity(AddWorkActivity.class, dayOf("2026-01-05")).setup();
        recordThenLeave(screen);
        // An empty length label means no note was kept after leaving.
        assertEquals("", ((TextView) screen.get().findViewById(R.id.tv_length)).getText().toString());
    }

    /** 李小兵's day on date, as the day screen opens it to set his task. */
    private static Intent dayOf(String date) {
        // The bean is built from JSON, so only the date and user fields are set; the user id "3"
        // matches the one the server task above is stored under.
        ProjectPersonInfoBean person = new Gson().fromJson("{\"date\":\"" + date + "\",\"user\":{\"id\":\"3\",\"nickname\":\"李小兵\","
                + "\"phone\":\"13800000003\",\"workCategory\":\"钢筋工\"}}", ProjectPersonInfoBean.class);
        // The project id goes in as a string extra here.
        return new Intent(RuntimeEnvironment.getApplication(), AddWorkActivity.class).putExtra("id", "1").putExtra("bean", person);
    }
}
