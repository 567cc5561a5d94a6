package com.talnodor.martian.utils;

import android.util.DisplayMetrics;

import com.talnodor.martian.app.MartianApp;

/**
 * Size of the screen in pixels.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return MartianApp.getContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int px2dp(float px) {
        // Rounds to nearest: 100 px at density 3 is 33.3, giving 33.
        return (int) (px / metrics().density + 0.5f);
    }
}
