// Stand-in for the Easemob demo's Huawei push helper (com.hyphenate.chatuidemo.HMSPushHelper): no Huawei Mobile Services here, so no push token is asked for.
package com.hyphenate.chatuidemo;

import android.content.Context;
import android.util.Log;

public class HMSPushHelper {
    private static final HMSPushHelper instance = new HMSPushHelper();

    private HMSPushHelper() {
    }

    public static HMSPushHelper getInstance() {
        return instance;
    }

    public void getHMSToken(Context context) {
        Log.i("HMSPushHelper", "no Huawei Mobile Services: no HMS push token");
    }
}
