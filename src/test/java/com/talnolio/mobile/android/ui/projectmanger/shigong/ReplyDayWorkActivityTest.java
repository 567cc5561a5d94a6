/*
 * Drives the worker's reply to a day task. open() logs the worker in to the backend and to the IM
 * client, lets the attendance screen's task tab load, taps reply, and builds ReplyDayWorkActivity
 * from the intent that tap started. The tests then check three things: that a submitted reply is
 * stored and notified, that an empty one is refused, or that leaving during a voice recording lets
 * the microphone go.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.attence.WorkAttenceActivity;
import com.talnolio.mobile.android.ui.tplink.ShadowMicAudioRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ReplyDayWorkActivityTest extends AppTestCase {

    /** 李小兵's reply screen, opened from his 任务 tab for the seed's day task of today (id 1, set by the manager). */
    private static ActivityController<ReplyDayWorkActivity> open() throws IOException {
        login("13800000003");
        // The IM callbacks do nothing and nothing waits on them; the login only has to be under
        // way before the reply screen sends its notice.
        EMClient.getInstance().login("13800000003", "pwd", new EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String message) { }
            @Override public void onProgress(int progress, String status) { }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WorkAttenceActivity attence = Robolectric.buildActivity(WorkAttenceActivity.class).setup().get();
        ((BottomNavigationBar) attence.findViewById(R.id.bottom_bar)).selectTab(1);
        // The task tab loads asynchronously. The room label appearing shows that a task row, with
        // its tv_reply, has been drawn.
        waitFor(() -> texts(attence.getWindow().getDecorView()).contains("1栋-1层-101"));
        // findViewById returns the first tv_reply in the tree, so this replies to the first task
        // row.
        click(attence.findViewById(R.id.tv_reply));
        // The reply screen is built from the intent the attendance screen recorded, so it gets
        // exactly the extras a real tap passes.
        return Robolectric.buildActivity(ReplyDayWorkActivity.class, shadowOf(attence).getNextStartedActivity()).setup();
    }

    /** The task's workload is a decimal, as 分配 splits a group task; the done amount stepped up is stored with the reply, and the task's creator gets the IM notice. */
    @Test
    public void replyIsStoredAndTheCreatorIsTold() throws IOException, HyphenateException {
        // Logging in as the manager to rewrite task 1 has to come before open(), which then
        // switches the session to the worker.
        login("13800000001");
        post("/hgzj-app/projectTask/updateProjectTask", "constructId", "1", "taskArray", "[{\"id\":1,\"workContent\":\"模板安装\","
                + "\"workload\":\"12.00\",\"ration\":\"1\",\"unit\":\"平方米\",\"price\":\"45.00\",\"floorId\":1,\"floorNumId\":1,\"houseId\":1}]");
        ReplyDayWorkActivity reply = open().get();
        RecyclerView tasks = reply.findViewById(R.id.rvTask);
        waitFor(() -> tasks.getChildCount() > 0);
        // Two taps of iv_add must give a done amount of 2, as the complete string asserts, so each
        // tap adds one to a count that starts at zero.
        click(tasks.getChildAt(0).findViewById(R.id.iv_add));
        click(tasks.getChildAt(0).findViewById(R.id.iv_add));
        ((EditText) reply.findViewById(R.id.edit_reply)).setText("模板已安装两平方米");

        click(reply.findViewById(R.id.tv_submit));
        waitFor(reply::isFinishing);

        // No token is passed; the query runs as whoever the imported login last signed in, here
        // the worker.
        JsonObject answer = post("/hgzj-app/projectTaskAnswer/queryProjectTaskAnswerDetail", "taskId", "1").getAsJsonObject("data");
        assertEquals("模板已安装两平方米", answer.get("content").getAsString());
        // The complete string joins the room, the work content, the workload with its unit
        // (12.00平方米, the decimal set above kept as is) and the done amount.
        assertEquals("1栋-1层-101 模板安装 任务量：12.00平方米 完成量：2", answer.get("complete").getAsString());
        // The notice is looked up in the conversation keyed by the manager's account, and its
        // reply attribute carries the task id and the worker's name separated by a comma.
        EMMessage told = EMClient.getInstance().chatManager().getAllConversations().get("13800000001").getLastMessage();
        assertEquals("1,李小兵", told.getStringAttribute(reply.getString(R.string.im_key_work_reply)));
    }

    /** A reply without text is not sent. */
    @Test
    public void emptyReplyIsRefused() throws IOException {
        ReplyDayWorkActivity reply = open().get();

        click(reply.findViewById(R.id.tv_submit));

        // Submitting with an empty reply box shows a toast and no request is made, so the task's
        // answer lookup still returns code 20002.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertEquals(20002, post("/hgzj-app/projectTaskAnswer/queryProjectTaskAnswerDetail", "taskId", "1").get("code").getAsInt());
    }

    /** 李小兵 leaves his reply while recording a voice note: the microphone is let go and the note is neither shown nor sent. */
    @Test
    @Config(shadows = ShadowMicAudioRecord.class)
    public void leavingWhileRecordingLetsTheMicrophoneGo() throws Exception {
        ActivityController<ReplyDayWorkActivity> screen = open();
        recordThenLeave(screen);
        // An empty tv_length shows that no recorded note was kept on the screen after leaving.
        assertEquals("", ((TextView) screen.get().findViewById(R.id.tv_length)).getText().toString());
    }
}
