/*
 * Opens the feedback screen, types a reason and taps submit. It then lets 600 ms of main-looper
 * time pass and expects the screen to be finishing.
 */
package com.talnolio.mobile.android.ui;

import android.os.Looper;
import android.widget.EditText;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppNoteActivityTest extends AppTestCase {

    @Test
    public void feedbackIsSubmittedAndThePageCloses() {
        AppNoteActivity activity = Robolectric.buildActivity(AppNoteActivity.class).setup().get();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("意见反馈"));

        ((EditText) activity.findViewById(R.id.edit_reason)).setText("打卡页面加载慢");
        activity.findViewById(R.id.tv_submit).performClick();
        // idleFor moves the paused main looper's clock ahead, running anything posted with a delay
        // of up to 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isFinishing());
    }
}
