package com.talnolio.mobile.android.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineCFragmentTest extends AppTestCase {

    /** The mine tab shows the signed-in user from the server and opens the settings. */
    @Test
    public void theMineTabShowsTheUserAndOpensSettings() throws IOException {
        login("13800000003");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager2 pages = activity.findViewById(R.id.view_pager);
        int last = pages.getAdapter().getItemCount() - 1;
        ((BottomNavigationBar) activity.findViewById(R.id.bottom_navigation_bar)).selectTab(last);
        waitFor(() -> mineTab(activity) != null);
        View mine = mineTab(activity);

        waitFor(() -> PreferenceUtils.getInt(R.string.key_user_type) == 100);
        assertEquals("李小兵", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());

        click(mine.findViewById(R.id.layout_set));
        Intent next = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        while (next != null && !SetActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        }
        assertEquals(SetActivity.class.getName(), next.getComponent().getClassName());
    }

    private static View mineTab(HomeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineCFragment && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }
}
