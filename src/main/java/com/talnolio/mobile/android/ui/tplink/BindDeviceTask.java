/*
 * Handles a bind-by-QR-code reply on the UI thread. Error code 0 means the data holds the new
 * device ID, which then goes to the region move. Any other code closes the loading dialog and
 * shows a failure toast.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.widget.Toast;

import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.utils.LogUtils;

class BindDeviceTask implements Runnable {
    @Override
    public void run() {
        LogUtils.debug("zw==reqDevBindByQRCode", "" + response.getErrCode());
        if (response.getErrCode() == 0) {
            String deviceID = (String) response.getData();
            listener.activity.moveDeviceToRegion(deviceID, listener.code);
        } else {
            listener.activity.dialogDismiss();
            Toast.makeText(listener.activity, "添加设备失败", Toast.LENGTH_SHORT).show();
        }
    }

    final BindDeviceListener listener;

    BindDeviceTask(final BindDeviceListener listener, final VMSSDKResponse response) {
        this.listener = listener;
        this.response = response;
    }

    final VMSSDKResponse response;
}
