// Stand-in for the Tencent X5 (TBS) kernel set-up (com.tencent.smtt.sdk.QbSdk): no X5 core can be downloaded or loaded here, so pages run on the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static final Map<String, Object> settings = new HashMap<>();
    private static boolean downloadWithoutWifi;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean loaded);
    }

    public static void initTbsSettings(Map<String, Object> map) {
        settings.putAll(map);
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
        downloadWithoutWifi = allowed;
    }

    /** The core set-up ends at once; loaded is false because the system kernel is used instead of X5. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
