package com.talnodor.martian.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * System bar sizes.
 */
public class BarUtils {

    /**
     * Height in pixels of the system navigation bar; 0 when the system defines none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's own dimen by name; id 0 means it has none. The value is the
        // resource's size, whether or not a bar is showing.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
