// Stand-in for the ID-card SDK's online session (the vendor's sign check and token service): checks the sign locally and opens a session against the app's server, whose /idcard/ocr route reads the cards.
package idcard.session;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseApplication;

import common.idcard.app.base.util.SdkSettings;
import idcard.scan.IdCardScanner;
import idcard.scan.ScanConfig;

import java.util.UUID;

public class SdkSession {
    private IdCardScanner.ScanCallback callback;

    public void setCallback(IdCardScanner.ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * sign: the caller's signed app key; signVersion: its algorithm. A session with a fresh token
     * starts when the sign is present; the token is the license key startScan takes.
     */
    public void start(Context context, String sign, String signVersion, ScanConfig config) {
        if (sign == null || sign.isEmpty() || signVersion == null || signVersion.isEmpty()) {
            if (callback != null) {
                callback.onError(1002, "ILLEGAL_PARAMETER");
            }
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        SdkSettings.setApiKey(context, sign);
        SdkSettings.setApiSecret(context, signVersion);
        SdkSettings.setServerHost(context, System.getProperty(BaseApplication.SERVER_URL_PROPERTY,
                context.getString(R.string.server_url)));
        SdkSettings.setLicenseId(context, token);
        SdkSettings.setBizNo(context, token);
        SdkSettings.setSessionId(context, token);
        SdkSettings.setSideMode(context, config.getScanType());
        SdkSettings.setPortrait(context, config.getRotation() % 180 == 0);
        if (callback != null) {
            callback.onSuccess2(token);
        }
    }
}
