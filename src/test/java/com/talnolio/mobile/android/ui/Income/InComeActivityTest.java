/*
 * Drives the yearly income screen as a logged-in worker. It waits for the month rows to load,
 * checks the amounts shown, then taps one month. It then checks that the month screen is started
 * with that month's record as the serializable "bean" extra. The row helper only searches the
 * list's current children and keeps no state.
 */
package com.talnolio.mobile.android.ui.Income;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.IncomTotalNew;
import com.talnodor.martian.app.MartianApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;

import static com.talnolio.mobile.android.ServerCalls.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InComeActivityTest extends AppTestCase {

    @Test
    public void yearIncomeByMonthOpensAMonth() throws IOException {
        // Logs in before the activity is built, so the screen's first load runs as this account.
        login("13800000003");
        InComeActivity income = Robolectric.buildActivity(InComeActivity.class).setup().get();
        RecyclerView months = income.findViewById(R.id.recyclerview);
        waitFor(() -> texts(months).contains("2026-12"));
        List<String> shown = texts(months);
        // containsAll ignores order and duplicates, so each amount only has to appear somewhere in
        // the list. The list itself is the failure message.
        assertTrue(shown.toString(), shown.containsAll(List.of("¥1600", "¥700", "¥900", "¥0")));

        click(row(months, "2026-12"));
        Intent month = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        assertEquals(IncomeMonthActivity.class.getName(), month.getComponent().getClassName());
        // The extra is cast to the bean class, so the month screen receives the whole record. Its
        // createTime is the same month key as the tapped row's text.
        assertEquals("2026-12", ((IncomTotalNew.MonthIncomeRecordBean) month.getSerializableExtra("bean")).getCreateTime());
    }

    /**
     * Scans from the last child to the first and returns the first match it meets, so when several
     * rows hold the text the lowest one wins. Only views currently attached as children are
     * searched, and no match fails the test with an AssertionError.
     */
    static android.view.View row(android.view.ViewGroup list, String text) {
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
