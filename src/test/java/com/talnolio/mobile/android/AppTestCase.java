package com.talnolio.mobile.android;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.base.BaseApplication;
import com.talnolio.mobile.android.ui.tplink.ShadowMicAudioRecord;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AppServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the server stand-in, started once on a free loopback port and back to
 * its seed data for each test; the app's server setting points at it before the app is created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestCase.TestApplication.class)
public abstract class AppTestCase {

    protected static AppServer server;

    public static class TestApplication extends BaseApplication {
        @Override
        public void onCreate() {
            try {
                server = AppServer.shared();
                server.reset();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(SERVER_URL_PROPERTY, server.getBaseUrl());
            super.onCreate();
        }
    }

    /**
     * What a test left on the main thread runs: a tap's re-enabling of ButterKnife clicks among it.
     */
    @After
    public void idleMainThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main thread run until the condition holds: requests answer on other threads.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * A tap, and what the main thread then has to do (ButterKnife takes the next tap only after).
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The RecyclerView row that holds the view.
     */
    protected static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The texts of the visible views under root, in layout order.
     */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                out.add(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Taps the screen's voice button (image_voice), leaves the screen while the stand-in microphone
     * (ShadowMicAudioRecord) records, waits until the microphone is let go, then runs what the
     * recorder posted back to the main thread.
     */
    protected static void recordThenLeave(ActivityController<?> screen) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(screen.get().findViewById(R.id.image_voice));
        waitFor(ShadowMicAudioRecord::capturing);

        screen.get().finish();
        screen.pause().stop().destroy();
        waitFor(() -> !ShadowMicAudioRecord.capturing());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
