package com.talnodor.martian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talnodor.martian.app.MartianApp;

/**
 * Starts activities by class. Without a Context the application context starts them in a new
 * task flag; callers that want a result pass the Activity and a request code.
 */
public class ActivityUtils {

    /**
     * Fills the Intent (extras) before the activity is started.
     */
    public interface ActivityResultCallback {
        void fillIntent(Intent intent);
    }

    public static void startActivity(Class<? extends Activity> activityClass) {
        startActivity(activityClass, null);
    }

    public static void startActivity(Class<? extends Activity> activityClass, ActivityResultCallback callback) {
        // The application context is not an Activity, so Android requires the new-task flag below.
        Context context = MartianApp.getContext();
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Runs before the start so the extras it adds travel with the Intent.
        if (callback != null) {
            callback.fillIntent(intent);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> activityClass, int requestCode) {
        startActivityForResult(activity, activityClass, requestCode, null);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> activityClass, int requestCode,
                                              ActivityResultCallback callback) {
        // No new-task flag here: starting inside the caller's task keeps the result going back to
        // the caller with requestCode.
        Intent intent = new Intent(activity, activityClass);
        if (callback != null) {
            callback.fillIntent(intent);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
