/*
 * Holds fixed login values, the app key and secret, and the key names used for SDK extra info. It
 * also builds the SDK directory on external storage, from which per-device image paths are
 * derived.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.os.Environment;

import java.io.File;

public class CloudConfig {

    // 用户名、密码
    public static final String USER_NAME = "admin";
    public static final String USER_PASSWORD = "YOUR_PASSWORD";

    // App Key / App Secret
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    // SDK扩展信息的key值
    public class ExtraKeys {
        public final static String PROJECT_ID = "projectID";
        public final static String REGION_ID = "regionID";
        public final static String DEVICE_INFO = "device_info";
        public final static String WIFI_INFO = "wifi_info";
    }

    // SDK目录
    public static final String SDK_DIRECTORY = new File(Environment.getExternalStorageDirectory(),"VMSCloudSDK").toString();

    // 设备图片路径
    public static String getDeviceImagePath(String deviceId) {
        // The suffix is appended with no separator, so deviceId "7" gives "<external
        // storage>/VMSCloudSDK_deviceId_7.jpg", a file next to the directory rather than inside
        // it.
        return SDK_DIRECTORY + "_deviceId_" + deviceId + ".jpg";
    }
}
