/*
 * Robolectric tests of the attendance screen run against the test server. Each test seeds data
 * through the imported post and login helpers, grants location permission, builds the activity and
 * picks a bottom tab. It then polls with waitFor until the asynchronous answers reach the views,
 * and checks shown texts, started activities or records read back from the server. The device
 * position comes from system properties that punchTabAtTheSite sets and backToDefaultPlace clears
 * after every test.
 */
package com.talnolio.mobile.android.ui.attence;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.projectmanger.shigong.MoreWorkSetActivityTest;
import com.talnolio.mobile.android.ui.projectmanger.shigong.ReplyDayWorkEditActivity;
import com.talnodor.martian.utils.DateUtils2;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.login;
import static com.talnolio.mobile.android.ui.projectmanger.attence.CheckLeaveInfoActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkAttenceActivityTest extends AppTestCase {

    @Test
    public void monthCalendarMarksTheDayWithOnePunch() throws IOException {
        // The rule is created first; only a clock-on punch (attendanceType 1) is posted, with no
        // clock-off.
        northGateRule();
        post("/hgzj-app/projectAttendanceCardRecord/addProjectAttendanceCard", login("13800000003"), "url", "",
                "position", "22.5550,113.8830", "positionName", "北门", "attendanceType", "1", "overtimeTaskId", "0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WorkAttenceActivity attence = Robolectric.buildActivity(WorkAttenceActivity.class).setup().get();

        ((BottomNavigationBar) attence.findViewById(R.id.bottom_bar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();

        // The expected cell text is the day number, a newline, then the missed-punch mark, because
        // the day has one punch of two.
        String today = DateUtils2.getCurrentDate()[2] + "\n漏卡";
        waitFor(() -> texts(attence.findViewById(R.id.calendar)).contains(today));
    }

    /** A day tapped in the month calendar is the one it shows chosen. */
    @Test
    public void monthCalendarHighlightsTheTappedDay() throws IOException {
        login("13800000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WorkAttenceActivity attence = Robolectric.buildActivity(WorkAttenceActivity.class).setup().get();
        ((BottomNavigationBar) attence.findViewById(R.id.bottom_bar)).selectTab(2);
        // The loading dialog closing is taken as the sign that the month has loaded.
        waitFor(() -> !latestDialog().isShowing()); // the month's marks are in

        // Picks day 1, or day 2 when today is the 1st, so the tapped day is never today.
        String day = DateUtils2.getCurrentDate()[2] == 1 ? "2" : "1";
        click(dayCell(attence, day));
        // The cell is looked up again after the tap instead of reusing the one that was clicked.
        assertEquals(Color.WHITE, dayCell(attence, day).getCurrentTextColor());
    }

    /** The calendar's first cell of this day number, the shown month's own for the days 1 and 2. */
    private static TextView dayCell(WorkAttenceActivity attence, String day) {
        ViewGroup calendar = attence.findViewById(R.id.calendar);
        // Starts at child 1, skipping the calendar's first row; only the text before the newline
        // is compared, so day marks do not block a match.
        for (int row = 1; row < calendar.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(row);
            for (int i = 0; i < week.getChildCount(); i++) {
                TextView cell = (TextView) week.getChildAt(i);
                if (cell.getText().toString().split("\n")[0].equals(day)) {
                    return cell;
                }
            }
        }
        // Fails the test when no week row holds the day.
        throw new AssertionError("no day " + day);
    }

    @After
    public void backToDefaultPlace() {
        // Clears every position property so the next test sees the default place again.
        for (String setting : new String[]{"amap.lat", "amap.lng", "amap.province", "amap.city", "amap.district", "amap.street"}) {
            System.clearProperty(setting);
        }
    }

    @Test
    public void taskTabShowsThePlaceAndTheRepairAndOpensTheReplyGiven() throws IOException {
        // the seed's day task of today (id 1), replied to
        post("/hgzj-app/projectTaskAnswer/addProjectTaskAnswer", login("13800000003"), "taskId", "1", "content", "已绑扎");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WorkAttenceActivity attence = Robolectric.buildActivity(WorkAttenceActivity.class).setup().get();
        ((BottomNavigationBar) attence.findViewById(R.id.bottom_bar)).selectTab(1);
        // Both texts arrive from separate requests, so each is waited for on its own.
        waitFor(() -> texts(attence.getWindow().getDecorView()).contains("1栋-1层-101"));
        waitFor(() -> texts(attence.getWindow().getDecorView()).contains("卫生间漏水")); // the repair arranged to him

        click(attence.findViewById(R.id.tv_reply));
        // Only the class of the started activity is checked, not its extras.
        assertEquals(ReplyDayWorkEditActivity.class.getName(), shadowOf(attence).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workerPunchesInWithASelfieAtTheSite() throws IOException {
        // Before the punch the list holds one row: the sign button.
        WorkAttenceActivity attence = punchTabAtTheSite(1);

        click(attence.findViewById(R.id.layout_content_start2));
        // The tap starts a capture intent for a result. A 64x64 JPEG is written where EXTRA_OUTPUT
        // points, and RESULT_OK is fed back.
        waitFor(() -> shadowOf(attence).peekNextStartedActivityForResult() != null);
        Intent capture = shadowOf(attence).getNextStartedActivityForResult().intent;
        Bitmap selfie = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(attence.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()))) {
            selfie.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(attence).receiveResult(capture, Activity.RESULT_OK, null);

        ListView list = attence.findViewById(R.id.list_view);
        // Two rows means the punch row was added above the sign button.
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.setSelection(0); // scrolled up to the punch, above the sign button
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(list).containsAll(List.of("正常", "广东省深圳市宝安区滨海大道")));
        // The stored position is the device position from the properties, not the rule's position.
        assertEquals("22.5551,113.8831", post("/hgzj-app/projectAttendanceCardRecord/getProjectAttendanceCardList",
                PreferenceUtils.getString(R.string.key_tonken)).getAsJsonObject("data")
                .getAsJsonArray("projectAttendanceCardList").get(0).getAsJsonObject().get("position").getAsString());
    }

    /** His day punched on and off, the sign button offers to punch on for the overtime the manager set for today. */
    @Test
    public void signButtonOffersTodaysOvertime() throws IOException {
        // The manager sets overtime, then the worker's clock-on and clock-off (types 1 and 2) are
        // posted, so the day's regular punches are done.
        MoreWorkSetActivityTest.setOvertime(login("13800000001"));
        for (String type : new String[]{"1", "2"}) {
            post("/hgzj-app/projectAttendanceCardRecord/addProjectAttendanceCard", login("13800000003"), "url", "",
                    "position", "22.5550,113.8830", "positionName", "北门", "attendanceType", type, "overtimeTaskId", "0");
        }
        // Three rows: the two punches and the sign button.
        WorkAttenceActivity attence = punchTabAtTheSite(3);

        assertEquals("加班上班打卡", ((TextView) attence.findViewById(R.id.tv_sign_name)).getText().toString());
    }

    /** Far from the site of project 1, which does not allow punching out of range, the old punch page's clock-in asks for no selfie. */
    @Test
    public void oldPunchPageRefusesAClockInOutOfRange() throws IOException {
        // No position properties are set, so the default place is used, far from the rule's site.
        northGateRule();
        login("13800000003"); // in Beijing, the stand-in's default place
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WorkAttenceActivity attence = Robolectric.buildActivity(WorkAttenceActivity.class).setup().get();
        SignCardFragment page = new SignCardFragment();
        // The fragment is added straight into the content container with commitNow, not through a
        // tab.
        attence.getSupportFragmentManager().beginTransaction().add(R.id.content, page).commitNow();
        waitFor(() -> !page.getView().findViewById(R.id.tv_in1).isShown()); // the distance is in: out of range

        click(page.getView().findViewById(R.id.layout_content_start2));
        assertEquals(0, ShadowToast.shownToastCount()); // no "请先人脸自拍认证" before a camera
    }

    /** The manager sets project 1's rule: one place, 北门, punched within 300 m. */
    private void northGateRule() throws IOException {
        // Start and end time are the same, there are no deduction tiers, and one place has a 300 m
        // range.
        post("/hgzj-app/projectAttendanceCardRule/addProjectAttendanceCardRule", login("13800000001"), "projectId", "1",
                "startTime", "2020-05-20 23:59", "endTime", "2020-05-20 23:59", "monthFreeLateDeductionCount", "0",
                "projectAttendanceCardRuleLateChargeback", "[]", "projectAttendanceCardRuleEarlyChargeback", "[]",
                "projectAttendanceCardRuleForgetChargeback", "[]",
                "projectAttendanceCardRulePosition", "[{\"position\":\"22.5550,113.8830\",\"positionName\":\"北门\",\"positionRange\":300}]");
    }

    /** 李小兵's punch tab once it holds rows (the sign button last), at the site of project 1's rule, with a camera for the selfie. */
    private WorkAttenceActivity punchTabAtTheSite(int rows) throws IOException {
        northGateRule();
        login("13800000003"); // today's day task is the seed's
        // The device sits 0.0001 degrees from the rule's place in both latitude and longitude,
        // about 11 m, well inside 300 m.
        System.setProperty("amap.lat", "22.5551");
        System.setProperty("amap.lng", "113.8831");
        System.setProperty("amap.province", "广东省");
        System.setProperty("amap.city", "深圳市");
        System.setProperty("amap.district", "宝安区");
        System.setProperty("amap.street", "滨海大道");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Registers an activity for the capture intent, so the screen can find a camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        WorkAttenceActivity attence = Robolectric.buildActivity(WorkAttenceActivity.class).setup().get();
        ((BottomNavigationBar) attence.findViewById(R.id.bottom_bar)).selectTab(0);
        ListView list = attence.findViewById(R.id.list_view);
        // Waits for the expected row count, then scrolls to the last row so the sign button is
        // laid out before tv_in1 is checked.
        waitFor(() -> list.getAdapter().getCount() == rows);
        list.setSelection(rows - 1); // scrolled down to the sign button
        waitFor(() -> attence.findViewById(R.id.tv_in1) != null && attence.findViewById(R.id.tv_in1).isShown());
        return attence;
    }
}
