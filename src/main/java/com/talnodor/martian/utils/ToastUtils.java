package com.talnodor.martian.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts, from any thread.
 */
public class ToastUtils {

    private static Context context;
    /**
     * Bound to the main looper, so toasts from other threads are posted there.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Must run before show; until then the context is null.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void show(String message) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // On the main thread the toast shows at once; other threads post it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }
}
