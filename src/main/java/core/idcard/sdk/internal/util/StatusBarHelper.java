/*
 * Colors the status bar. The window must be flagged to draw system bar backgrounds, or the color
 * is not applied.
 */
package core.idcard.sdk.internal.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarHelper {
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
