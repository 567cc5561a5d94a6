/*
 * Hosts the fragment in a plain FragmentActivity's content view with commitNow, so it is added at
 * once, then checks that it is resumed and its view is shown.
 */
package com.talnolio.mobile.android.ui.tplink;

import androidx.fragment.app.FragmentActivity;

import com.talnolio.mobile.android.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class TpMinePlayBackListFragmentTest extends AppTestCase {

    @Test
    public void pageShowsInItsScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TpMinePlayBackListFragment page = new TpMinePlayBackListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertTrue(page.isResumed() && page.getView().isShown());
    }
}
