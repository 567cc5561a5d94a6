package com.talnodor.martian.utils;

import android.util.Log;

/**
 * Logcat output, written only while isDebug is on.
 */
public class LogUtils {

    private static final String TAG = "martian";
    /**
     * Public and mutable; logging stays on until something sets it to false.
     */
    public static boolean isDebug = true;

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        if (isDebug) {
            // String.valueOf turns a null message into "null", since Log would not take null.
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void warn(String tag, String message) {
        if (isDebug) {
            Log.w(tag, String.valueOf(message));
        }
    }

    public static void error(String message) {
        error(TAG, message);
    }

    public static void error(String tag, String message) {
        if (isDebug) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void logException(Throwable throwable) {
        if (isDebug) {
            // Logs the whole stack trace, under the shared tag.
            Log.e(TAG, Log.getStackTraceString(throwable));
        }
    }
}
