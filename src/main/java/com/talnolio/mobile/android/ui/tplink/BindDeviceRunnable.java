/*
 * Runs on the UI thread after a QR-code bind reply. It closes the loading dialog and logs the
 * error code. Code 0 sends the returned device id and the scanned code to moveDeviceAndContinue,
 * and any other code shows a failure toast.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.widget.Toast;

import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.utils.LogUtils;

class BindDeviceRunnable implements Runnable {
    final BindDeviceCallback callback;
    final VMSSDKResponse response;

    BindDeviceRunnable(final BindDeviceCallback callback, final VMSSDKResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.activity.dialogDismiss();
        LogUtils.debug("tp==reqDevBindByQRCode", response.getErrCode() + "");
        if (response.getErrCode() == 0) {
            // The cast is needed because the response field is a raw type, while the bind listener
            // is typed VMSReqListener<String>.
            String deviceId = (String) response.getData();
            callback.activity.moveDeviceAndContinue(deviceId, callback.code);
        } else {
            callback.activity.dialogDismiss();
            Toast.makeText(callback.activity, "添加设备失败", Toast.LENGTH_SHORT).show();
        }
    }
}
