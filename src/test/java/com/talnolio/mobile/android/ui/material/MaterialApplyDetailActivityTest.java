/*
 * Drives the material-application detail screen as the manager against the test server. Each test
 * files a cement application through MaterialActivityTest's helpers, logs the manager in, opens
 * the screen with that application's id, and then checks the outcome either on the server or on
 * the screen. login stores the manager's session for the screen and also returns the token that
 * the direct post calls pass, so it must run before open.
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

import java.io.IOException;
import java.util.List;

import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.applyForCement;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.login;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MaterialApplyDetailActivityTest extends AppTestCase {

    @Test
    public void managerAgreesWithAnOpinion() throws IOException {
        String applyId = applyForCement();
        String manager = login("13800000001");
        MaterialApplyDetailActivity screen = open(applyId);
        // The detail arrives after setup returns, so the test waits until the material name
        // appears in the view tree; this keeps the tap below from racing the load.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("水泥"));

        ((EditText) screen.findViewById(R.id.etContent)).setText("同意领用");
        click(screen.findViewById(R.id.tvAgree));
        // The server is read only after the screen finishes, so the check below sees whatever the
        // tap submitted.
        waitFor(screen::isFinishing);

        JsonObject detail = post("/hgzj-app/materialApprove/selectApplyMateDetail", manager, "applyId", applyId).getAsJsonObject("data");
        assertEquals(1, detail.get("status").getAsInt());
        // get(0) takes the first approval record of this freshly made application and expects it
        // to carry the opinion typed into etContent.
        assertEquals("同意领用", detail.getAsJsonArray("projectMaterialApproveRecordList").get(0).getAsJsonObject().get("managerReason").getAsString());
    }

    @Test
    public void agreeingWithoutOpinionIsRefused() throws IOException {
        String applyId = applyForCement();
        login("13800000001");
        MaterialApplyDetailActivity screen = open(applyId);

        // No opinion is typed, so the tap must be turned back on the screen itself; the test
        // checks the toast and that the screen stays open, with no server call needed.
        click(screen.findViewById(R.id.tvAgree));

        assertEquals("请输入审批意见", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** 2.5 t of the 200 t in stock: the detail shows the room's row, with what may still be drawn in whole tons. */
    @Test
    public void fractionalQuantityOpens() throws IOException {
        String applyId = applyForCement("2.5");
        login("13800000001");
        MaterialApplyDetailActivity screen = open(applyId);

        waitFor(() -> texts(screen.getWindow().getDecorView()).containsAll(List.of("本次领料数量：2.5", "余量：197/2.5")));
    }

    /**
     * setup() runs the activity through create, start and resume, and the "applyId" extra is the
     * only input the screen is given here.
     */
    private static MaterialApplyDetailActivity open(String applyId) {
        Intent intent = new Intent().putExtra("applyId", applyId);
        return Robolectric.buildActivity(MaterialApplyDetailActivity.class, intent).setup().get();
    }
}
