/*
 * Keeps one AlertDialog at a time for the activity. Each show first dismisses the previous dialog
 * through release, then stores the new one, so a later show or release can close it.
 */
package common.idcard.app.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * The detect screen's dialogs: an error that may close the screen, and a custom-view dialog
 * (the retry dialog).
 */
public class MessageHelper {
    private final Activity activity;
    private AlertDialog dialog;

    public MessageHelper(Activity activity) {
        this.activity = activity;
    }

    public void showError(String message, final boolean finish) {
        if (activity.isFinishing()) {
            return;
        }
        release();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", (d, which) -> {
                    // finish is captured when the dialog is shown. Because the dialog can't be
                    // cancelled, this button is the only way to close it.
                    if (finish) {
                        activity.finish();
                    }
                })
                .show();
    }

    public AlertDialog showDialog(View view, boolean cancelable, boolean isPortrait) {
        release();
        dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(cancelable)
                .show();
        return dialog;
    }

    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was already hidden, so the next show starts
        // fresh.
        dialog = null;
    }
}
