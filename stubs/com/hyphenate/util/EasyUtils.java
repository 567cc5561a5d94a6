// Stand-in for the Easemob (Hyphenate) app helper (com.hyphenate.util.EasyUtils): whether the calling screen is alone in its task.
package com.hyphenate.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

public class EasyUtils {
    public static boolean isSingleActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A context that is not an Activity gives false here, where the library checks the top
        // running task whatever the context.
        if (manager == null || !(context instanceof Activity)) {
            return false;
        }
        int taskId = ((Activity) context).getTaskId();
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info.id == taskId) {
                return info.numActivities <= 1;
            }
        }
        return false;
    }
}
