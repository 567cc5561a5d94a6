/*
 * Tests one worker's month screen and holds the helpers the other month screen tests share.
 * monthOf builds the start intent, todayIn finds today's row, and rowWith scrolls a RecyclerView
 * until a row with the given text is bound. The test taps the overtime part of today's row and
 * inspects the intent started for a result: its target screen and the day carried in the bean
 * extra.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.AttenceMonthBean;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.LocalDate;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ui.wage.ApplyBankActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ClassWorkMonthInfoActivityTest extends AppTestCase {

    /** 李小兵's month, as WorkManagerActivity opens it, shows today's day task: 加班 opens the overtime setting of his day. */
    @Test
    public void todaysTaskOpensItsOvertimeSetting() throws IOException {
        login("13800000001");
        // monthOf takes the screen class, so the same start intent serves both this screen and
        // WorkMonthInfoActivity.
        ClassWorkMonthInfoActivity month = Robolectric.buildActivity(ClassWorkMonthInfoActivity.class, monthOf(ClassWorkMonthInfoActivity.class)).setup().get();

        // layout2 is the part of the row whose click starts the overtime setting for a result.
        click(todayIn(month).findViewById(R.id.layout2));

        // The start follows an asynchronous load, so the test polls with peek before taking the
        // queued intent.
        waitFor(() -> shadowOf(month).peekNextStartedActivityForResult() != null);
        Intent set = shadowOf(month).getNextStartedActivityForResult().intent;
        assertEquals(MoreWorkSetActivity.class.getName(), set.getComponent().getClassName());
        ProjectPersonInfoBean day = (ProjectPersonInfoBean) set.getSerializableExtra("bean");
        // The bean handed to the setting screen holds the day's task list; its first task must
        // match the seeded content.
        assertEquals("钢筋绑扎", day.getprojectConstructionUserWorkTask().getTaskList().get(0).getWorkContent());
    }

    /** The month screens' start: 李小兵's row of the month list, this month, project 1. */
    static Intent monthOf(Class<? extends Activity> screen) {
        // userId 3 is the id WorkManagerActivityTest expects when this worker's row is tapped.
        AttenceMonthBean li = new Gson().fromJson("{\"userId\":3,\"nickname\":\"李小兵\",\"phone\":\"13800000003\",\"workCategory\":\"钢筋工\"}", AttenceMonthBean.class);
        // substring(0, 7) of the ISO yyyy-MM-dd form keeps yyyy-MM, the month without the day.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bean", li)
                .putExtra("date", LocalDate.now().toString().substring(0, 7)).putExtra("projectId", "1");
    }

    /** Today's row of a month screen's list. */
    static View todayIn(Activity month) {
        // Rows are matched by today's full ISO date text, so the screen must show dates in
        // yyyy-MM-dd form.
        return rowWith(month.findViewById(R.id.recyclerview), LocalDate.now().toString());
    }

    /** The row of a list that shows the text, scrolled to once the list is loaded. */
    static View rowWith(RecyclerView list, String text) {
        // The wait ends only when the adapter holds more than one item.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // RecyclerView binds only rows near the screen, so the loop scrolls one position at a time
        // and stops as soon as the text appears or the positions run out.
        for (int i = 0; withText(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Idling the main looper lets layout bind the rows for the new position before the
            // next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // withText returns the text view, and its parent is taken as the row; if no row shows the
        // text, this call fails the test with a NullPointerException.
        return (View) withText(list, text).getParent();
    }
}
