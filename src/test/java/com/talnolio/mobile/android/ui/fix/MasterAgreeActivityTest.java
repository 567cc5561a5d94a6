/*
 * Creates a repair request as the owner account and opens the rating screen with the repair's id
 * and star template from the server response. It sets three star rows and a message, then submits.
 * Cancelling the confirm dialog must leave the repair open. The second submit is confirmed, after
 * which the server must hold the repair as finished with the chosen stars and message. Last, the
 * repair history screen must list it under its finished tab without the confirm button.
 * finishedTab finds that tab's fragment by its argument, and star taps one star in a row.
 */
package com.talnolio.mobile.android.ui.fix;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class MasterAgreeActivityTest extends AppTestCase {

    @Test
    public void acceptedRepairKeepsItsRating() throws IOException {
        String token = login("13800000004");
        JsonObject repair = post("/hgzj-app/owner/saveOwnerRepair", token, "type", "1", "content", "门锁损坏",
                "contactName", "赵红", "contactPhone", "13800000004", "community", "滨海花园一期", "projectId", "1",
                "addressDetail", "2栋301").getAsJsonObject("data");
        // As FixTypeFragment opens it from the repair's 确认完成 button.
        Intent intent = new Intent().putExtra("id", repair.get("id").getAsInt()).putExtra("star", repair.get("starJson").getAsString());
        // id is put as an int and star as a string, both taken from the saved repair.
        MasterAgreeActivity agree = Robolectric.buildActivity(MasterAgreeActivity.class, intent).setup().get();
        ViewGroup rows = agree.findViewById(R.id.layout_star_content);
        star(rows, 0, 4);
        star(rows, 1, 5);
        // Rows 0 to 2 get 4, 5 and 3 stars, which become the 4, 5 and 3 in the saved starJson.
        star(rows, 2, 3);
        ((TextView) agree.findViewById(R.id.edit_msg)).setText("师傅很专业");
        click(agree.findViewById(R.id.tv_submit));
        // 取消 leaves the repair open: nothing is sent, no loading shows
        AlertDialog choice = (AlertDialog) latestDialog();
        click(choice.getButton(DialogInterface.BUTTON_NEGATIVE));
        // assertSame shows that no new dialog, such as a loading one, was shown after cancelling.
        assertSame(choice, latestDialog());
        // status 0 lists open repairs, so one entry there means the cancel sent nothing.
        assertEquals(1, post("/hgzj-app/owner/selectOwnerRepairServiceListByParam", token, "status", "0").getAsJsonArray("data").size());
        click(agree.findViewById(R.id.tv_submit));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the positive button before waiting for the screen to
        // close.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(agree::isFinishing);

        JsonObject done = post("/hgzj-app/owner/selectOwnerRepairServiceListByParam", token, "status", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // Each row is saved as label-count followed by a comma, in row order, trailing comma
        // included.
        assertEquals("服务态度-4,维修质量-5,响应速度-3,", done.get("starJson").getAsString());
        assertEquals("师傅很专业", done.get("starContent").getAsString());
        // the finished repair shows under 已完成 with no 确认完成
        FixTypeActivity history = Robolectric.buildActivity(FixTypeActivity.class).setup().get();
        ((ViewPager) history.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The null check covers the time before the tab's fragment has been created.
        waitFor(() -> finishedTab(history) != null && texts(finishedTab(history)).contains("门锁损坏"));
        assertFalse(texts(finishedTab(history)).contains("确认完成"));
    }

    /**
     * Returns the view of the fragment whose id argument is 1, or null while no such fragment
     * exists. getInt returns 0 for a missing key, so pages without the argument never match.
     */
    private static View finishedTab(FixTypeActivity history) {
        for (Fragment page : history.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("id") == 1) {
                return page.getView();
            }
        }
        return null;
    }

    /** Taps the n-th star (1-5) of a rating row. */
    private static void star(ViewGroup rows, int row, int stars) {
        // row is a 0-based index into the rating rows, and the star strip is looked up inside that
        // row.
        ViewGroup line = rows.getChildAt(row).findViewById(R.id.layout_star);
        // stars is 1-based, so a value of 4 taps child 3, the fourth star.
        click(line.getChildAt(stars - 1));
    }
}
