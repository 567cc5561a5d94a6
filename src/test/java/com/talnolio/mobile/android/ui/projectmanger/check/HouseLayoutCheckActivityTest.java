/*
 * Checks a second detail screen for the same seeded house-type application. The manager opens it
 * with "from" set to 1 and must see the header, house type name, budget and work type along with
 * the procedure list. The manager agrees without typing an opinion, and the approval list must
 * then show the application first with status 1.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HouseLayoutCheckActivityTest extends AppTestCase {

    /** The seed's house type application of 王师傅: the manager sees the house type and its procedures and passes it. */
    @Test
    public void managerPassesHouseType() throws IOException {
        String manager = login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseLayoutCheckActivity.class)
                .putExtra("applyId", "SQ20261201").putExtra("from", 1);
        HouseLayoutCheckActivity detail = Robolectric.buildActivity(HouseLayoutCheckActivity.class, intent).setup().get();
        // The bottom bar and the procedure row are both awaited before layout_scroll's texts are
        // read, so the assertion below sees loaded content.
        waitFor(() -> detail.findViewById(R.id.layout_bottom).isShown() && texts(detail.findViewById(R.id.xrecycleview)).contains("工序名称：模板安装"));
        List<String> shown = texts(detail.findViewById(R.id.layout_scroll));
        assertTrue(shown.containsAll(List.of("王师傅发起的户型审批", "户型名称: 三室两厅", "户型预算总成本：86000元", "执行工种：木工")));

        // Agree is tapped with no opinion entered, unlike in HoseTypeApproveActivityTest, and the
        // screen is still expected to finish.
        detail.findViewById(R.id.tv_agree).performClick();
        waitFor(detail::isFinishing);

        JsonObject row = post("/hgzj-app/approval/selectApprovalListNew", manager, "tag", "3", "type", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("SQ20261201", row.get("applyId").getAsString());
        assertEquals(1, row.get("status").getAsInt());
    }
}
