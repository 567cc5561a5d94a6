/*
 * Decides the next step after a status query. On success it reads the online, binding and reset
 * values from the SDK's device-add context. For an online device, binding status 1 goes to the ID
 * lookup, 0 goes to binding, and -1 shows an already-bound toast. An offline device or a failed
 * query closes the dialog and shows a toast.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.widget.Toast;

import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ToastUtils;

class DeviceStatusTask implements Runnable {
    final DeviceStatusListener listener;

    DeviceStatusTask(final DeviceStatusListener listener, final VMSSDKResponse response) {
        this.listener = listener;
        this.response = response;
    }

    final VMSSDKResponse response;

    @Override
    public void run() {
        LogUtils.debug("zw==reqGetDeviceStatus", "" + response.getErrCode());
        if (response.getErrCode() == 0) {
            // The array must hold at least three entries. The reset value is read but takes no
            // part in the choice.
            int[] ret = listener.activity.sdkContext.getDevAddContext().onGetDeviceStatus();
            int onlineStatus = ret[0];
            int bindingStatus = ret[1];
            int resetStatus = ret[2];
            if (onlineStatus == 1) {
                // Any other binding value leaves the loading dialog open and starts no step.
                if (bindingStatus == 1) {
                    listener.activity.lookupDeviceIdByQrCode(listener.code);
                } else if (bindingStatus == -1) {
                    listener.activity.dialogDismiss();
                    Toast.makeText(listener.activity, "设备被别人绑定！", Toast.LENGTH_SHORT).show();
                    //the device was binded by other
                } else if (bindingStatus == 0) {
                    //the device was not binded by other, try bind it to myself.
                    listener.activity.bindDeviceByQrCode(listener.code);

                }
            } else {
                // On this path the loading dialog is dismissed.
                listener.activity.dialogDismiss();
                ToastUtils.show( "设备不在线");
                //the device is offline
            }
        } else {
            //get status failed.
            listener.activity.dialogDismiss();
            Toast.makeText(listener.activity, "获取设备状态失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
