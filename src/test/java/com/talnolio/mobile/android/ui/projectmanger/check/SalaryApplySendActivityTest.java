/*
 * Drives the wage application form from a team leader's login. The project, month, worker with
 * amount and five approver fields are filled, the form is submitted, and the manager side is then
 * checked for the wage. pickFirstRow is the shared step for every bottom picker and is imported by
 * other tests. It waits for the latest popup window, presses its confirm button, then drains the
 * main looper so the chosen value reaches the form before the next click.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.os.Looper;
import android.widget.PopupWindow;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.pick;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static com.talnolio.mobile.android.ui.wage.HourlyWorkerApplyActivityTest.assertManagerHasWage;
import static com.talnolio.mobile.android.ui.wage.HourlyWorkerApplyActivityTest.chooseWorker;
import static org.robolectric.Shadows.shadowOf;

public class SalaryApplySendActivityTest extends AppTestCase {

    /** 王师傅 applies for a month's wage of a chosen worker with five approvers; the manager gets it. */
    @Test
    public void teamLeaderSendsWageApplication() throws IOException {
        login("13800000002");
        SalaryApplySendActivity form = Robolectric.buildActivity(SalaryApplySendActivity.class).setup().get();
        withText(form.getWindow().getDecorView(), "请选择项目").performClick();
        pickFirstRow();
        form.findViewById(R.id.tv_date).performClick();
        pick();

        chooseWorker(form, "李小兵", "350");
        // Each approver field opens its own picker. Every click must be followed by pickFirstRow,
        // because only the most recent popup is tracked; two clicks in a row would leave the first
        // picker unconfirmed.
        for (int id : new int[]{R.id.tv_manager, R.id.tv_project_leader, R.id.tv_shangwu, R.id.tv_area_leader, R.id.tv_caiwu}) {
            form.findViewById(id).performClick();
            pickFirstRow();
        }
        form.findViewById(R.id.tv_submit).performClick();
        // Polling until the form is finishing keeps the server check below from running before
        // submission completes.
        waitFor(form::isFinishing);
        assertManagerHasWage("王师傅", "350");
    }

    /** Confirms the first row of the picker that pops up from the bottom. */
    public static void pickFirstRow() {
        // The popup appears asynchronously, so null is checked before isShowing to avoid a
        // NullPointerException while it does not exist yet.
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        // The confirm button is found by the app's own picker_ok string, so the lookup follows
        // whatever that resource holds.
        withText(latestPopup().getContentView(), RuntimeEnvironment.getApplication().getString(R.string.picker_ok)).performClick();
        // Idling the main looper runs queued work, such as the picker's callback, before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The application shadow keeps only the most recently shown popup window.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
