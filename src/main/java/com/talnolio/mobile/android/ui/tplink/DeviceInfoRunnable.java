/*
 * Runs on the UI thread after a device-details reply and turns it into a region search. With code
 * 0 and a non-empty region id, it calls openDevice for that region using the callback's type, user
 * and device id.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.text.TextUtils;

import com.jaltatia.vmscloudsdk.bean.VMSSDKDeviceInfo;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.utils.ToastUtils;

class DeviceInfoRunnable implements Runnable {
    final DeviceInfoCallback callback;
    final VMSSDKResponse response;

    DeviceInfoRunnable(final DeviceInfoCallback callback, final VMSSDKResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.getErrCode() == 0) {
            //获取成功
            VMSSDKDeviceInfo vmssdkDeviceInfo = (VMSSDKDeviceInfo) response.getData();
            // A success with an empty region id is handled like a failure: a "not found" toast,
            // then the loading dialog closes.
            if (TextUtils.isEmpty(vmssdkDeviceInfo.getRegionID())) {
                ToastUtils.show("找不到该设备");
                callback.activity.dialogDismiss();
            } else
                callback.activity.openDevice(callback.type, callback.user, callback.deviceId, vmssdkDeviceInfo.getRegionID());
        } else {
            //获取失败
            callback.activity.dialogDismiss();
            ToastUtils.show("找不到该设备");
        }
    }
}
