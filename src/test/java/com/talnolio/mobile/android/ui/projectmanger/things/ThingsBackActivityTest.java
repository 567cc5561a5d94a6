/*
 * Drives the stock-return screen ThingsBackActivity against the server from the worker's side,
 * then the approval from the manager's side. First the worker opens the return of an order that
 * holds two drills. The screen must refuse a count above the pending amount and a fractional
 * count. A count of one must go through. The manager then approves the return on
 * ThingsOrderBackCheckActivity, and the supplies-use endpoint confirms that the unit moved from
 * the submitted count to the returned count. openReturnOfTwoDrills builds the order and fills the
 * remark, so every test starts from the same screen after its login.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TingsOrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.login;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ThingsBackActivityTest extends AppTestCase {

    @Test
    public void workerReturnsOneDrill() throws Exception {
        String worker = login("13800000003");
        ThingsBackActivity screen = openReturnOfTwoDrills();
        ((EditText) screen.findViewById(R.id.edit_num)).setText("3");

        // 3 is above the order's pending amount of 2, so the submit is refused with a toast and
        // the screen stays open.
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("所填数量不能大于待归还数量", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.edit_num)).setText("1");
        Thread.sleep(600); // the button takes one tap per half second
        click(screen.findViewById(R.id.tv_submit));
        // The screen finishing is what shows the return request completed, so the server query
        // below can only run after it.
        waitFor(screen::isFinishing);
        // The query reads the drills' use record for order WL1. After one unit is returned,
        // guiHaiZhongCount must hold exactly that 1.
        JsonObject used = post("/hgzj-app/supplies/getSuppliesUseInfo", worker, "applyId", "WL1", "projectId", "1", "suppliesId", "1", "type", "2")
                .getAsJsonObject("data");
        assertEquals(1, used.get("guiHaiZhongCount").getAsInt());
        assertEquals("李小兵", used.getAsJsonArray("list").get(0).getAsJsonObject().get("useUserName").getAsString());

        // the manager's 物料归还审批 of it (nothing in the app opens it: the extras it reads)
        String manager = login("13800000001");
        // The first row of the manager's list is taken to be the return just filed, so any older
        // pending approvals would break this lookup.
        String backId = post("/hgzj-app/approval/selectApprovalListNew", manager, "projectId", "1", "tag", "1", "type", "things")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("applyId").getAsString();
        // The same return id is passed as both applyId and typeId.
        ThingsOrderBackCheckActivity check = Robolectric.buildActivity(ThingsOrderBackCheckActivity.class,
                new Intent().putExtra("applyId", backId).putExtra("typeId", backId)).setup().get();
        // The header is matched with its two spaces exactly. Waiting for it ensures the detail has
        // loaded before the names and buttons are checked.
        waitFor(() -> texts(check.getWindow().getDecorView()).contains("申请编号  " + backId));
        assertTrue(texts(check.getWindow().getDecorView()).containsAll(Arrays.asList("李小兵", "同意", "拒绝")));
        click(check.findViewById(R.id.tv_agree));
        waitFor(check::isFinishing);
        used = post("/hgzj-app/supplies/getSuppliesUseInfo", manager, "applyId", "WL1", "suppliesId", "1", "type", "2").getAsJsonObject("data");
        // Once approved, the unit is counted in guiHaiCount.
        assertEquals(1, used.get("guiHaiCount").getAsInt());
    }

    @Test
    public void decimalCountIsTurnedBack() throws Exception {
        login("13800000003");
        ThingsBackActivity screen = openReturnOfTwoDrills();
        ((EditText) screen.findViewById(R.id.edit_num)).setText("1.5");

        // 1.5 is not a whole number, so the format check rejects it and no request is sent.
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("数量格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** 李小兵 opens the return of the two drills he has out, as his lending list (ThingsOrderListFragment) does, and gives its remark. */
    private ThingsBackActivity openReturnOfTwoDrills() {
        // daiGuiHaiCount of "2" is the pending amount that the submit compares against. The counts
        // are given as strings.
        TingsOrderBean order = new Gson().fromJson("{\"applyId\":\"WL1\",\"leaseId\":1,\"projectId\":1,\"suppliesId\":1,\"suppliesName\":\"电钻\","
                + "\"count\":\"2\",\"daiGuiHaiCount\":\"2\",\"useUserId\":\"3\",\"useUserName\":\"李小兵\"}", TingsOrderBean.class);
        // The id and type extras go in alongside the bean, which carries the order itself.
        ThingsBackActivity screen = Robolectric.buildActivity(ThingsBackActivity.class,
                new Intent().putExtra("id", "1").putExtra("type", 1).putExtra("bean", order)).setup().get();
        ((EditText) screen.findViewById(R.id.edi_messge)).setText("用完归还");
        return screen;
    }
}
