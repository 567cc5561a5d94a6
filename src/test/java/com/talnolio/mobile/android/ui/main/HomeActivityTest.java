/*
 * Checks two home screen behaviours. Selecting the last bottom tab must move the pager to that
 * page. Push data stored in preferences must make home start the job detail for the stored id and
 * clear the pending flag, so a later launch does not open it again.
 */
package com.talnolio.mobile.android.ui.main;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.job.JobInfoActivity;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestCase {

    @Test
    public void theBottomBarSwitchesTabs() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_navigation_bar);
        ViewPager2 pages = activity.findViewById(R.id.view_pager);

        // The last index comes from the adapter, so the test holds for any tab count.
        int last = pages.getAdapter().getItemCount() - 1;

        bar.selectTab(last);

        assertEquals(last, pages.getCurrentItem());
    }

    @Test
    public void aJobOpenedFromAPushOpensAgainOnce() {
        // All three values are stored before home is built, since the started intent is read
        // straight after setup.
        PreferenceUtils.putBoolean(R.string.key_has_jpush, true);
        PreferenceUtils.putInt(R.string.key_jpush_type, 1);
        PreferenceUtils.putString(R.string.key_jpush_param, "7");

        Robolectric.buildActivity(HomeActivity.class).setup();

        Intent started = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        assertEquals(JobInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("jobId"));
        assertFalse(PreferenceUtils.getBoolean(R.string.key_has_jpush));
    }
}
