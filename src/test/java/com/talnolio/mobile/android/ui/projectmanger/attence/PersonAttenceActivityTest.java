/*
 * Opens the manager's attendance screen for project 1 and checks that the 月统计 tab label is shown
 * and that tapping it moves the ViewPager to item 1, the second page.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static org.junit.Assert.assertEquals;

public class PersonAttenceActivityTest extends AppTestCase {

    /** The manager's attendance (opened from home with the project's id and name): the 月统计 tab shows the month's page. */
    @Test
    public void monthTabShowsTheMonth() throws IOException {
        login("13800000001");
        PersonAttenceActivity attence = Robolectric.buildActivity(PersonAttenceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonAttenceActivity.class).putExtra("id", 1).putExtra("name", "滨海花园一期")).setup().get();

        TextView month = attence.findViewById(R.id.tv_month);
        assertEquals("月统计", month.getText().toString());
        click(month);
        // The current item is read right after the click with no wait, so the tab switch must
        // happen synchronously on the tap.
        assertEquals(1, ((ViewPager) attence.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
