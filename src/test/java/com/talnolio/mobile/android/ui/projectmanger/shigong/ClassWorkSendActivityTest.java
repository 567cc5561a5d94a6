package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
        // The one date string is sent with every call, so the task that is added and the detail
        // read back refer to the same day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        login("13800000001");
        // The first account adds a team task of workload 10 for userId 2. The second account then
        // reads that team's detail back as the bean the screen expects.
        post("/hgzj-app/projectTask/addTeamWorkTask", "date", today, "projectId", "1", "userId", "2", "remark", "先做1栋",
                "taskArray", "[{\"id\":1,\"workContent\":\"模板安装\",\"workload\":\"10\",\"ration\":\"1\",\"unit\":\"平方米\","
                        + "\"price\":\"45.00\",\"constructNum\":\"100\",\"floorId\":1,\"floorNumId\":1,\"houseId\":1}]");
        login("13800000002");
        ProjectPersonInfoBean team = new Gson().fromJson(post("/hgzj-app/projectTask/getTeamTaskDetail", "userId", "2",
                "projectId", "1", "date", today).get("data"), ProjectPersonInfoBean.class);
        // Here "id" is the project as a string, and "bean" is the team detail as the server
        // returned it.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ClassWorkSendActivity.class).putExtra("id", "1").putExtra("bean", team);
        ClassWorkSendActivity send = Robolectric.buildActivity(ClassWorkSendActivity.class, start).setup().get();
        ListView rows = send.findViewById(R.id.list_view);
        // Rows load from the server after setup, so the test waits for the content text before it
        // touches a row.
        waitFor(() -> texts(rows).contains("模板安装"));

        click(rows.getChildAt(0).findViewById(R.id.tv_person));
        ShadowActivity.IntentForResult chooser = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(ClassWorkerChooseActivity.class.getName(), chooser.intent.getComponent().getClassName());
        ClassWorkerChooseActivity choose = Robolectric.buildActivity(ClassWorkerChooseActivity.class, chooser.intent).setup().get();
        RecyclerView workers = choose.findViewById(R.id.recyclerview);
        // The chooser's list may not hold a row for a name yet. Each poll scrolls 100 pixels until
        // the name shows, and only then is the row tapped.
        for (String name : new String[]{"王师傅", "李小兵"}) {
            waitFor(() -> {
                boolean shown = withText(workers, name) != null;
                if (!shown) {
                    workers.scrollBy(0, 100);
                }
                return shown;
            });
            click(workers.findContainingItemView(withText(workers, name)));
        }
        click(choose.findViewById(R.id.tv_submit));
        // Ids are joined with commas in the order they were picked.
        assertEquals("2,3", shadowOf(choose).getResultIntent().getStringExtra("id"));
        // Separately built activities never pass results to each other, so the chooser's result is
        // handed to the send screen here.
        shadowOf(send).receiveResult(chooser.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        click(send.findViewById(R.id.tv_submit));
        waitFor(send::isFinishing);

        JsonObject task = post("/hgzj-app/projectTask/getProjectConstructionDetail", "userId", "2", "projectId", "1", "date", today)
                .getAsJsonObject("data").getAsJsonObject("projectConstructionUserWorkTask");
        assertEquals("先做1栋", task.get("remark").getAsString());
        // A workload of 10 split between the two chosen workers gives 5 each, stored with two
        // decimals.
        assertEquals("5.00", task.getAsJsonArray("taskList").get(0).getAsJsonObject().get("workload").getAsString());
        // Once sent, the team task's state reads 2.
        assertEquals(2, new Gson().fromJson(post("/hgzj-app/projectTask/getTeamTaskDetail", "userId", "2", "projectId", "1",
                "date", today).get("data"), ProjectPersonInfoBean.class).getState());
    }
}
