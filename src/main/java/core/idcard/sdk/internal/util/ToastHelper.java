/*
 * Shows a toast from the stored context, short or long by the flag. Earlier toasts are not
 * cancelled.
 */
package core.idcard.sdk.internal.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    private final Context context;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public void show(String text, boolean shortTime) {
        Toast.makeText(context, text, shortTime ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
