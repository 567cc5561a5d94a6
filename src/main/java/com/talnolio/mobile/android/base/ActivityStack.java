package com.talnolio.mobile.android.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are open, oldest first; BaseActivity adds and removes itself.
 */
public class ActivityStack {

    /**
     * Touched only from activity lifecycle calls, which run on the main thread.
     */
    private static final List<Activity> activities = new ArrayList<>();

    static void add(Activity activity) {
        activities.add(activity);
    }

    static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Iterates a copy, so the loop is unaffected if the list changes while activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Finishes the oldest open activity of the class, if any.
     */
    public static void finishFirstOfClass(Class<? extends Activity> activityClass) {
        for (Activity activity : activities) {
            // Exact class only; subclasses don't match. A finished activity stays listed until its
            // onDestroy, so a second call finishes the same one again.
            if (activity.getClass() == activityClass) {
                activity.finish();
                return;
            }
        }
    }
}
