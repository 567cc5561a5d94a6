/*
 * Opens the month income screen with a month record built from JSON as the "bean" extra, the same
 * key the yearly screen uses. It waits for that month's three day rows and checks their figures.
 * It then taps a day row and checks that the day-work screen is started with that day's date.
 */
package com.talnolio.mobile.android.ui.Income;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.IncomTotalNew;
import com.talnolio.mobile.android.ui.attence.DayWorkInfoActivity;
import com.talnodor.martian.app.MartianApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;

import static com.talnolio.mobile.android.ServerCalls.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IncomeMonthActivityTest extends AppTestCase {

    @Test
    public void monthShowsItsDaysAndADayOpensItsWork() throws IOException {
        login("13800000003");
        // Gson fills only createTime, so every other field of the bean keeps its default. The
        // screen has to load the month from that key alone.
        IncomTotalNew.MonthIncomeRecordBean december = new Gson().fromJson("{\"createTime\":\"2026-12\"}", IncomTotalNew.MonthIncomeRecordBean.class);
        IncomeMonthActivity month = Robolectric.buildActivity(IncomeMonthActivity.class,
                new Intent().putExtra("bean", december)).setup().get();
        ListView days = month.findViewById(R.id.my_list_view);
        // The null check keeps the lambda from throwing if the id is not in the layout. The count
        // of 3 is the number of day rows expected for that month.
        waitFor(() -> days != null && days.getCount() == 3);
        List<String> shown = texts(days);
        // Figures are matched as whole strings, without a currency sign, in any order.
        assertTrue(shown.toString(), shown.containsAll(List.of("900", "840", "40", "30", "50", "100")));

        // The second day's row, as the list builds it (below the fold of the small test screen).
        click(days.getAdapter().getView(2, null, days));
        Intent day = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        assertEquals(DayWorkInfoActivity.class.getName(), day.getComponent().getClassName());
        // The date extra is a full day string, while the bean carried only the month.
        assertEquals("2026-12-02", day.getStringExtra("date"));
    }
}
