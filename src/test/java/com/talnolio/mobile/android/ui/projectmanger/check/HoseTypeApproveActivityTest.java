/*
 * Checks the house-type approval screen against the application "SQ20261201" that the server's
 * seed data already holds, so nothing is created first. The manager opens it, must see the
 * procedure row and a pending node, enters an opinion and agrees; the manager's approval list for
 * tag "3" and type "1" must then have that application first with status 1.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HoseTypeApproveActivityTest extends AppTestCase {

    /** The seed's house type application of 王师傅 shows its pending node to the manager, who passes it with an opinion. */
    @Test
    public void managerPassesHouseTypeWithOpinion() throws IOException {
        String manager = login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HoseTypeApproveActivity.class)
                .putExtra("applyId", "SQ20261201").putExtra("id", "1");
        HoseTypeApproveActivity detail = Robolectric.buildActivity(HoseTypeApproveActivity.class, intent).setup().get();
        // The wait covers both the apply block and the procedure row, since the node check below
        // runs without waiting.
        waitFor(() -> detail.findViewById(R.id.llApply).isShown() && texts(detail.findViewById(R.id.recycler)).contains("工序名称：模板安装"));
        assertTrue(texts(detail.findViewById(R.id.recycler)).containsAll(Arrays.asList("张建国", "(待审批)")));

        ((EditText) detail.findViewById(R.id.etContent)).setText("预算合理");
        detail.findViewById(R.id.tvAgree).performClick();
        waitFor(detail::isFinishing);

        JsonObject row = post("/hgzj-app/approval/selectApprovalListNew", manager, "tag", "3", "type", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // Matching the apply id makes sure the first row read is this application and not another.
        assertEquals("SQ20261201", row.get("applyId").getAsString());
        assertEquals(1, row.get("status").getAsInt());
    }
}
