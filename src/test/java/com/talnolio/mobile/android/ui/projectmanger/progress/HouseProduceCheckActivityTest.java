/*
 * Tests the manager's acceptance of a worker's reported amount for a house procedure.
 * replyToTheFormworkTask builds the server state across three logins. The manager assigns 30 平方米
 * of 模板安装 in house 1, the worker answers the task, and the manager signs back in so later posts
 * carry the manager's token. procedure reads the first procedure row of house 1. Its status is
 * checked at 1 before the acceptance screen and at 2 after it submits. The screen is built from
 * the shared HOUSE JSON and the current procedure row, so it must be created after the reply
 * exists.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.HouseProduceBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.HOUSE;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static org.junit.Assert.assertEquals;

public class HouseProduceCheckActivityTest extends AppTestCase {

    /** The manager gives 李小兵 30 平方米 of 模板安装 in 101, he replies that it is done, and the manager signs back in. */
    static String replyToTheFormworkTask() throws IOException {
        login("13800000001");
        // The task array is sent as one JSON string field. The new task's id comes back in data.id
        // and is returned to the caller.
        String task = post("/hgzj-app/projectTask/addProjectConstructionUserWorkTask", "date", "2026-01-05", "projectId", "1", "userId", "3",
                "taskArray", "[{\"id\":1,\"workContent\":\"模板安装\",\"workload\":\"30\",\"unit\":\"平方米\",\"houseId\":1}]")
                .getAsJsonObject("data").get("id").getAsString();
        login("13800000003");
        // This answer is signed with the worker's token, because the imported post attaches
        // whatever token the last login stored.
        post("/hgzj-app/projectTaskAnswer/addProjectTaskAnswer", "taskId", task, "content", "已完成");
        login("13800000001");
        return task;
    }

    private static JsonObject procedure() throws IOException {
        // Only the first entry of data is used. This relies on 模板安装 being the first procedure
        // listed for house 1.
        return post("/hgzj-app/projectAcceptance/selectHouseScheduleList", "projectId", "1", "houseId", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** 李小兵 replied to his 模板安装 task in 101: the manager accepts the amount and the procedure waits for its check. */
    @Test
    public void acceptedAmountSendsTheProcedureToItsCheck() throws IOException {
        replyToTheFormworkTask();
        // Checking status 1 before the screen opens shows that the later 2 comes from this
        // submission and not from setup.
        assertEquals(1, procedure().get("status").getAsInt());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HouseProduceCheckActivity.class)
                .putExtra("bean", new Gson().fromJson(HOUSE, HouseBean.HouseListBean.class))
                .putExtra("bean1", new Gson().fromJson(procedure(), HouseProduceBean.class));
        HouseProduceCheckActivity check = Robolectric.buildActivity(HouseProduceCheckActivity.class, start).setup().get();
        RecyclerView list = check.findViewById(R.id.xrecycleview);
        // Three adapter items are expected. The summary is at position 2 and is scrolled into view
        // so its text is laid out and can be found.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        // The total shown, 30, is the workload from the single assigned task.
        waitFor(() -> texts(list).contains("总计完成数量: 30"));

        ((EditText) check.findViewById(R.id.tv_remark)).setText("数量无误");
        click(check.findViewById(R.id.tv_submit));
        waitFor(check::isFinishing);

        // Status 2 means the procedure now waits for its quality check.
        assertEquals(2, procedure().get("status").getAsInt());
    }
}
