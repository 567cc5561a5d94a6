/*
 * Opens the bank-payment variant form as a team leader, checks it builds five check rows, and
 * checks that picking a project from the server's list puts that project's name in the navigation
 * bar.
 */
package com.talnolio.mobile.android.ui.wage;

import android.widget.LinearLayout;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.pick;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ApplyChongKuanActivityTest extends AppTestCase {

    /** The form picks its project from the worker's projects on the server; it has five check rows. */
    @Test
    public void picksProjectFromServer() throws IOException {
        login("13800000002");
        ApplyChongKuanActivity form = Robolectric.buildActivity(ApplyChongKuanActivity.class).setup().get();
        // The rows are counted directly after setup with no wait.
        assertEquals(5, ((LinearLayout) form.findViewById(R.id.add_check)).getChildCount());

        withText(form.getWindow().getDecorView(), "请选择项目").performClick();
        // pick() takes whatever the open picker offers, so the asserted name depends on the
        // server's first project for this login.
        pick();
        assertNotNull(withText(form.findViewById(R.id.navigationBar), "滨海花园一期"));
    }
}
