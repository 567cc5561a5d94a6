/*
 * Receives the reply to moving a device under a project and region and runs a MoveDeviceTask with
 * it on the UI thread. It keeps the device ID, region ID and scan text for the steps that follow a
 * successful move.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

class MoveDeviceListener implements VMSReqListener<Void> {@Override
    public int callBack(VMSSDKResponse<Void> vmssdkResponse) {

        this.activity.runOnUiThread(new MoveDeviceTask(this, vmssdkResponse));

        return 0;
    }

    final CameraListWorkerActivity activity;

    MoveDeviceListener(final CameraListWorkerActivity activity, final String deviceId, final String regionId, final String qrCode) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.regionId = regionId;
        this.qrCode = qrCode;
    }

    final String deviceId;
    final String regionId;
    final String qrCode;
}
