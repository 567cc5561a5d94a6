/*
 * Runs on the UI thread after the scan flow's login. Success saves the login flag, so later scans
 * and grid taps skip login, then starts checkDeviceStatus with the scanned text. Failure clears
 * the flag, closes the dialog, and shows the error code with a failure text.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.talnolio.mobile.android.R;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

class LoginResultRunnable implements Runnable {
    final LoginCallback callback;
    final VMSSDKResponse response;

    LoginResultRunnable(final LoginCallback callback, final VMSSDKResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.getErrCode() == 0) {
            //登录成功
            PreferenceUtils.putBoolean(R.string.key_tp_login, true);
            callback.activity.checkDeviceStatus(callback.result);
        } else {
            PreferenceUtils.putBoolean(R.string.key_tp_login, false);
            callback.activity.dialogDismiss();
            ToastUtils.show(response.getErrCode() + "tpLink登录失败");
        }
    }
}
