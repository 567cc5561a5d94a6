/*
 * The team leader applies for hourly wages through the form. The test picks a project and month,
 * chooses one worker in the separate worker picker and enters that worker's amount, then picks the
 * four approvers and submits. It finally checks on the server that the manager has the application
 * with that amount. chooseWorker and assertManagerHasWage are public static so other tests can
 * reuse them.
 */
package com.talnolio.mobile.android.ui.wage;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.projectmanger.check.SalaryWorkerChooseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import androidx.recyclerview.widget.RecyclerView;

import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.pick;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HourlyWorkerApplyActivityTest extends AppTestCase {

    @Test
    public void teamLeaderAppliesForHourlyWagesOfAChosenWorker() throws IOException {
        login("13800000002");
        HourlyWorkerApplyActivity form = Robolectric.buildActivity(HourlyWorkerApplyActivity.class).setup().get();
        withText(form.getWindow().getDecorView(), "请选择项目").performClick();
        pick();
        ((TextView) form.findViewById(R.id.tv_date)).setText("2026-12");

        chooseWorker(form, "李小兵", "350");
        for (int id : new int[]{R.id.tv_manager, R.id.tv_shangwu, R.id.tv_project_leader, R.id.tv_area_leader}) {
            form.findViewById(id).performClick();
            pick();
        }
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(form::isFinishing);
        assertManagerHasWage("王师傅", "350");
    }

    /** Chooses the worker in the salary worker picker the form opens, then gives the worker's amount. */
    public static void chooseWorker(Activity form, String name, String amount) {
        form.findViewById(R.id.tv_worker).performClick();
        Intent choose = shadowOf(form).getNextStartedActivity();
        SalaryWorkerChooseActivity chooser = Robolectric.buildActivity(SalaryWorkerChooseActivity.class, choose).setup().get();
        RecyclerView workers = chooser.findViewById(R.id.recyclerview);
        // The worker list loads from the server, so the name is awaited before its row is used.
        // The select icon is found through the parent of the view that shows the name.
        waitFor(() -> withText(workers, name) != null);
        ((android.view.ViewGroup) withText(workers, name).getParent()).findViewById(R.id.image_select).performClick();
        chooser.findViewById(R.id.tv_submit).performClick();
        waitFor(chooser::isFinishing);
        shadowOf(form).receiveResult(choose, 100, shadowOf(chooser).getResultIntent());

        ListView selected = form.findViewById(R.id.list_view);
        // The chosen worker appears as a row of list_view only after the result is handled, and
        // the amount goes into that first row.
        waitFor(() -> selected.getChildCount() > 0);
        ((EditText) selected.getChildAt(0).findViewById(R.id.edit_num1)).setText(amount);
    }

    /** The manager has the wage application to approve, with the worker's amount. */
    public static void assertManagerHasWage(String applicant, String amount) throws IOException {
        // Row 0 of the manager's pending list (tag 1, type 3) must be the new application. Its
        // salary detail lists the worker's amount as the first resultList entry.
        String manager = login("13800000001");
        JsonObject row = post("/hgzj-app/approval/selectApprovalListNew", manager, "tag", "1", "type", "3")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(applicant, row.get("initiatorName").getAsString());
        JsonObject detail = post("/hgzj-app/approval/selectSalaryApplyDetail", manager, "applyId", row.get("applyId").getAsString())
                .getAsJsonObject("data");
        assertEquals(amount, detail.getAsJsonArray("resultList").get(0).getAsJsonObject().get("salary").getAsString());
    }
}
