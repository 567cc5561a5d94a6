package common.idcard.app.base.util;

import android.util.Log;

/**
 * The SDK's log lines, under the tag "IdCardSdk".
 */
public class Logger {
    private static final String TAG = "IdCardSdk";

    /**
     * Info level, written as "name: value".
     */
    public static void log(String name, String value) {
        Log.i(TAG, name + ": " + value);
    }

    /**
     * Debug level, in the same format.
     */
    public static void debug(String name, String value) {
        Log.d(TAG, name + ": " + value);
    }
}
