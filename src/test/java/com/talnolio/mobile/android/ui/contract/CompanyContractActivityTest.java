package com.talnolio.mobile.android.ui.contract;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import server.AppServer;
import server.Store;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CompanyContractActivityTest extends AppTestCase {

    /** 李小兵 has no contract yet: the manager enters his contract from the 未发起 tab, with the procedures of his trade. */
    @Test
    public void managerEntersTheContractOfAWorkerWithoutOne() throws Exception {
        String manager = login("13800000001");
        CompanyContractActivity screen = Robolectric.buildActivity(CompanyContractActivity.class,
                new Intent().putExtra("id", "1").putExtra("name", "滨海花园一期")).setup().get();
        View page = screen.findViewById(R.id.viewpager);
        waitFor(() -> withText(page, "李小兵-钢筋工.1") != null);
        RecyclerView list = (RecyclerView) withText(page, "李小兵-钢筋工.1").getParent().getParent();
        click(list.findContainingItemView(withText(list, "李小兵-钢筋工.1")));

        Intent input = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ContractInputActivity.class.getName(), input.getComponent().getClassName());
        ContractInputActivity form = Robolectric.buildActivity(ContractInputActivity.class, input).setup().get();
        assertEquals("13800000003", texts(form.findViewById(R.id.tv_phone)).get(0));
        RecyclerView rows = form.findViewById(R.id.xrecycleview);
        waitFor(() -> texts(rows).contains("钢筋绑扎"));
        assertEquals("数量: 0    单价: 680.00    金额: 0", texts(rows).get(1));

        ((EditText) form.findViewById(R.id.edit_salary)).setText("320");
        ((EditText) form.findViewById(R.id.edit_job)).setText("钢筋绑扎");
        click(form.findViewById(R.id.tv_submit));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(form::isFinishing);

        Field store = AppServer.class.getDeclaredField("store");
        store.setAccessible(true);
        JsonObject info = ((Store) store.get(server)).list("contractInfos").get(0);
        assertEquals("3", info.get("userId").getAsString());
        assertEquals("320", info.get("salary").getAsString());
        assertEquals("[{\"column1\":1,\"column2\":\"钢筋绑扎\",\"column4\":\"吨\",\"column5\":\"0\",\"column6\":\"680.00\",\"column7\":\"0\"}]",
                info.get("tableVal").getAsString());
        assertEquals(0, post("/hgzj-app/enterpriseContract/getNoSignContractList", manager, "projectId", "1").getAsJsonArray("data").size());
    }
}
