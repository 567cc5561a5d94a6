/*
 * Robolectric tests of the material request screen. One shows that submitting with no material is
 * refused. The other fills one row completely by feeding results back to the screen: the material,
 * the room from a separately built room picker, the time, the worker and the approver. It then
 * logs in as the manager and reads the stored application back from the server.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterialSendBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.login;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.post;
import static com.talnolio.mobile.android.ui.projectmanger.check.SalaryApplySendActivityTest.pickFirstRow;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MaterialSendActivityTest extends AppTestCase {

    @Test
    public void aRequestNeedsAMaterial() throws Exception {
        login("13800000003");
        MaterialSendActivity screen = Robolectric.buildActivity(MaterialSendActivity.class,
                new Intent().putExtra("pId", "1")).setup().get();

        // With nothing selected, the submit shows a toast and the screen stays open.
        click(screen.findViewById(R.id.tv_submit));

        assertEquals("请选择材料", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** A worker asks for 2 t of cement for room 101 of 1栋, clearing the remark he began; the application is stored with that room and no remark. */
    @Test
    public void workerAsksForCementForARoom() throws Exception {
        login("13800000003");
        MaterialSendActivity screen = Robolectric.buildActivity(MaterialSendActivity.class,
                new Intent().putExtra("pId", "1")).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        // The project is chosen first; the level-1 approver label appearing shows that the
        // approvers have loaded.
        withText(screen.getWindow().getDecorView(), "请选择项目").performClick();
        pickFirstRow();
        RecyclerView approvers = screen.findViewById(R.id.rcvApprover);
        waitFor(() -> texts(approvers).contains("1级审批人："));

        click(screen.findViewById(R.id.layout_add));
        MaterialSendBean cement = new Gson().fromJson("{\"projectMateApplyDetailList\":[{\"id\":\"1\",\"mateName\":\"水泥\",\"mateSpeci\":\"P.O 42.5\","
                + "\"mateBrand\":\"海螺\",\"mateUnit\":\"吨\",\"priceList\":[\"520.00\",\"505.00\"],\"selectPriceIndex\":0}]}", MaterialSendBean.class);
        // Result code 100 returns one cement material with two prices, the first selected.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, 100, new Intent().putExtra("bean", cement));
        RecyclerView rows = screen.findViewById(R.id.xrecycleview);
        waitFor(() -> rows.findViewById(R.id.tv_location) != null);

        click(rows.findViewById(R.id.tv_location));
        Intent pickRooms = shadow.getNextStartedActivityForResult().intent;
        // The room picker is built from the intent the screen started, and its result intent is
        // returned with code 200.
        HouseNumMoreActivity rooms = Robolectric.buildActivity(HouseNumMoreActivity.class, pickRooms).setup().get();
        click(rooms.findViewById(R.id.tv_build));
        pickFirstRow();
        RecyclerView grid = rooms.findViewById(R.id.xrecycleview);
        waitFor(() -> withText(grid, "1层-101") != null);
        click(grid.findContainingItemView(withText(grid, "1层-101")));
        withText(rooms.getWindow().getDecorView(), "确定").performClick();
        shadow.receiveResult(pickRooms, 200, shadowOf(rooms).getResultIntent());
        // Both the room label and the available amount must show before quantities are entered.
        waitFor(() -> texts(rows).contains("1栋-1层-101") && texts(rows).contains("可用余量: 200/0"));

        ((EditText) rows.findViewById(R.id.edit_num1)).setText("2");
        ((EditText) rows.findViewById(R.id.edit_msg)).setText("多要两吨");
        ((EditText) rows.findViewById(R.id.edit_msg)).setText(""); // the remark given, then taken back
        // Time, worker and approver are each set by picking the first row or returning a result.
        click(rows.findViewById(R.id.tv_time));
        pickFirstRow();
        click(rows.findViewById(R.id.tv_worker));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, 100,
                new Intent().putExtra("position", 0).putExtra("name", "李小兵").putExtra("id", "3"));
        click(approvers.findViewById(R.id.tvUserName));
        pickFirstRow();
        click(screen.findViewById(R.id.tv_submit));
        // The screen finishing is the sign that the submit succeeded.
        waitFor(screen::isFinishing);

        String manager = login("13800000001");
        // The first entry of the project's check list is taken as the new application.
        String applyId = post("/hgzj-app/materialApply/selectProjectMaterialCheckList", manager, "projectId", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("applyId").getAsString();
        JsonObject cementRow = post("/hgzj-app/materialApprove/selectApplyMateDetail", manager, "applyId", applyId).getAsJsonObject("data")
                .getAsJsonArray("projectMaterialApplyJsonList").get(0).getAsJsonObject();
        // The remark is empty because the field was cleared after typing; only the last text is
        // sent.
        assertEquals("", cementRow.get("remark").getAsString());
        JsonObject room = cementRow.getAsJsonArray("projectMateApplyDetailList").get(0).getAsJsonObject();
        assertEquals("水泥", room.get("mateName").getAsString());
        // The room pick stored house id 1 and its building name.
        assertEquals(1, room.get("houseId").getAsInt());
        assertEquals("1栋", room.get("floorName").getAsString());
        assertEquals("2", room.get("applyNum").getAsString());
    }
}
