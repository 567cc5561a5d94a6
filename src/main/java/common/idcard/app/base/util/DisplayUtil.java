package common.idcard.app.base.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-screen window for the detect screen; screenHeight is the display height in pixels, read
 * by the guide views to place the card frame.
 */
public class DisplayUtil {
    /**
     * Set by setFullScreen; both stay 0 until it has run.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Keeps the screen on during the scan. It must run before the guide views read screenHeight.
     */
    public static void setFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
