// Stand-in for the ID-card SDK's online session (the vendor's licence check and token service): a licence server that can't be had here, so it always refuses.
package idcard.session;

import android.content.Context;

import idcard.scan.IdCardScanner;
import idcard.scan.ScanConfig;

public class SdkSession {
    private IdCardScanner.ScanCallback callback;

    public void setCallback(IdCardScanner.ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * The licence check: refused, whatever the sign, so no scan session starts here.
     */
    public void start(Context context, String sign, String signVersion, ScanConfig config) {
        if (callback != null) {
            callback.onError(1001, "AUTHENTICATION_FAIL");
        }
    }
}
