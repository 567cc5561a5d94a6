// Stand-in for the JVerification one-key login SDK (cn.jiguang.verifysdk.api.JVerificationInterface): no carrier gateway here, so verification is never available and pre-login/login answer with a failure code.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.util.Log;

public class JVerificationInterface {
    private static final String TAG = "JVerificationInterface";
    /** Answer code of preLogin and loginAuth here: no token, since no carrier gateway is reachable. */
    private static final int CODE_NOT_AVAILABLE = 6001;
    private static final String MSG_NOT_AVAILABLE = "one-key login is not available in this environment";
    private static boolean debugMode;
    private static JVerifyUIConfig portraitConfig;
    private static JVerifyUIConfig landscapeConfig;

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init: no carrier verification available");
        }
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void clearPreLoginCache() {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            // Answers at once on the calling thread, before preLogin returns, where the SDK
            // answers after contacting the carrier.
            listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, "");
        }
    }
}
