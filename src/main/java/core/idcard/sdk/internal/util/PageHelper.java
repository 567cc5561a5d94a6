package core.idcard.sdk.internal.util;

import android.app.Activity;

/**
 * The page the SDK shows; the loading screen only creates it.
 */
public class PageHelper {
    private final Activity activity;

    /**
     * Holds the activity it is given for as long as this helper lives.
     */
    public PageHelper(Activity activity) {
        this.activity = activity;
    }
}
