// Stand-in for the UltimateBarX status-bar library (not served): colours the status bar of one activity.
package com.zackratos.ultimatebarx.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * with(activity).fitWindow(..).colorRes(..).light(..).applyStatusBar(): the bar takes the colour,
 * dark icons when light, and the content keeps clear of it when fitWindow.
 */
public class UltimateBarX {
    private final Activity activity;
    private boolean fitWindow;
    private int colorRes;
    private boolean light;

    private UltimateBarX(Activity activity) {
        this.activity = activity;
    }

    public static UltimateBarX with(Activity activity) {
        return new UltimateBarX(activity);
    }

    public UltimateBarX fitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    public UltimateBarX colorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public UltimateBarX light(boolean light) {
        this.light = light;
        return this;
    }

    public void applyStatusBar() {
        if (colorRes != 0) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitWindow);
        }
    }
}
