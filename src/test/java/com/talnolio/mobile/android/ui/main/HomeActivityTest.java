package com.talnolio.mobile.android.ui.main;

import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class HomeActivityTest extends AppTestCase {

    @Test
    public void theBottomBarSwitchesTabs() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_navigation_bar);
        ViewPager2 pages = activity.findViewById(R.id.view_pager);

        int last = pages.getAdapter().getItemCount() - 1;

        bar.selectTab(last);

        assertEquals(last, pages.getCurrentItem());
    }
}
