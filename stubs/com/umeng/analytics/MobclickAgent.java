// Stand-in for the Umeng analytics agent (com.umeng.analytics.MobclickAgent): no analytics server here; once UMConfigure.init ran, each event and page goes to the debug log and nowhere else.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        record("event " + eventId + " " + params);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        record("event " + eventId + " " + params + " value " + value);
    }

    public static void onPageStart(String pageName) {
        record("page start " + pageName);
    }

    public static void onPageEnd(String pageName) {
        record("page end " + pageName);
    }

    public static void onResume(Context context) {
        record("resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("pause " + context.getClass().getName());
    }

    public static void onKillProcess(Context context) {
        record("kill process");
    }

    private static void record(String what) {
        if (UMConfigure.isInit(null)) {
            Log.d(TAG, what);
        }
    }
}
