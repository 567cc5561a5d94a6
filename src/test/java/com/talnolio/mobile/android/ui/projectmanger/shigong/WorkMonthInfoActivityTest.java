/*
 * Builds the acceptance month screen with the shared start intent and the helper for today's row.
 * It taps the acceptance part of today's row and checks that CheckWorkInfoActivity is started for
 * a result with type 1.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Intent;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ui.projectmanger.shigong.ClassWorkMonthInfoActivityTest.monthOf;
import static com.talnolio.mobile.android.ui.projectmanger.shigong.ClassWorkMonthInfoActivityTest.todayIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkMonthInfoActivityTest extends AppTestCase {

    /** Today's task in 李小兵's month is not accepted yet: 验收 opens the check to be done (type 1). */
    @Test
    public void todaysTaskOpensItsCheck() throws IOException {
        login("13800000001");
        WorkMonthInfoActivity month = Robolectric.buildActivity(WorkMonthInfoActivity.class, monthOf(WorkMonthInfoActivity.class)).setup().get();

        // layout3 is the acceptance control of the row, where the overtime test uses layout2.
        click(todayIn(month).findViewById(R.id.layout3));

        waitFor(() -> shadowOf(month).peekNextStartedActivityForResult() != null);
        Intent check = shadowOf(month).getNextStartedActivityForResult().intent;
        assertEquals(CheckWorkInfoActivity.class.getName(), check.getComponent().getClassName());
        // With default 0, a missing extra fails the check instead of passing by chance.
        assertEquals(1, check.getIntExtra("type", 0));
    }
}
