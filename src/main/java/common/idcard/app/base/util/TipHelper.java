package common.idcard.app.base.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short hints over the detect screen (quality hints, no network); stop() takes the current one
 * away. Safe to call from the detection thread.
 */
public class TipHelper {
    private final Activity activity;
    private Toast toast;

    public TipHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Posted to the UI thread, so it may be called from any thread. A new tip cancels the one
     * showing instead of queuing behind it.
     */
    public void showTip(final String tip, final boolean shortTime) {
        activity.runOnUiThread(() -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(activity, tip, shortTime ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
            toast.show();
        });
    }

    /**
     * Also posted, so it runs after any showTip queued before it.
     */
    public void stop() {
        activity.runOnUiThread(() -> {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
        });
    }
}
