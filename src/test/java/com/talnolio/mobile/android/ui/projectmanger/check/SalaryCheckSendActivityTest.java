/*
 * Checks the manager's refusal of a seeded wage application. The detail screen is opened directly
 * with an application id and a from flag of 1. An opinion is typed and refuse is pressed. The
 * manager's approval list is then read from the server to see the new status. The load wait
 * requires both the bottom button bar to be shown and the procedure rows to be rendered, so refuse
 * is pressed only once both parts of the screen are ready.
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

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SalaryCheckSendActivityTest extends AppTestCase {

    /** The manager opens the seed's application of 王师傅 with its procedure rows and refuses it with an opinion. */
    @Test
    public void managerRefusesWithOpinion() throws IOException {
        String manager = login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalaryCheckSendActivity.class)
                .putExtra("applyId", "SQ20261201").putExtra("from", 1);
        SalaryCheckSendActivity detail = Robolectric.buildActivity(SalaryCheckSendActivity.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.layout_bottom).isShown() && texts(detail.findViewById(R.id.xrecycleview)).contains("工序名称：模板安装"));
        assertTrue(texts(detail.findViewById(R.id.layout_scroll)).contains("王师傅发起的工资申请"));

        ((EditText) detail.findViewById(R.id.edit_msg)).setText("金额不对");
        detail.findViewById(R.id.tv_refuse).performClick();
        waitFor(detail::isFinishing);

        // Only the first row of the list queried with tag 3 and type 1 is read. This relies on the
        // refused application being first there.
        JsonObject row = post("/hgzj-app/approval/selectApprovalListNew", manager, "tag", "3", "type", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // Status 2 is what the refusal is expected to leave on the record.
        assertEquals(2, row.get("status").getAsInt());
    }
}
