/*
 * Tests the home tab fragment inside HomeActivity on a tall screen. homeTab finds the fragment's
 * view among the activity's fragments, and tappable collects clickable images depth first. The
 * tests cover the banners, which videos are shown, and the project entry. They also cover the
 * newest job card, the scan-to-sign path through a faked scan result, and a clock-in attempt by an
 * account without a real-name check.
 */
package com.talnolio.mobile.android.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.attence.SignPostActivity;
import com.talnolio.mobile.android.ui.job.JobInfoActivity;
import com.talnolio.mobile.android.ui.main.homepager.HomeBannerAdapter;
import com.talnolio.mobile.android.ui.projectmanger.worker.WorkerManagerActivity;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.viewpager.AutoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ServerCalls.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2000dp height lets the tab's lower sections be laid out within the window.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class HomeCFragmentTest extends AppTestCase {

    /**
     * Throws instead of returning null so a missing tab fails at once with a clear message.
     */
    private static View homeTab(HomeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeCFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void homeShowsBannersAndVideosAndAnEntryOpensItsProjectScreen() throws IOException {
        login("13800000001");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View home = homeTab(activity);
        AutoScrollViewPager banners = home.findViewById(R.id.viewpager);

        // Waits for both a video title and the project entry before reading the banner adapter.
        waitFor(() -> texts(home).contains("模板支设要点") && home.findViewById(R.id.layout_project).isShown());
        HomeBannerAdapter adapter = (HomeBannerAdapter) banners.getAdapter();
        assertEquals(3, adapter.getRealCount());
        assertEquals("安全生产月", adapter.getItem(0).getTitle());
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("高处作业安全须知"));
        // One video title present and another absent shows the tab lists only part of the server's
        // videos.
        assertFalse(shown.toString(), shown.contains("临时用电规范"));

        click(home.findViewById(R.id.layout_person));
        Intent[] started = new Intent[1];
        // The one-element array keeps the intent popped inside the lambda; popping again outside
        // would get the next one instead.
        waitFor(() -> (started[0] = shadowOf(MartianApp.getInstance()).getNextStartedActivity()) != null);
        assertEquals(WorkerManagerActivity.class.getName(), started[0].getComponent().getClassName());
        // The extras carry project id 1 and its name, taken from the entry this account sees.
        assertEquals(1, started[0].getIntExtra("id", 0));
        assertEquals("滨海花园一期", started[0].getStringExtra("name"));
    }

    @Test
    public void theNewestJobShowsOnItsCardAndOpensIt() throws IOException {
        String token = login("13800000001");
        String id = post("/hgzj-app/recruit/saveRecruit", token, "content", "招钢筋工3名", "workCategory", "钢筋工",
                "projectId", "1", "contract", "张建国", "contractPhone", "13800000001")
                .getAsJsonObject("data").get("id").getAsString();
        // The job is saved by one account and viewed by another, so the card shows a posting the
        // viewer did not make.
        login("13800000003");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View card = homeTab(activity).findViewById(R.id.layout_job_hot);

        waitFor(card::isShown);
        assertTrue(texts(card).toString(), texts(card).containsAll(List.of("滨海花园一期", "招钢筋工3名", "深圳市")));
        click(card);
        Intent started = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        assertEquals(JobInfoActivity.class.getName(), started.getComponent().getClassName());
        // The card opens the detail with the same string id the save returned.
        assertEquals(id, started.getStringExtra("jobId"));
    }

    /**
     * Walks the tree depth first and adds image views that have click listeners in layout order;
     * the scan test relies on that order.
     */
    private static void tappable(View view, List<View> out) {
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tappable(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void aScannedSignCodeOpensTheSignPageOfTheFirstProject() throws IOException {
        login("13800000002");
        // Camera permission is granted up front so the scan icon starts the scanner for a result
        // instead of asking.
        shadowOf(MartianApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationBar bar = homeTab(activity).findViewById(R.id.navigationBar);
        List<View> icons = new ArrayList<>();
        tappable(bar, icons);

        // Taps the last clickable image in the navigation bar, taken to be the scan icon.
        click(icons.get(icons.size() - 1));
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        // Delivers the scanned text under SCAN_RESULT with RESULT_OK, as a scanner would, and the
        // sign page starts from that result.
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "sign:2001"));

        Intent started = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        assertEquals(SignPostActivity.class.getName(), started.getComponent().getClassName());
        // pId "1" is this account's first project, and the raw scan text is passed on under name.
        assertEquals("1", started.getStringExtra("pId"));
        assertEquals("sign:2001", started.getStringExtra("name"));
    }

    @Test
    public void clockingInWithoutRealNameAsksForIt() throws IOException {
        login("13800000003");
        // Every permission the clock-in path may ask for is granted, so only the missing real-name
        // check can stop it.
        shadowOf(MartianApp.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View home = homeTab(activity);

        click(home.findViewById(R.id.layout_home_attence));

        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        // No screen was started after the toast.
        assertEquals(null, shadowOf(MartianApp.getInstance()).getNextStartedActivity());
    }
}
