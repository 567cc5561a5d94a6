/*
 * Moves a title bar's content below a transparent status bar. The status bar height is added to
 * the bar's top padding, and also to its height when that height is fixed.
 */
package com.talnolio.mobile.android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 标题栏让出状态栏高度（状态栏透明时，见 StatusBarUtils）
 */
public class NavigationBarUtils {

    public static void initNavigationBar(Activity activity, View bar) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        // Only a positive fixed height grows; MATCH_PARENT and WRAP_CONTENT are negative. Each
        // call adds the height again, so calling twice shifts the bar twice.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            bar.setLayoutParams(params);
        }
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + statusBarHeight,
                bar.getPaddingRight(), bar.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        // The system dimen is looked up by name. If it is not found, 0 is returned and the bar
        // stays unchanged.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
