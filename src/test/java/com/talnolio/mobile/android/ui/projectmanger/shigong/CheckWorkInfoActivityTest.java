/*
 * Drives the acceptance screen against the test server. It logs in as the manager, seeds today's
 * overtime with the helpers shared from MoreWorkSetActivityTest, fills the form, rates every star
 * row and submits, then reads today's overtime back from the server. The asserted values are read
 * after the screen has finished, so they check what was stored rather than what the screen
 * displayed.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.view.ViewGroup;
import android.widget.EditText;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ui.projectmanger.shigong.MoreWorkSetActivityTest.overtimeOfToday;
import static com.talnolio.mobile.android.ui.projectmanger.shigong.MoreWorkSetActivityTest.setOvertime;
import static com.talnolio.mobile.android.ui.projectmanger.shigong.MoreWorkSetActivityTest.startFor;
import static org.junit.Assert.assertEquals;

public class CheckWorkInfoActivityTest extends AppTestCase {

    /** The manager accepts 李小兵's day with its overtime (type 1, as his month opens an unaccepted day): the overtime done and its pay are kept. */
    @Test
    public void acceptanceKeepsTheOvertimeDoneAndItsPay() throws IOException {
        String token = login("13800000001");
        // Overtime is seeded before the screen is built, so the day it loads already carries
        // overtime to accept.
        setOvertime(token);
        // The extra type 1 is the same value WorkMonthInfoActivityTest expects the month screen to
        // pass when it opens this check.
        CheckWorkInfoActivity check = Robolectric.buildActivity(CheckWorkInfoActivity.class,
                startFor(CheckWorkInfoActivity.class, token).putExtra("type", 1)).setup().get();

        ((EditText) check.findViewById(R.id.layout1).findViewById(R.id.edit_num1)).setText("5");
        ((EditText) check.findViewById(R.id.edit_num_work)).setText("1");
        ((EditText) check.findViewById(R.id.edit_num_add)).setText("2");
        ((EditText) check.findViewById(R.id.edit_price_add)).setText("1360");
        // Star rows are found at run time, so the loop works for any number of rows.
        ViewGroup stars = check.findViewById(R.id.layout_star_content);
        for (int i = 0; i < stars.getChildCount(); i++) {
            // Clicks child index 4, the fifth star, of every row so each rating row has a value
            // before submit.
            click(((ViewGroup) stars.getChildAt(i).findViewById(R.id.layout_star)).getChildAt(4));
        }
        click(check.findViewById(R.id.tv_submit));
        // Blocks until the screen finishes itself; the server reads below would otherwise race the
        // submit request.
        waitFor(check::isFinishing);

        assertEquals("1360", overtimeOfToday(token).get("overtimeMoney").getAsString());
        // overtimeOfToday is called afresh for each check; the first overtime task's
        // completeAmount must equal the 2 typed into edit_num_add.
        assertEquals("2", overtimeOfToday(token).getAsJsonArray("constructOverList").get(0).getAsJsonObject().get("completeAmount").getAsString());
    }
}
