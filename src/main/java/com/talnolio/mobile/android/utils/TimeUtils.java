package com.talnolio.mobile.android.utils;

import java.util.Locale;

/**
 * Play times for the player widgets.
 */
public class TimeUtils {
    /**
     * Milliseconds as "mm:ss" ("h:mm:ss" from one hour on).
     */
    public static String formatTime(int ms) {
        // Negative input counts as 0, and partial seconds are dropped. For example, 65 000 ms
        // gives "01:05" and 3 725 000 ms gives "1:02:05".
        int seconds = Math.max(ms, 0) / 1000;
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }
}
