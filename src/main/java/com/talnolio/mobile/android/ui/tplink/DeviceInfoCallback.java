/*
 * Receives the device-details reply and posts it to DeviceInfoRunnable on the UI thread. It keeps
 * the open type, user and device id that openDevice needs afterwards. It always returns 0.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.bean.VMSSDKDeviceInfo;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

class DeviceInfoCallback implements VMSReqListener<VMSSDKDeviceInfo> {
    final CameraListManagerActivity activity;
    final int type;
    final String user;
    final String deviceId;

    DeviceInfoCallback(final CameraListManagerActivity activity, final int type, final String user, final String deviceId) {
        this.activity = activity;
        this.type = type;
        this.user = user;
        this.deviceId = deviceId;
    }

    @Override
    public int callBack(final VMSSDKResponse<VMSSDKDeviceInfo> response) {
        activity.runOnUiThread(new DeviceInfoRunnable(this,response));
        return 0;
    }
}
