/*
 * Stores the scan settings in one private SharedPreferences file, reached through the application
 * context, so any Context sees the same values. Most settings are strings; the side mode is an int
 * and portrait is a flag. Writes use apply, so they reach memory at once and the disk later. Unset
 * values read as an empty string, a side mode of 0 and portrait true.
 */
package common.idcard.app.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The scan session's settings, kept in the SDK's own preferences file: what IdCardScanner and the
 * session store, what the loading and detect screens read.
 */
public class SdkSettings {
    private static final String FILE = "idcard_sdk_settings";

    private static SharedPreferences prefs(Context context) {
        // Going through the application context gives the same file whether the caller passes an
        // activity or another Context.
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        // A missing key comes back as an empty string, not null.
        return prefs(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        // apply writes to disk in the background, so a read right after comes from memory and
        // already sees the value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setLicenseKey(Context context, String licenseKey) {
        put(context, "license_key", licenseKey);
    }

    public static String getLicenseKey(Context context) {
        return get(context, "license_key");
    }

    public static void setUserId(Context context, String userId) {
        put(context, "user_id", userId);
    }

    public static void setApiKey(Context context, String apiKey) {
        put(context, "api_key", apiKey);
    }

    public static String getApiKey(Context context) {
        return get(context, "api_key");
    }

    public static void setApiSecret(Context context, String apiSecret) {
        put(context, "api_secret", apiSecret);
    }

    public static String getApiSecret(Context context) {
        return get(context, "api_secret");
    }

    public static void setServerHost(Context context, String host) {
        put(context, "server_host", host);
    }

    public static String getServerHost(Context context) {
        return get(context, "server_host");
    }

    public static void setLicenseId(Context context, String licenseId) {
        put(context, "license_id", licenseId);
    }

    public static String getLicenseId(Context context) {
        return get(context, "license_id");
    }

    public static void setBizNo(Context context, String bizNo) {
        put(context, "biz_no", bizNo);
    }

    public static String getBizNo(Context context) {
        return get(context, "biz_no");
    }

    public static void setSessionId(Context context, String sessionId) {
        put(context, "session_id", sessionId);
    }

    public static String getSessionId(Context context) {
        return get(context, "session_id");
    }

    /** 0: both sides, 1: front only, 2: back only (ScanConfig's scan type). */
    public static void setSideMode(Context context, int sideMode) {
        // Stored as an int under its own key, unlike the string settings.
        prefs(context).edit().putInt("side_mode", sideMode).apply();
    }

    public static int getSideMode(Context context) {
        // Defaults to 0, both sides, when the mode was never set.
        return prefs(context).getInt("side_mode", 0);
    }

    /** The loading screen's guide text follows the same side mode. */
    public static int getCardSide(Context context) {
        // Reads the same stored value; there is no separate key.
        return getSideMode(context);
    }

    public static String getSideName(Context context) {
        int side = getSideMode(context);
        // 1 gives "front" and 2 gives "back". Anything else, including 0 or an out-of-range value,
        // gives "both".
        return side == 1 ? "front" : side == 2 ? "back" : "both";
    }

    public static void setPortrait(Context context, boolean portrait) {
        prefs(context).edit().putBoolean("portrait", portrait).apply();
    }

    public static boolean isPortrait(Context context) {
        // Defaults to portrait when the flag was never set.
        return prefs(context).getBoolean("portrait", true);
    }
}
