/*
 * Receives the reply to moving a device into a region and posts it to MoveDeviceRunnable on the UI
 * thread. It keeps the region id, device id and scanned code that the backend bind needs next.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

class MoveDeviceCallback implements VMSReqListener<Void> {
    final CameraListManagerActivity activity;
    final String regionId;
    final String deviceId;
    final String qrCode;

    MoveDeviceCallback(final CameraListManagerActivity activity, final String regionId, final String deviceId, final String qrCode) {
        this.activity = activity;
        this.regionId = regionId;
        this.deviceId = deviceId;
        this.qrCode = qrCode;
    }

    @Override
    public int callBack(VMSSDKResponse<Void> vmssdkResponse) {
        activity.runOnUiThread(new MoveDeviceRunnable(this,vmssdkResponse));
        return 0;
    }
}
