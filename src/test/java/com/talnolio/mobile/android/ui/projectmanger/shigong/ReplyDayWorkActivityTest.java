package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TaskInfoBean;
import com.talnolio.mobile.android.bean.TaskListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static org.junit.Assert.assertEquals;

public class ReplyDayWorkActivityTest extends AppTestCase {

    /** 李小兵 has the seed's day task of today (id 1, set by the manager); his reply screen opens as his day page opens it. */
    private static ReplyDayWorkActivity open() throws IOException {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        login("13800000003");
        EMClient.getInstance().login("13800000003", "pwd", new EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String message) { }
            @Override public void onProgress(int progress, String status) { }
        });
        JsonObject day = post("/hgzj-app/projectIncomeDetailRecordDailyStatistics/getProjectIncomeDetailRecordDailyStatistics", "date", today)
                .getAsJsonObject("data");
        TaskInfoBean info = new Gson().fromJson(day, TaskInfoBean.class);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReplyDayWorkActivity.class).putExtra("bean", info)
                .putParcelableArrayListExtra("task", new ArrayList<TaskListBean>(info.getProjectConstructionUserWorkTask().getTaskList()));
        return Robolectric.buildActivity(ReplyDayWorkActivity.class, start).setup().get();
    }

    /** The reply with the done amount is stored for the task and the task's creator gets the IM notice. */
    @Test
    public void replyIsStoredAndTheCreatorIsTold() throws IOException, HyphenateException {
        ReplyDayWorkActivity reply = open();
        RecyclerView tasks = reply.findViewById(R.id.rvTask);
        waitFor(() -> tasks.getChildCount() > 0);
        click(tasks.getChildAt(0).findViewById(R.id.iv_add));
        click(tasks.getChildAt(0).findViewById(R.id.iv_add));
        ((EditText) reply.findViewById(R.id.edit_reply)).setText("钢筋已绑扎两吨");

        click(reply.findViewById(R.id.tv_submit));
        waitFor(reply::isFinishing);

        JsonObject answer = post("/hgzj-app/projectTaskAnswer/queryProjectTaskAnswerDetail", "taskId", "1").getAsJsonObject("data");
        assertEquals("钢筋已绑扎两吨", answer.get("content").getAsString());
        assertEquals("1栋-1层-101 钢筋绑扎 任务量：5吨 完成量：2", answer.get("complete").getAsString());
        EMMessage told = EMClient.getInstance().chatManager().getAllConversations().get("13800000001").getLastMessage();
        assertEquals("1,李小兵", told.getStringAttribute(reply.getString(R.string.im_key_work_reply)));
    }

    /** A reply without text is not sent. */
    @Test
    public void emptyReplyIsRefused() throws IOException {
        ReplyDayWorkActivity reply = open();

        click(reply.findViewById(R.id.tv_submit));

        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertEquals(20002, post("/hgzj-app/projectTaskAnswer/queryProjectTaskAnswerDetail", "taskId", "1").get("code").getAsInt());
    }
}
