package idcard.util;

import android.content.Context;

/**
 * The SDK's per-scan device state, handed out once per scan and dropped when the result is
 * delivered.
 */
public class DeviceHelper {
    private static DeviceHelper instance;
    private final Context context;

    private DeviceHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * One instance until release. It keeps only the application context, so holding it keeps no
     * activity alive.
     */
    public static synchronized DeviceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceHelper(context);
        }
        return instance;
    }

    /**
     * The next getInstance builds a new instance, while references already handed out remain
     * usable.
     */
    public void release() {
        synchronized (DeviceHelper.class) {
            instance = null;
        }
    }
}
