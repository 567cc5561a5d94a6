package com.talnolio.mobile.android.ui.tplink.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talnolio.mobile.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenUtils {

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static ViewGroup getContentView(Activity activity) {
        ViewGroup contentFrameLayout = activity.getWindow()
                .getDecorView().findViewById(android.R.id.content);
        // The first child of the content frame is the root set by setContentView. It is null when
        // nothing has been set, and a cast failure occurs if that root is not a ViewGroup.
        return (ViewGroup)contentFrameLayout.getChildAt(0);
    }

    public static String formatDuration(Context context, long startTime, long endTime) {
        // A negative span yields an empty string.
        if (startTime > endTime) {
            return "";
        }
        // Span is in seconds. E.g. 3725 gives h=1, i=2, s=5.
        long temp = endTime - startTime;

        long minutes = temp / 60;

        int h = (int) (minutes / 60);
        int i = (int) (minutes % 60);
        int s = (int) (temp % 60);

        return String.format(context.getString(R.string.time_format), h, i, s);
    }

    public static String getEventTypeName(Context context, int[] eventTypes) {
        // Only the first type is used. An empty array throws ArrayIndexOutOfBoundsException.
        switch (eventTypes[0]) {
            case 1:
                //定时录像
                return context.getString(R.string.timing_record);
            case 2:
                //动检录像
                return context.getString(R.string.motion_detection);
            default:
                break;
        }
        return "";
    }

    public static String formatDateTime(Context context, long dateTime) {
        // Uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.time_format_sdf));
        Date date = new Date(dateTime);
        return sdf.format(date);
    }

    public static long[] splitTime(long source) {
        long[] times = new long[3];
        // E.g. 3725 seconds gives {1, 2, 5}.
        times[0] = source / 3600;
        times[1] = (source - times[0] * 3600) / 60;
        times[2] = source - times[0] * 3600 - times[1] * 60;
        return times;
    }

    public static String formatIp(int ip) {
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "."
                + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }

    public static boolean isLandscape(Context context) {
        Configuration mConfiguration = context.getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Map the time to progress of seek bar.
     *
     * @param startTime The start time.
     * @param endTime   The end time.
     * @param seekTime  The seek time.
     * @param max       The seek bar's max progress.
     * @return The progress of seek bar.
     */
    public static int timeToProgress(long startTime, long endTime, long seekTime, int max) {
        // E.g. start 0, end 200, seek 50, max 100 gives 25. Equal start and end give a float
        // division by zero, which casts to 0 or Integer.MAX_VALUE.
        return (int) ((max) * ((seekTime - startTime) / (float) (endTime - startTime)));
    }

    /**
     * Map the progress to time.
     *
     * @param process   The process of seek bar.
     * @param max       The seek bar's max progress.
     * @param startTime The start time.
     * @param endTime   The end time.
     * @return The time matching the progress.
     */
    public static long progressToTime(int process, int max, long startTime, long endTime) {
        // Inverse of timeToProgress. The float factor has about 24 bits of precision, so long
        // spans are rounded. A max of 0 gives a non-finite factor.
        return startTime + (long) ((endTime - startTime) * ((float) process / max));
    }
}
