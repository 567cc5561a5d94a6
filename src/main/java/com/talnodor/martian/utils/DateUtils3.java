package com.talnodor.martian.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A time in milliseconds as a yyyy-MM-dd date.
 */
public class DateUtils3 {

    public static String formatDate(long millis) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the device's time
        // zone applies.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
