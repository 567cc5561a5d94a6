/*
 * Opens the live view for a newly added camera, taps its playback button, and builds the playback
 * screen from the started intent, expecting its time label to begin at midnight of today.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.content.Intent;
import android.widget.TextView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PlaybackActivityTest extends AppTestCase {

    @Test
    public void playbackFromLiveViewPlaysTheDayFromMidnight() throws IOException {
        Intent live = CameraListManagerActivityTest.addCameraAndOpenIt();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, live).setup().get();
        click(preview.findViewById(R.id.tv_play_back));
        Intent intent = shadowOf(preview).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), intent.getComponent().getClassName());

        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();

        TextView time = playback.findViewById(R.id.player_time_tv);
        // Today is formatted in the default locale with the yyyy-MM-dd pattern the label must
        // start with. If the test runs across midnight, the two dates can differ.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        waitFor(() -> time.getText().toString().startsWith(today + " 00:00"));
    }
}
