/*
 * Receives the SDK's device-status reply and runs a DeviceStatusTask with it on the UI thread. The
 * status values are read back from the SDK context by that task.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

class DeviceStatusListener implements VMSReqListener<Void> {
    final CameraListWorkerActivity activity;

    @Override
    public int callBack(final VMSSDKResponse<Void> vmssdkResponse) {

        activity.runOnUiThread(new DeviceStatusTask(this, vmssdkResponse));

        return 0;
    }

    DeviceStatusListener(final CameraListWorkerActivity activity, final String code) {
        this.activity = activity;
        this.code = code;
    }

    final String code;
}
