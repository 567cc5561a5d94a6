/*
 * Opens a fresh material application in the approval screen as the manager and checks refusing. A
 * refusal without an opinion is rejected with a toast and the screen stays open. A refusal with an
 * opinion then closes the screen, and the server records the application with status 2.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.applyForCement;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.login;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MaterialCheckActivityTest extends AppTestCase {

    @Test
    public void refusingSendsARefusal() throws Exception {
        String applyId = applyForCement();
        String manager = login("13800000001");
        MaterialCheckActivity screen = open(applyId);
        ViewGroup chain = screen.findViewById(R.id.layout_add);
        // The approval chain is filled in after loading, and the opinion box used below lives
        // inside it, so this wait must come first.
        waitFor(() -> chain.getChildCount() > 0);
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(List.of("拒绝", "同意")));

        click(screen.findViewById(R.id.tv_refuse));
        assertEquals("审批意见不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) chain.findViewById(R.id.edit_msg)).setText("数量不对");
        // 600 ms clears the half-second window with room to spare, so the second tap is not
        // dropped.
        Thread.sleep(600); // the button takes one tap per half second
        click(screen.findViewById(R.id.tv_refuse));
        waitFor(screen::isFinishing);
        JsonObject detail = post("/hgzj-app/materialApprove/selectApplyMateDetail", manager, "applyId", applyId).getAsJsonObject("data");
        assertEquals(2, detail.get("status").getAsInt());
    }

    private static MaterialCheckActivity open(String applyId) {
        // The application id goes under typeId, not applyId, and from is set to 2.
        Intent intent = new Intent().putExtra("typeId", applyId).putExtra("from", 2);
        return Robolectric.buildActivity(MaterialCheckActivity.class, intent).setup().get();
    }
}
