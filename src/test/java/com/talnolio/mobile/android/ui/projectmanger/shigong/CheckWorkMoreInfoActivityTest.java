/*
 * Checks the overtime check screen. With overtime seeded for today, typing an amount updates the
 * shown pay at once, and submitting stores both the amount and the pay. Both values are then read
 * back from the server.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
import static org.robolectric.Shadows.shadowOf;

public class CheckWorkMoreInfoActivityTest extends AppTestCase {

    /** The manager checks 李小兵's overtime of today: 1.5 吨 done at 680 is 1020.0元, kept on the overtime task. */
    @Test
    public void overtimeDoneIsKeptWithItsPay() throws IOException {
        String token = login("13800000001");
        setOvertime(token);
        CheckWorkMoreInfoActivity check = Robolectric.buildActivity(CheckWorkMoreInfoActivity.class, startFor(CheckWorkMoreInfoActivity.class, token)).setup().get();

        ((EditText) check.findViewById(R.id.edit_num_add)).setText("1.5");
        // Pay is amount times unit price, 1.5 × 680 = 1020.0, shown with one decimal and the 元
        // suffix; the text changes as the field changes, before any submit.
        assertEquals("1020.0元", ((TextView) check.findViewById(R.id.tv_more_money)).getText().toString());
        click(check.findViewById(R.id.tv_submit));
        // Server reads must wait until the screen has finished, which follows its submit.
        waitFor(check::isFinishing);

        // 100 is the result code the screen hands back to its caller after a successful submit.
        assertEquals(100, shadowOf(check).getResultCode());
        JsonObject overtime = overtimeOfToday(token);
        assertEquals("1.5", overtime.getAsJsonArray("constructOverList").get(0).getAsJsonObject().get("completeAmount").getAsString());
        // The stored pay keeps the one-decimal form, 1020.0, but without the 元 suffix the screen
        // adds.
        assertEquals("1020.0", overtime.get("overtimeMoney").getAsString());
    }
}
