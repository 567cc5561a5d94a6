/*
 * Drives the material approval screen under Robolectric against the test server. One test files a
 * fresh cement request and opens it as the manager. It waits for the approval chain to render,
 * approves with a note, and reads the request detail back through the server. The other test opens
 * an unknown request id and checks that neither agree nor refuse closes the screen.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.applyForCement;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.login;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MaterialSendCheckActivityTest extends AppTestCase {

    @Test
    public void managerLoadsThenAgrees() throws Exception {
        // applyForCement returns the new request's id, which the screen reads from its "typeId"
        // extra.
        String applyId = applyForCement();
        String manager = login("13800000001");
        MaterialSendCheckActivity screen = Robolectric.buildActivity(MaterialSendCheckActivity.class,
                new Intent().putExtra("typeId", applyId)).setup().get();
        ViewGroup chain = screen.findViewById(R.id.layout_add);
        // The chain rows appear only after the detail loads, so the message box is looked up
        // inside them once this wait passes.
        waitFor(() -> chain.getChildCount() > 0);
        assertEquals("李小兵发起的领料申请", ((TextView) screen.findViewById(R.id.tv_person)).getText().toString());

        ((EditText) chain.findViewById(R.id.edit_msg)).setText("同意");
        click(screen.findViewById(R.id.tv_agree));
        // The screen finishing is the only sign that the approve call was answered, so the server
        // is queried only after it.
        waitFor(screen::isFinishing);
        // The detail is read back with the manager's token, and status 1 is the value the approval
        // is expected to have stored.
        JsonObject detail = post("/hgzj-app/materialApprove/selectApplyMateDetail", manager, "applyId", applyId).getAsJsonObject("data");
        assertEquals(1, detail.get("status").getAsInt());
    }

    @Test
    public void agreeDoesNothingWhenTheDetailFails() throws Exception {
        login("13800000001");
        MaterialSendCheckActivity screen = Robolectric.buildActivity(MaterialSendCheckActivity.class,
                new Intent().putExtra("typeId", "SQ0")).setup().get();
        // Waiting for the loading dialog to close makes sure the failed detail request has come
        // back before either button is pressed.
        waitFor(() -> !latestDialog().isShowing());
        click(screen.findViewById(R.id.tv_agree));
        click(screen.findViewById(R.id.tv_refuse));
        // With no detail loaded, pressing both buttons in turn still leaves the screen open.
        assertFalse(screen.isFinishing());
    }
}
