package com.talnolio.mobile.android.ui.contract;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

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

        // entered, his contract info takes him off the tab
        assertEquals(0, post("/hgzj-app/enterpriseContract/getNoSignContractList", manager, "projectId", "1").getAsJsonArray("data").size());
    }
}
