/*
 * Tests the quality check screen that follows acceptance of a procedure's amount. open logs in as
 * the manager and posts the acceptance of 模板安装 in house 1 straight to the server, which leaves the
 * procedure at status 2. It then builds the screen from the shared house JSON and the procedure
 * row read after that post. Every test starts from that state. The tests cover a failed check with
 * a reason, which moves the status to 3. They also cover picking the fault place through
 * ProduceLayoutActivity, with its result delivered back by hand. The last test covers an
 * incomplete failed check, which must show a toast and leave the status at 2.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.HouseProduceBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.HOUSE;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddActivityTest.post;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class HouseProduceCheckAddOneActivityTest extends AppTestCase {

    /** 模板安装 of house 101 as the procedure list holds it (after the manager accepted the amount). */
    private static JsonObject procedure() throws IOException {
        return post("/hgzj-app/projectAcceptance/selectHouseScheduleList", "projectId", "1", "houseId", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static HouseProduceCheckAddOneActivity open() throws IOException {
        login("13800000001");
        // The acceptance must be posted before procedure() is read. Otherwise the bean handed to
        // the screen would still carry the earlier status.
        post("/hgzj-app/projectAcceptance/insertProjectAcceptance", "constructId", "1", "constructName", "模板安装",
                "houseId", "1", "remark", "数量无误", "totalComplete", "120");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HouseProduceCheckAddOneActivity.class)
                .putExtra("bean", new Gson().fromJson(HOUSE, HouseBean.HouseListBean.class))
                .putExtra("bean1", new Gson().fromJson(procedure(), HouseProduceBean.class));
        return Robolectric.buildActivity(HouseProduceCheckAddOneActivity.class, start).setup().get();
    }

    /** A failed check with its reason sends the procedure to 待整改 (3). */
    @Test
    public void failedCheckAsksForAFix() throws IOException {
        HouseProduceCheckAddOneActivity check = open();
        // Status 2 confirms open reached the waiting-for-check state before anything is clicked.
        assertEquals(2, procedure().get("status").getAsInt());

        // image_no selects the failing verdict. As the last test shows, that verdict makes a
        // reason or place required before submit.
        click(check.findViewById(R.id.image_no));
        ((EditText) check.findViewById(R.id.edi_messge)).setText("模板接缝不严");
        click(check.findViewById(R.id.tv_submit));
        waitFor(check::isFinishing);

        // Status 3 is the state that asks for rework.
        assertEquals(3, procedure().get("status").getAsInt());
    }

    /** The place of a fault is picked among what 模板安装 is checked on in its house type (平整度). */
    @Test
    public void placeIsPickedAmongTheCheckItems() throws IOException {
        HouseProduceCheckAddOneActivity check = open();

        click(check.findViewById(R.id.tv_check_location));
        // The picker is started for result but not launched. Its intent is captured, the picker is
        // built from it, and its result is handed back with receiveResult further down.
        ShadowActivity.IntentForResult pick = shadowOf(check).getNextStartedActivityForResult();
        ProduceLayoutActivity items = Robolectric.buildActivity(ProduceLayoutActivity.class, pick.intent).setup().get();
        // Labels load asynchronously, so the wait looks for 平整度 before clicking it.
        waitFor(() -> withText(items.findViewById(R.id.skill_lable_bottom), "平整度") != null);
        click(withText(items.findViewById(R.id.skill_lable_bottom), "平整度"));
        click(items.findViewById(R.id.tv_submit));
        // The original request intent is passed back together with the picker's own result code
        // and intent, so the check screen handles it as that request's answer.
        shadowOf(check).receiveResult(pick.intent, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());

        // Picked places are joined with a trailing comma, so one pick reads "平整度,".
        assertEquals("平整度,", ((TextView) check.findViewById(R.id.tv_check_location)).getText().toString());
    }

    /** A failed check without reason or place is not sent. */
    @Test
    public void failedCheckNeedsAReason() throws IOException {
        HouseProduceCheckAddOneActivity check = open();

        click(check.findViewById(R.id.image_no));
        // Submit is pressed with neither the reason nor the place filled in.
        click(check.findViewById(R.id.tv_submit));

        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        // An unchanged status 2 shows no request reached the server.
        assertEquals(2, procedure().get("status").getAsInt());
    }
}
