package com.talnodor.martian.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, one preferences file; every key is a string resource id.
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "martian_preferences";
    private static Context context;

    /**
     * Must run before any other method here; until then the context is null. The application
     * context is kept so no activity is held.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    private static SharedPreferences preferences() {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static String key(int keyRes) {
        // The key is the text of the string resource; those strings must not be translated, or a
        // value saved under one locale will not be found under another.
        return context.getString(keyRes);
    }

    public static String getString(int keyRes) {
        // Missing keys read as "", 0 and false.
        return preferences().getString(key(keyRes), "");
    }

    public static int getInt(int keyRes) {
        return preferences().getInt(key(keyRes), 0);
    }

    public static boolean getBoolean(int keyRes) {
        return preferences().getBoolean(key(keyRes), false);
    }

    public static void putString(int keyRes, String value) {
        // apply writes to disk in the background; the new value is readable at once.
        preferences().edit().putString(key(keyRes), value).apply();
    }

    public static void putInt(int keyRes, int value) {
        preferences().edit().putInt(key(keyRes), value).apply();
    }

    public static void putBoolean(int keyRes, boolean value) {
        preferences().edit().putBoolean(key(keyRes), value).apply();
    }

    public static void remove(int keyRes) {
        preferences().edit().remove(key(keyRes)).apply();
    }

    /**
     * Uses the given context, so it works before init.
     */
    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
