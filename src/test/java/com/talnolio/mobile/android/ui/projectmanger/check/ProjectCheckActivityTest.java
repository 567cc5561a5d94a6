/*
 * Checks that a bank payment application posted by one user appears in another user's finance
 * approval list and opens its detail screen. The application is posted straight to the server with
 * the first login's token. The second login happens only after that post. The menu's click is
 * captured as an intent, and that same intent builds ProjectCheckActivity, so the list starts with
 * the extras the menu gives it. The row click is then captured the same way to check which detail
 * screen would open.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Intent;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.wage.ApplyBankDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectCheckActivityTest extends AppTestCase {

    @Test
    public void financeApprovalMenuListsTheApplicationWaitingForMe() throws IOException {
        String worker = login("13800000003");
        post("/hgzj-app/projectPaymentApplyRecord/projectPaymentApply", worker, "projectId", "1", "type", "5",
                "approvalIds", "1", "payPrice", "1200");
        login("13800000001");

        CheckMenuActivity menu = Robolectric.buildActivity(CheckMenuActivity.class).setup().get();
        // Robolectric records started activities without launching them, so the list intent is
        // taken from the application shadow right after the click.
        menu.findViewById(R.id.jiekuanapply).performClick();
        Intent listIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The menu passes its list type as the string "8". Asserting it here catches a changed
        // mapping before the list is built.
        assertEquals("8", listIntent.getStringExtra("type"));
        ProjectCheckActivity list = Robolectric.buildActivity(ProjectCheckActivity.class, listIntent).setup().get();
        // The list loads asynchronously, so polling waits for the initiator row before anything is
        // read or clicked.
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("发起人：李小兵"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("银行付款(项目人员)"));

        rowOf(withText(list.getWindow().getDecorView(), "发起人：李小兵")).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApplyBankDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the application id as a string extra, here "1".
        assertEquals("1", detail.getStringExtra("id"));
    }
}
