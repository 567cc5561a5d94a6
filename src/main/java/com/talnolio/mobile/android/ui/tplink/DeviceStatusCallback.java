/*
 * Receives the reply to a status request for a scanned code and posts it, with that code, to
 * DeviceStatusRunnable on the UI thread. The reply itself carries no data.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

class DeviceStatusCallback implements VMSReqListener<Void> {
    final CameraListManagerActivity activity;
    final String code;

    DeviceStatusCallback(final CameraListManagerActivity activity, final String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public int callBack(final VMSSDKResponse<Void> vmssdkResponse) {
        activity.runOnUiThread(new DeviceStatusRunnable(this,vmssdkResponse));
        return 0;
    }
}
