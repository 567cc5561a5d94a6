/*
 * Runs on the UI thread after a status request and picks the next step for adding a scanned
 * device. An online device with bind value 1 goes to queryDeviceIdByQrCode. Bind value 0 goes to
 * bindDeviceByQrCode. Bind value -1 shows a "bound by someone else" toast. An offline device or a
 * failed request closes the dialog with a toast.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.widget.Toast;

import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ToastUtils;

class DeviceStatusRunnable implements Runnable {
    final DeviceStatusCallback callback;
    final VMSSDKResponse response;

    DeviceStatusRunnable(final DeviceStatusCallback callback, final VMSSDKResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LogUtils.debug("tp==reqGetDeviceStatus", response.getErrCode() + "");

        if (response.getErrCode() == 0) {
            // The status comes from the SDK's add context, not from the response. Index 0 is
            // checked for online state and index 1 for bind state.
            int[] deviceStatus = callback.activity.sdkContext.getDevAddContext().onGetDeviceStatus();
            int onlineStatus = deviceStatus[0];
            int bindStatus = deviceStatus[1];
            int deviceBindType = deviceStatus[2];

            if (onlineStatus == 1) {
                // 设备在线
                if (bindStatus == 1) {
                    callback.activity.queryDeviceIdByQrCode(callback.code);
                } else if (bindStatus == -1) {
                    callback.activity.dialogDismiss();
                    Toast.makeText(callback.activity, "设备被别人绑定！", Toast.LENGTH_SHORT).show();
                } else if (bindStatus == 0) {
                    callback.activity.bindDeviceByQrCode(callback.code);
                } else {
                    callback.activity.dialogDismiss();
                }
            } else {
                // 设备不在线
                callback.activity.dialogDismiss();
                ToastUtils.show("设备不在线");
            }
        } else {
            callback.activity.dialogDismiss();
            Toast.makeText(callback.activity, "获取设备状态失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
