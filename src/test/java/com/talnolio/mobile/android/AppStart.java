package com.talnolio.mobile.android;

import android.app.Activity;
import android.app.Dialog;

import com.talnolio.mobile.android.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): starts the launcher activity as the host does, against the server
 * stand-in, and prints what the screen shows, one text a line. Not part of the test run.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() {
        // Same start as the host: setup runs create, start and resume.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> true);
        System.out.println("== server stand-in: " + server.getBaseUrl());
        System.out.println("== " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView()).forEach(System.out::println);
        // A dialog opened at start is printed after the screen's texts, but only while it is still
        // showing.
        Dialog dialog = latestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            texts(dialog.getWindow().getDecorView()).forEach(System.out::println);
        }
    }
}
