/*
 * Makes the status bar transparent and lets the layout draw under it, with dark or light icons.
 */
package com.talnolio.mobile.android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明、内容延伸到状态栏下（标题栏由 NavigationBarUtils 让出状态栏高度）
 */
public class StatusBarUtils {

    /**
     * @param dark true 状态栏用深色字体和图标（浅色背景的页面）
     */
    public static void setLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        // The translucent flag would tint the bar, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces all earlier system UI visibility flags. LIGHT_STATUS_BAR takes effect only
        // from API 23.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
