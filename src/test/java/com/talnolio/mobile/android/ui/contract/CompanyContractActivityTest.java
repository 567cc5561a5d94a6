/*
 * Covers the manager's project contract screen, a ViewPager whose fragment pages are each tagged
 * by a "type" argument. The first test takes a worker row from whichever page lists it and follows
 * the started input form. It checks the worker's phone and trade procedures are prefilled, enters
 * salary and job, and confirms. The server must then list no unsigned contracts for the project.
 * The second test creates a contract through both party endpoints, switches tabs, and finds it on
 * the waiting page while the already signed one shows on the finished page. page picks a fragment
 * by its type.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyContractActivityTest extends AppTestCase {

    /** 李小兵 has no contract yet: the manager enters his contract from the 未发起 tab, with the procedures of his trade. */
    @Test
    public void managerEntersTheContractOfAWorkerWithoutOne() throws Exception {
        // The manager token is kept for the final server check, after the screens have run.
        String manager = login("13800000001");
        CompanyContractActivity screen = Robolectric.buildActivity(CompanyContractActivity.class,
                new Intent().putExtra("id", "1").putExtra("name", "滨海花园一期")).setup().get();
        View page = screen.findViewById(R.id.viewpager);
        // withText searches the whole pager, so this waits until any loaded page shows the row.
        waitFor(() -> withText(page, "李小兵-钢筋工.1") != null);
        // The matched text view sits two levels under the RecyclerView, so two getParent calls
        // reach the list. A change in the row layout's nesting would break this cast.
        RecyclerView list = (RecyclerView) withText(page, "李小兵-钢筋工.1").getParent().getParent();
        // findContainingItemView turns the inner text view into its whole row, so the click lands
        // on the row itself.
        click(list.findContainingItemView(withText(list, "李小兵-钢筋工.1")));

        // The form is started for a result, so its intent comes from that queue and the form is
        // then built by hand from it.
        Intent input = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ContractInputActivity.class.getName(), input.getComponent().getClassName());
        ContractInputActivity form = Robolectric.buildActivity(ContractInputActivity.class, input).setup().get();
        assertEquals("13800000003", texts(form.findViewById(R.id.tv_phone)).get(0));
        RecyclerView rows = form.findViewById(R.id.xrecycleview);
        waitFor(() -> texts(rows).contains("钢筋绑扎"));
        // The list's second text is the totals line: quantity 24 times unit price 680.00 gives an
        // amount of 24 × 680 = 16320.
        assertEquals("数量: 24    单价: 680.00    金额: 16320", texts(rows).get(1));

        ((EditText) form.findViewById(R.id.edit_salary)).setText("320");
        ((EditText) form.findViewById(R.id.edit_job)).setText("钢筋绑扎");
        click(form.findViewById(R.id.tv_submit));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(form::isFinishing);

        // entered, his contract info takes him off the tab
        assertEquals(0, post("/hgzj-app/enterpriseContract/getNoSignContractList", manager, "projectId", "1").getAsJsonArray("data").size());
    }

    /** A contract sent to 李小兵 and completed by him waits under his project's 待签 tab; the seed's signed one is 已完成. */
    @Test
    public void aContractSentInTheAppWaitsUnderItsProject() throws Exception {
        // as ContractSendCpyActivity sends it, then as ContractToCpyActivity sends party B's details
        post("/hgzj-app/enterpriseContractParam/addEnterpriseContractParamA", login("13800000001"), "type", "2", "name", "李小兵",
                "phone", "13800000003", "receiverName", "李小兵", "projectName", "滨海花园一期", "contractPrice", "50000");
        // Party B's details are posted as the worker, so the two calls log in as different
        // accounts in turn.
        post("/hgzj-app/enterpriseContractParam/addEnterpriseContractParamB", login("13800000003"), "type", "2", "phone", "13800000003",
                "partyBAddress", "长沙市", "legalPersonIdCardPhotoA", "a.jpg", "legalPersonIdCardPhotoB", "b.jpg", "partyBCertificate", "c.jpg");
        // Logging back in as the manager makes the screen load with the manager's session.
        login("13800000001");
        CompanyContractActivity screen = Robolectric.buildActivity(CompanyContractActivity.class,
                new Intent().putExtra("id", "1").putExtra("name", "滨海花园一期")).setup().get();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2); // 待签
        // Pager index 2 holds the page of type 0, so pages are found by their type argument, not
        // by their position.
        View waiting = page(screen, 0);
        waitFor(() -> texts(waiting).contains("李小兵-钢筋工.1"));
        assertTrue(texts(waiting).contains("华建建设工程有限公司"));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1); // 已完成
        // The finished page is type 1 and sits at pager index 1.
        View signed = page(screen, 1);
        waitFor(() -> texts(signed).contains("王大力-木工.2"));
    }

    /**
     * Returns the view of the first fragment whose arguments carry the given type. The default of
     * -1 keeps fragments without the key from matching type 0. Only fragments already added to the
     * manager are searched, so a page has to be created, for instance by selecting its tab, before
     * it can be found.
     */
    private static View page(CompanyContractActivity screen, int type) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("type", -1) == type) {
                return page.getView();
            }
        }
        throw new AssertionError("no page of type " + type);
    }
}
