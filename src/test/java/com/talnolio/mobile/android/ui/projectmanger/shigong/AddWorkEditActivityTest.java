package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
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

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddWorkEditActivityTest extends AppTestCase {

    /** The manager opens 李小兵's day task of 30 平方米 of 模板安装 in 101, whose house type holds 120: the row shows the 90 not yet given out of the 120. */
    @Test
    public void rowShowsWhatIsLeftOfItsProcedure() throws IOException {
        AddWorkEditActivity edit = Robolectric.buildActivity(AddWorkEditActivity.class, openDay()).setup().get();
        waitFor(() -> texts(edit.findViewById(R.id.list_view)).contains("模板安装"));
        assertTrue(texts(edit.findViewById(R.id.list_view)).contains("工序余量: 90/120"));
    }

    /** The manager leaves the day while recording a voice note: the microphone is let go and the note is neither shown nor sent. */
    @Test
    @Config(shadows = ShadowMicAudioRecord.class)
    public void leavingWhileRecordingLetsTheMicrophoneGo() throws Exception {
        ActivityController<AddWorkEditActivity> screen = Robolectric.buildActivity(AddWorkEditActivity.class, openDay()).setup();
        recordThenLeave(screen);
        assertEquals("", ((TextView) screen.get().findViewById(R.id.tv_length)).getText().toString());
    }

    /** 李小兵's day task of 30 平方米 of 模板安装 in 101, as the day screen opens it for edit. */
    private static Intent openDay() throws IOException {
        String token = login("13800000001");
        post("/hgzj-app/projectTask/addProjectConstructionUserWorkTask", token, "date", "2026-01-05", "projectId", "1", "userId", "3",
                "taskArray", "[{\"id\":1,\"workContent\":\"模板安装\",\"workload\":\"30\",\"unit\":\"平方米\",\"houseId\":1}]");
        ProjectPersonInfoBean day = new Gson().fromJson(post("/hgzj-app/projectTask/getProjectConstructionDetail", token,
                "userId", "3", "projectId", "1", "date", "2026-01-05").getAsJsonObject("data"), ProjectPersonInfoBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), AddWorkEditActivity.class).putExtra("id", "1").putExtra("bean", day);
    }
}
