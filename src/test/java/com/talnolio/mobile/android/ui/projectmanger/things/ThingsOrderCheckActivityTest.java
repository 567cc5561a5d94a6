/*
 * Exercises the approval of material lendings and returns against the backend. lendTheDrill
 * submits a worker's request to borrow. The manager then agrees or refuses on
 * ThingsOrderCheckActivity, started either with extras built here or from the intent a list row
 * starts. Results are read back through the approval list, the supplies use info, and the lending
 * list and record screens. Two tests point the check screens at ids other than a real application
 * and assert that neither button closes them. The login and post imported from
 * MaterialActivityTest hand back a token and take one, so worker and manager calls can be mixed.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TingsOrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.login;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThingsOrderCheckActivityTest extends AppTestCase {

    @Test
    public void managerAgreesToLendTheDrill() throws Exception {
        // The worker's token submits the request; the manager then logs in for the screen and
        // later queries.
        String worker = login("13800000003");
        JsonObject lending = lendTheDrill(worker);
        String applyId = lending.get("applyId").getAsString();
        String manager = login("13800000001");
        // typeId carries the applyId and lid the leaseId, both taken from the submission's data.
        Intent intent = new Intent().putExtra("typeId", applyId).putExtra("lid", lending.get("leaseId").getAsString())
                .putExtra("type", "1").putExtra("tid", "1").putExtra("pid", "1");
        ThingsOrderCheckActivity screen = Robolectric.buildActivity(ThingsOrderCheckActivity.class, intent).setup().get();
        ViewGroup chain = screen.findViewById(R.id.layout_add);
        // The wait covers both the item name and at least one approval chain row, because edit_msg
        // exists only inside a chain row.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("电钻") && chain.getChildCount() > 0);
        assertTrue(texts(screen.findViewById(R.id.navigationbar)).contains("物料审批"));
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(List.of("拒绝", "同意")));
        // The apply date line must start with a digit 2, which shows a real date has been filled
        // in.
        assertTrue(texts(screen.getWindow().getDecorView()).stream().anyMatch(text -> text.startsWith("申请日期  2")));

        // Refusing with an empty opinion must only show a toast and keep the screen open.
        click(screen.findViewById(R.id.tv_refuse));
        assertEquals("审批意见不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) chain.findViewById(R.id.edit_msg)).setText("按时归还");
        Thread.sleep(600); // the buttons take one tap per half second
        click(screen.findViewById(R.id.tv_agree));
        waitFor(screen::isFinishing);
        // The first entry with approveStatus 2 is taken and checked to be this application,
        // carrying the opinion as its reason.
        JsonObject reviewed = post("/hgzj-app/materialApprove/selectApprovePageList", manager, "projectId", "1", "approveStatus", "2")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(applyId, reviewed.get("applyId").getAsString());
        assertEquals("按时归还", reviewed.get("reason").getAsString());

        // the lent drill waits under 未还完, with 归还
        ThingsOrderListActivity lent = Robolectric.buildActivity(ThingsOrderListActivity.class,
                new Intent().putExtra("id", 1).putExtra("name", "滨海花园一期")).setup().get();
        // After agreement the lending shows 2 taken and 2 still to return.
        waitFor(() -> texts(lent.getWindow().getDecorView()).contains("领用数量：2  待归还：2"));
        assertTrue(texts(lent.getWindow().getDecorView()).contains("归还"));
        // tv_send is the return button. It must open ThingsBackActivity with this lending as its
        // serializable bean.
        click(lent.findViewById(R.id.tv_send));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ThingsBackActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(applyId, ((TingsOrderBean) back.getSerializableExtra("bean")).getApplyId());

        // a tap on the row opens the lending's record
        click(rowOf(lent.findViewById(R.id.tv_send)));
        Intent record = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ThingsOrderInfoActivity info = Robolectric.buildActivity(ThingsOrderInfoActivity.class, record).setup().get();
        // The record screen loads asynchronously; the count line is the sign that it has loaded.
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("领用数量    2"));
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(List.of("未还完", "使用人：李小兵", "审批人：张建国")));
    }

    @Test
    public void managerPassesAReturnFromHisList() throws Exception {
        String worker = login("13800000003");
        JsonObject lending = lendTheDrill(worker);
        String applyId = lending.get("applyId").getAsString();
        String manager = login("13800000001");
        // The lending is approved straight through the API, and the worker submits a return of 1
        // drill, so the test begins with a return waiting for review.
        post("/hgzj-app/supplies/approveThings", manager, "applyId", applyId, "status", "1", "operateType", "1");
        post("/hgzj-app/supplies/submitReturn", worker, "useUserId", "3", "useUserName", "李小兵", "applyId", applyId,
                "leaseId", lending.get("leaseId").getAsString(), "projectId", "1", "suppliesId", "1", "suppliesName", "电钻", "num", "1", "type", "1");

        ThingsOrderActivity list = Robolectric.buildActivity(ThingsOrderActivity.class,
                new Intent().putExtra("id", 1).putExtra("name", "滨海花园一期")).setup().get();
        // The list shows the return request once loaded. rowOf on the tv_person view taps that
        // row, which starts the check screen.
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("归还申请"));
        click(rowOf(list.findViewById(R.id.tv_person)));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ThingsOrderCheckActivity screen = Robolectric.buildActivity(ThingsOrderCheckActivity.class, intent).setup().get();
        ViewGroup chain = screen.findViewById(R.id.layout_add);
        // The screen must present the worker's return request and the drill, and it needs a chain
        // row before the opinion can be typed.
        waitFor(() -> texts(screen.getWindow().getDecorView()).containsAll(List.of("李小兵发起的物料归还申请", "电钻")) && chain.getChildCount() > 0);
        ((EditText) chain.findViewById(R.id.edit_msg)).setText("已收回");
        click(screen.findViewById(R.id.tv_agree));
        waitFor(screen::isFinishing);
        JsonObject used = post("/hgzj-app/supplies/getSuppliesUseInfo", manager, "applyId", applyId, "suppliesId", "1", "type", "2")
                .getAsJsonObject("data");
        // After agreement, the use info must show guiHaiCount 1 and guiHaiZhongCount 0 for the one
        // drill returned.
        assertEquals(1, used.get("guiHaiCount").getAsInt());
        assertEquals(0, used.get("guiHaiZhongCount").getAsInt());
    }

    @Test
    public void agreeDoesNothingWhenTheApprovalFails() throws Exception {
        JsonObject lending = lendTheDrill(login("13800000003"));
        login("13800000001");
        // typeId WL0 is not the applyId just submitted, so the approval sent from this screen does
        // not succeed.
        Intent intent = new Intent().putExtra("typeId", "WL0").putExtra("lid", lending.get("leaseId").getAsString())
                .putExtra("type", "1").putExtra("tid", "1").putExtra("pid", "1");
        ThingsOrderCheckActivity screen = Robolectric.buildActivity(ThingsOrderCheckActivity.class, intent).setup().get();
        // The wait lasts until the loading dialog has closed, so the taps reach a loaded screen
        // rather than being blocked.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("电钻") && !latestDialog().isShowing());
        // Both buttons are tapped in turn, and neither may finish the screen.
        click(screen.findViewById(R.id.tv_agree));
        click(screen.findViewById(R.id.tv_refuse));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void returnCheckAgreeDoesNothingWhenTheApprovalFails() throws Exception {
        login("13800000001");
        ThingsOrderBackCheckActivity screen = Robolectric.buildActivity(ThingsOrderBackCheckActivity.class,
                new Intent().putExtra("applyId", "SQ0").putExtra("typeId", "SQ0")).setup().get();
        waitFor(() -> !latestDialog().isShowing());
        click(screen.findViewById(R.id.tv_agree));
        click(screen.findViewById(R.id.tv_refuse));
        assertFalse(screen.isFinishing());
    }

    /** 李小兵 asks to borrow two drills. */
    private static JsonObject lendTheDrill(String worker) throws IOException {
        // Submits one line asking for 2 of supply 1 for user 3. The returned data holds the
        // applyId and leaseId that callers use.
        return post("/hgzj-app/supplies/submitApply", worker, "projectId", "1",
                "suppliesArray", "[{\"suppliesId\":1,\"applyCount\":\"2\",\"suppliesName\":\"电钻\",\"usedName\":\"李小兵\",\"usedId\":3}]")
                .getAsJsonObject("data");
    }
}
