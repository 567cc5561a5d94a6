/*
 * Builds, through API calls, a formwork task whose day of work is approved and then accepted with
 * 30 done. It then opens the procedure's detail screen with the house and the server's first
 * schedule row as extras. The test checks that the details stay visible rather than being hidden.
 * It also checks that the worker, completed amount, acceptor and approver are shown, with no field
 * rendered as null.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.HouseProduceBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.HOUSE;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HouseProduceCheckInfoActivityTest extends AppTestCase {

    /** 李小兵's 模板安装 in 101, his day accepted and approved by 张建国, the procedure accepted and not yet checked: its details stay, showing who did how much, who accepted and approved it, and when. */
    @Test
    public void acceptedProcedureShowsItsWork() throws IOException {
        String task = HouseProduceCheckActivityTest.replyToTheFormworkTask();
        // The construction report for the replied task yields an applyId, which the next call
        // approves with managerStatus 1.
        String applyId = post("/hgzj-app/projectTask/constructTask", "date", "2026-01-05", "projectId", "1", "userId", "3",
                "projectConstructionUserWorkTaskId", task, "approvalIds", "1").getAsJsonObject("data").get("applyId").getAsString();
        post("/hgzj-app/projectApproval/approveApply", "applyId", applyId, "managerStatus", "1");
        post("/hgzj-app/projectAcceptance/insertProjectAcceptance", "constructId", "1", "constructName", "模板安装",
                "houseId", "1", "remark", "数量无误", "totalComplete", "30");
        // The second extra is the first row the server returns for house 1's schedule, so the
        // screen starts from the same data its list would pass.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HouseProduceCheckInfoActivity.class)
                .putExtra("bean", new Gson().fromJson(HOUSE, HouseBean.HouseListBean.class))
                .putExtra("bean1", new Gson().fromJson(post("/hgzj-app/projectAcceptance/selectHouseScheduleList", "projectId", "1", "houseId", "1")
                        .getAsJsonArray("data").get(0), HouseProduceBean.class));
        HouseProduceCheckInfoActivity info = Robolectric.buildActivity(HouseProduceCheckInfoActivity.class, start).setup().get();

        View details = info.findViewById(R.id.nest_scrollView);
        // The screen settles into one of two states: either the approval section is gone or the
        // details are gone. Waiting on either and then asserting that the details are visible
        // makes the test fail, rather than hang, when the details are hidden.
        waitFor(() -> info.findViewById(R.id.layout_approval).getVisibility() == View.GONE || details.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, details.getVisibility());
        List<String> texts = texts(info.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("执行人: 李小兵", "完成数量: 30", "验收人: 张建国", "审批人: 张建国")));
        // Any text ending in null would mean a field was filled from a missing value.
        assertTrue(texts.stream().noneMatch(text -> text.endsWith("null")));
    }
}
