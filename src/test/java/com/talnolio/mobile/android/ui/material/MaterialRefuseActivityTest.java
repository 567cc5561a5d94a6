/*
 * Checks that the manager can refuse a cement application once it has been approved. The approval
 * is sent straight to the server, so the refuse screen has an approved application to act on. An
 * empty reason is turned back with a toast; with a reason the screen finishes, and the server must
 * then report status 5 and the typed reason.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.applyForCement;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.login;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.post;
import static org.junit.Assert.assertEquals;

public class MaterialRefuseActivityTest extends AppTestCase {

    @Test
    public void managerRefusesTheDeliveryWithAReason() throws Exception {
        String applyId = applyForCement();
        String manager = login("13800000001");
        // approveMaterialApply with managerStatus "1" goes straight to the server and skips the
        // UI, so this test covers only the refuse step.
        post("/hgzj-app/materialApprove/approveMaterialApply", manager, "applyId", applyId, "managerStatus", "1", "managerReason", "同意");
        MaterialRefuseActivity screen = Robolectric.buildActivity(MaterialRefuseActivity.class,
                new Intent().putExtra("applyId", applyId)).setup().get();

        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_msg)).setText("水泥受潮");
        Thread.sleep(600); // the button takes one tap per half second
        click(screen.findViewById(R.id.tv_submit));
        waitFor(screen::isFinishing);
        // The detail is fetched only after the screen finishes, so the reason has been submitted
        // by then.
        JsonObject detail = post("/hgzj-app/materialApprove/selectApplyMateDetail", manager, "applyId", applyId).getAsJsonObject("data");
        assertEquals(5, detail.get("status").getAsInt());
        assertEquals("水泥受潮", detail.get("reason").getAsString());
    }
}
