/*
 * Opens the mine video screen with no extras, turns to its second page, and searches the pages'
 * lists for the row of a known video. It checks that the row is shorter than its list and that a
 * tap on it starts the video page with videoId 4.
 */
package com.talnolio.mobile.android.ui.video;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ServerCalls;
import com.talnodor.martian.app.MartianApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineVideoActivityTest extends AppTestCase {

    /** 我的视频 → 已通过: a row is as high as its content, and a tap opens the video itself. */
    @Test
    public void aPublishedVideoOpensFromItsRow() throws IOException {
        ServerCalls.login("13800000003");
        // as the mine tab opens it, with no extras
        MineVideoActivity activity = Robolectric.buildActivity(MineVideoActivity.class).setup().visible().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // visible() attaches the window, so rows get real heights for the check below. Page 1 is
        // the second tab, and the row is awaited until it has loaded.
        waitFor(() -> row(activity) != null);
        View row = row(activity);
        // A row shorter than its parent shows it is sized to its content rather than filling the
        // list.
        assertTrue(row.getHeight() < ((View) row.getParent()).getHeight());

        click(row);
        Intent next = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        assertEquals(MoreVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("videoId"));
    }

    /** The row of the 已通过 tab that shows 清晨的工地. */
    private static View row(MineVideoActivity activity) {
        ViewPager pages = activity.findViewById(R.id.viewpager);
        // ViewPager keeps neighbouring pages as attached children, so each child page is searched.
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView list = pages.getChildAt(i).findViewById(R.id.xrecycleview);
            // Pages without the list id give null and are skipped. Null is returned while the row
            // has not loaded, which the wait in the test relies on.
            for (int j = 0; list != null && j < list.getChildCount(); j++) {
                if (texts(list.getChildAt(j)).contains("清晨的工地")) {
                    return list.getChildAt(j);
                }
            }
        }
        return null;
    }
}
