/*
 * Receives the region's device list and posts it to DeviceSearchRunnable on the UI thread. It
 * keeps the device id to look for, the open type (1 for preview, anything else for playback) and
 * the user name passed to the opened screen.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

import java.util.List;

class DeviceSearchCallback implements VMSReqListener<List<VMSSDKDevice>> {
    final CameraListManagerActivity activity;
    final String deviceId;
    final int type;
    final String user;

    DeviceSearchCallback(final CameraListManagerActivity activity, final String deviceId, final int type, final String user) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.type = type;
        this.user = user;
    }

    @Override
    public int callBack(final VMSSDKResponse<List<VMSSDKDevice>> vmssdkResponse) {
        activity.runOnUiThread(new DeviceSearchRunnable(this, vmssdkResponse));
        return 0;
    }
}
