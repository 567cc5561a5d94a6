/*
 * Checks the manager's detail screen for a day of work the team leader accepted through
 * CheckApproveDetailActivityTest.acceptDay. The screen must show the acceptance header, the
 * worker, the work type, the daily income and standard, the task and its hours, and a first star
 * row of 5. After agreeing with an opinion, the leader's approval list must report status 1 for
 * its first row.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.projectmanger.shigong.StarRatingLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CheckInfoActivityTest extends AppTestCase {

    /** 王师傅 accepts 李小兵's day with its ratings; the manager sees the day and passes it. */
    @Test
    public void managerPassesAcceptedDay() throws IOException {
        String leader = login("13800000002");
        String applyId = CheckApproveDetailActivityTest.acceptDay(leader);

        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInfoActivity.class)
                .putExtra("applyId", applyId).putExtra("from", 1);
        CheckInfoActivity detail = Robolectric.buildActivity(CheckInfoActivity.class, intent).setup().get();
        // Both the bottom bar and today's task block must be shown before the texts are gathered,
        // so the assertion sees loaded content.
        waitFor(() -> detail.findViewById(R.id.layout_bottom).isShown() && detail.findViewById(R.id.layout_task_today).isShown());
        List<String> shown = texts(detail.findViewById(R.id.layout));
        // "日收入: 1350.0" is the salary acceptDay sent, shown as a decimal, and "8工" matches the
        // hourWork of 8 sent there.
        assertTrue(shown.containsAll(List.of("王师傅发起的验收审批", "执行人: 李小兵", "用工类型: 日工", "日收入: 1350.0", "日工资标准: 300", "模板安装", "8工")));
        ViewGroup stars = detail.findViewById(R.id.layout_star_content);
        // The first rating row must show 5 stars, the score of the first rating in acceptDay's
        // starJson.
        assertEquals(5, (int) ((StarRatingLayout) stars.getChildAt(0)).getStarOnlyNum());

        ((EditText) detail.findViewById(R.id.edit_msg)).setText("同意");
        detail.findViewById(R.id.tv_agree).performClick();
        waitFor(detail::isFinishing);

        JsonObject row = post("/hgzj-app/approval/selectApprovalListNew", leader, "tag", "2", "type", "2")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, row.get("status").getAsInt());
    }
}
