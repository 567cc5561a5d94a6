/*
 * Tests the live camera preview. Each screen test gets an intent from
 * CameraListManagerActivityTest.addCameraAndOpenIt, builds PreviewActivity from it, and waits for
 * a control to become enabled before using it. The tests cover snapshot and flip, talk through the
 * microphone (using ShadowMicAudioRecord), the recording timer under a half-hour time zone, and
 * the flip page surviving a stall and resume. The last test checks TouchButton on its own.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaltatia.vmscloudsdk.StandInCameras;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.tplink.common.TouchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PreviewActivityTest extends AppTestCase {

    @Test
    public void liveViewSavesASnapshotAndFlipsThePicture() throws IOException {
        Intent live = CameraListManagerActivityTest.addCameraAndOpenIt();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, live).setup().get();
        TextView title = preview.findViewById(R.id.title_bar_center_tv);
        // The title is the name given to the device when it was added.
        assertEquals("王师傅的设备", title.getText().toString());
        waitFor(() -> preview.findViewById(R.id.player_snapshot_btn).isEnabled());

        click(preview.findViewById(R.id.player_snapshot_btn));
        // String.valueOf turns a missing toast into "null", so the check does not throw before the
        // snapshot toast, which carries the file path, arrives.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(".jpg"));
        assertTrue(new File(ShadowToast.getTextOfLatestToast()).length() > 0);

        click(preview.findViewById(R.id.player_flip_btn));
        TextView flipState = preview.findViewById(R.id.flip_state_tv);
        // Opening flip shows the device's current state; it must read as normal first.
        waitFor(() -> "正常".equals(flipState.getText().toString()));
        assertTrue(flipState.isShown());
        ((Spinner) preview.findViewById(R.id.flip_setting_spinner)).setSelection(1);
        waitFor(() -> "水平翻转".equals(flipState.getText().toString()));
        assertFalse(ShadowToast.showedToast("操作失败(0)"));
    }

    @Test
    @Config(shadows = ShadowMicAudioRecord.class)
    public void talkSendsTheMicrophoneToTheCameraUntilClosed() throws IOException {
        // RECORD_AUDIO must be held before talk starts, since talk reads the microphone that
        // ShadowMicAudioRecord supplies.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent live = CameraListManagerActivityTest.addCameraAndOpenIt();
        String deviceId = live.<VMSSDKDevice>getParcelableExtra("EXTRA_DEVICE").getID();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, live).setup().get();
        waitFor(() -> preview.findViewById(R.id.layout_phone).isEnabled());

        click(preview.findViewById(R.id.layout_phone));
        // The wait lasts until StandInCameras has received at least 200 ms of audio for this
        // device.
        waitFor(() -> StandInCameras.heardMillis(deviceId) >= 200);
        assertTrue(StandInCameras.isTalking(deviceId));
        // After 3 more seconds on the main looper, the voice panel must still be showing, so talk
        // has not stopped by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.layout_voice).getVisibility());

        click(preview.findViewById(R.id.image_close_voice));
        // This is checked right after the click with no wait, so closing must stop the talk on the
        // main thread.
        assertFalse(StandInCameras.isTalking(deviceId));
    }

    @Test
    public void recordingShowsItsDurationFromZeroInAHalfHourZone() throws IOException {
        TimeZone zone = TimeZone.getDefault();
        // In a zone offset by 5:30, formatting zero milliseconds as a local clock time in mm:ss
        // would read 30:00. Seeing "00:00" shows the timer counts elapsed time rather than a
        // zone-adjusted clock.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Intent live = CameraListManagerActivityTest.addCameraAndOpenIt();
            PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, live).setup().get();
            waitFor(() -> preview.findViewById(R.id.player_record_btn).isEnabled());

            click(preview.findViewById(R.id.player_record_btn));

            TextView duration = preview.findViewById(R.id.player_record_duration_tv);
            waitFor(() -> duration.getText().length() > 0);
            assertEquals("00:00", duration.getText().toString());
        } finally {
            // Restoring the saved default keeps the changed zone from leaking into later tests in
            // the same JVM.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aPageOpenBeforeTheStreamStallsComesBackWhenItPlaysAgain() throws IOException {
        Intent live = CameraListManagerActivityTest.addCameraAndOpenIt();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, live).setup().get();
        waitFor(() -> preview.findViewById(R.id.player_flip_btn).isEnabled());
        click(preview.findViewById(R.id.player_flip_btn));

        // The two play-status changes are pushed straight into the callback, and idling lets the
        // posted work run.
        preview.onPlayStatusChange(1, 0);
        preview.onPlayStatusChange(2, 0);
        idleMainThread();

        // Back with the flip page open must close that page and leave the activity running, which
        // shows the page came back after the stream played again.
        preview.onBackPressed();
        assertFalse(preview.isFinishing());
    }

    @Test
    public void aTouchButtonDraggedOffAndLiftedReleasesOnce() {
        TouchButton button = new TouchButton(RuntimeEnvironment.getApplication());
        // The button is laid out as 100 by 100, so x 150 and x 200 are outside its bounds.
        button.layout(0, 0, 100, 100);
        AtomicInteger releases = new AtomicInteger();
        button.setCallback(new TouchButton.PressCallback() {
            @Override
            public void onRelease(View view) {
                releases.incrementAndGet();
            }

            @Override
            public void onPress(View view) {
            }
        });

        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 150, 50, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 50, 0));
        // The touch starts inside, moves outside twice, and lifts outside; the callback must count
        // exactly one release across the moves and the lift.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 50, 0));
        assertEquals(1, releases.get());
    }
}
