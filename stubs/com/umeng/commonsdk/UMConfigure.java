// Stand-in for the Umeng common SDK set-up (com.umeng.commonsdk.UMConfigure): no analytics server here; it keeps the app key and channel; MobclickAgent records only after init (the real com.umeng.umsdk:common aar lacks stack map frames and fails to load on a JVM).
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";
    private static boolean initialized;
    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initialized = true;
        if (logEnabled) {
            Log.i(TAG, "init: app key " + key + ", channel " + channelName);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** True once init ran: analytics calls before it are dropped. */
    public static boolean isInit(Context context) {
        return initialized;
    }
}
