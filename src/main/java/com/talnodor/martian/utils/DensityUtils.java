package com.talnodor.martian.utils;

import com.talnodor.martian.app.MartianApp;

/**
 * dp to pixels on the device's screen density.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        float density = MartianApp.getContext().getResources().getDisplayMetrics().density;
        // +0.5 rounds to nearest: 10 dp at density 2.75 is 27.5, giving 28.
        return (int) (dp * density + 0.5f);
    }
}
