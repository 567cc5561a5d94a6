package com.talnodor.martian.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.talnodor.martian.app.MartianApp;

/**
 * Colours and drawables of the app's resources, read through the application context.
 */
public class ColorUtils {

    /**
     * Read through the application context, so an activity's theme is not applied.
     */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MartianApp.getContext(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(MartianApp.getContext(), drawableRes);
    }
}
