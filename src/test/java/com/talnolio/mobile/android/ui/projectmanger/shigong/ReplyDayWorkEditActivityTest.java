/*
 * Covers the screen that shows a reply already submitted. One test stores a reply as the worker,
 * then opens it as the manager with the extras a chat notice carries, and checks that the text
 * shows but cannot be edited. The other opens the worker's own reply and leaves it during a voice
 * recording.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.tplink.ShadowMicAudioRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReplyDayWorkEditActivityTest extends AppTestCase {

    /** The manager opens the reply from the chat notice (id, fromManager, nickName): read only, with the worker's text. */
    @Test
    public void managerReadsTheWorkersReply() throws IOException {
        login("13800000003");
        // The reply is stored while the worker is logged in; the manager logs in only after that,
        // to open it.
        post("/hgzj-app/projectTaskAnswer/addProjectTaskAnswer", "taskId", "9", "content", "钢筋已绑扎两吨", "complete", "完成量：2");
        login("13800000001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReplyDayWorkEditActivity.class)
                .putExtra("id", "9").putExtra("fromManager", true).putExtra("nickName", "李小兵")
                .putParcelableArrayListExtra("task", null);
        ReplyDayWorkEditActivity edit = Robolectric.buildActivity(ReplyDayWorkEditActivity.class, start).setup().get();

        EditText text = edit.findViewById(R.id.edit_reply);
        // The reply text arrives asynchronously from the server, so the test waits until the box
        // holds it.
        waitFor(() -> "钢筋已绑扎两吨".equals(text.getText().toString()));
        // Because fromManager is true, the box must be disabled.
        assertFalse(text.isEnabled());
        assertTrue(texts(edit.getWindow().getDecorView()).contains("回复人: 李小兵"));
    }

    /** 李小兵 leaves his reply's edit while recording a voice note: the microphone is let go and the note is neither shown nor sent. */
    @Test
    @Config(shadows = ShadowMicAudioRecord.class)
    public void leavingWhileRecordingLetsTheMicrophoneGo() throws Exception {
        login("13800000003");
        // Only an id is passed and no fromManager flag, so this opens the worker's own editable
        // path.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReplyDayWorkEditActivity.class).putExtra("id", "1");
        ActivityController<ReplyDayWorkEditActivity> screen = Robolectric.buildActivity(ReplyDayWorkEditActivity.class, start).setup();
        recordThenLeave(screen);
        assertEquals("", ((TextView) screen.get().findViewById(R.id.tv_length)).getText().toString());
    }
}
