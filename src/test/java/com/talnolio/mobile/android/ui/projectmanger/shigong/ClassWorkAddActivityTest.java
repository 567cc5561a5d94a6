package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;
import com.talnolio.mobile.android.ui.projectmanger.progress.HouseNumActivity;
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

import static com.talnolio.mobile.android.ui.projectmanger.check.SalaryApplySendActivityTest.pickFirstRow;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ClassWorkAddActivityTest extends AppTestCase {

    /** The manager adds a row to 王师傅's group task: he picks room 1栋-1层-101, then its procedure 模板安装. */
    @Test
    public void roomIsPickedThenItsProcedure() throws IOException {
        ClassWorkAddActivity add = Robolectric.buildActivity(ClassWorkAddActivity.class, openLeader()).setup().get();
        ListView rows = add.findViewById(R.id.list_view);
        click(add.findViewById(R.id.layout_add));
        waitFor(() -> texts(rows).contains("请选择房间"));

        click(rows.getChildAt(0).findViewById(R.id.tv_location));
        pickRoom(add, "101");
        waitFor(() -> texts(rows).contains("1栋-1层-101"));

        click(rows.getChildAt(0).findViewById(R.id.tv_content));
        pickFirstProcedure(add, "模板安装");
        waitFor(() -> texts(rows).contains("模板安装"));
    }

    /** The manager leaves 王师傅's group task while recording a voice note: the microphone is let go and the note is neither shown nor sent. */
    @Test
    @Config(shadows = ShadowMicAudioRecord.class)
    public void leavingWhileRecordingLetsTheMicrophoneGo() throws Exception {
        ActivityController<ClassWorkAddActivity> screen = Robolectric.buildActivity(ClassWorkAddActivity.class, openLeader()).setup();
        recordThenLeave(screen);
        assertEquals("", ((TextView) screen.get().findViewById(R.id.tv_length)).getText().toString());
    }

    /** 王师傅's row of today's day list, as the manager opens it to set his group's task. */
    private static Intent openLeader() throws IOException {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        login("13800000001");
        ProjectPersonInfoBean leader = null;
        for (ProjectPersonInfoBean row : new Gson().fromJson(post("/hgzj-app/projectTask/getProjectConstructionListNew", "projectId", "1",
                "date", today).get("data"), ProjectPersonInfoBean[].class)) {
            leader = "王师傅".equals(row.getUser().getNickname()) ? row : leader;
        }
        return new Intent(RuntimeEnvironment.getApplication(), ClassWorkAddActivity.class).putExtra("id", "1").putExtra("bean", leader);
    }

    /** In the room picker (HouseNumActivity) that the host has just started: 1栋, 1层 and the house, handed back to the host. */
    public static void pickRoom(Activity host, String house) {
        ShadowActivity.IntentForResult room = shadowOf(host).getNextStartedActivityForResult();
        HouseNumActivity picker = Robolectric.buildActivity(HouseNumActivity.class, room.intent).setup().get();
        click(picker.findViewById(R.id.tv_build));
        pickFirstRow();
        waitFor(() -> withText(picker.findViewById(R.id.xrecycleview_floor), "1层") != null);
        click((View) withText(picker.findViewById(R.id.xrecycleview_floor), "1层").getParent());
        waitFor(() -> withText(picker.findViewById(R.id.xrecycleview), house) != null);
        click((View) withText(picker.findViewById(R.id.xrecycleview), house).getParent());
        shadowOf(host).receiveResult(room.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** In the procedure picker (WorkProcedureActivity) that the host has just started: the first procedure, which reads name, handed back to the host. */
    public static void pickFirstProcedure(Activity host, String name) {
        ShadowActivity.IntentForResult procedure = shadowOf(host).getNextStartedActivityForResult();
        WorkProcedureActivity procedures = Robolectric.buildActivity(WorkProcedureActivity.class, procedure.intent).setup().get();
        ListView list = procedures.findViewById(R.id.list_view);
        waitFor(() -> texts(list).contains(name));
        list.performItemClick(list.getChildAt(0), 0, 0);
        click(procedures.findViewById(R.id.tv_select));
        shadowOf(host).receiveResult(procedure.intent, shadowOf(procedures).getResultCode(), shadowOf(procedures).getResultIntent());
    }
}
