/*
 * Walks a worker's borrow request through ThingsSendActivity. The item is picked in
 * ThingsChooseActivity, built by hand with its result passed back. The user is set through a
 * result delivered directly, and then the count and remark are filled in and submitted. The check
 * switches to the manager and reads the pending approval list to confirm what was stored.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.login;
import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ThingsSendActivityTest extends AppTestCase {

    @Test
    public void workerAsksToBorrowADrill() throws Exception {
        login("13800000003");
        Intent start = new Intent().putExtra("id", "1").putExtra("name", "滨海花园一期");
        ThingsSendActivity screen = Robolectric.buildActivity(ThingsSendActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(screen);

        click(screen.findViewById(R.id.layout_add));
        // Robolectric only records the started activity, so the chooser is built from the recorded
        // intent.
        Intent choose = shadow.getNextStartedActivityForResult().intent;
        ThingsChooseActivity chooser = Robolectric.buildActivity(ThingsChooseActivity.class, choose).setup().get();
        RecyclerView things = chooser.findViewById(R.id.recyclerview);
        // The chooser's rows load asynchronously; the available-count text shows they have been
        // drawn.
        waitFor(() -> texts(things).contains("可领用数量：5"));
        // Every row whose texts include the item name is tapped, which selects the drill before
        // submitting.
        for (int i = 0; i < things.getChildCount(); i++) {
            if (texts(things.getChildAt(i)).contains("电钻")) {
                click(things.getChildAt(i));
            }
        }
        click(chooser.findViewById(R.id.tv_submit));
        // The chooser's result code and intent are handed back to the send screen, as the
        // framework would do when the chooser closes.
        shadow.receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        RecyclerView rows = screen.findViewById(R.id.xrecycleview);
        // A tv_worker view appears only once the send screen has turned the chosen item into a
        // row.
        waitFor(() -> rows.findViewById(R.id.tv_worker) != null);

        // Submitting before a user is chosen must be refused with a toast.
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请选择使用人", ShadowToast.getTextOfLatestToast());

        click(rows.findViewById(R.id.tv_worker));
        // The user chooser is not built. Its result is delivered straight away with code 100 and
        // extras for row 0, the name and user id 3.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, 100,
                new Intent().putExtra("position", 0).putExtra("name", "李小兵").putExtra("id", "3"));
        ((EditText) rows.findViewById(R.id.edit_count)).setText("2");
        // edit_msg is reached as a field of the activity, not looked up by id.
        screen.edit_msg.setText("周末要用");
        Thread.sleep(600); // the button takes one tap per half second
        click(screen.findViewById(R.id.tv_submit));
        waitFor(screen::isFinishing);

        String manager = login("13800000001");
        // Takes the first pending entry (approveStatus 1) and checks its remark and its only line
        // against what was entered.
        JsonObject pending = post("/hgzj-app/materialApprove/selectApprovePageList", manager, "projectId", "1", "approveStatus", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("周末要用", pending.get("remark").getAsString());
        JsonObject drill = pending.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("电钻", drill.get("suppliesName").getAsString());
        assertEquals("2", drill.get("applyCount").getAsString());
        assertEquals("李小兵", drill.get("usedName").getAsString());
    }
}
