/*
 * Receives the SDK's reply to a bind-by-QR-code request and runs a BindDeviceTask with it on the
 * activity's UI thread.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

class BindDeviceListener implements VMSReqListener<String> {
    final CameraListWorkerActivity activity;

    @Override
    public int callBack(final VMSSDKResponse<String> vmssdkResponse) {

            activity.runOnUiThread(new BindDeviceTask(this, vmssdkResponse));

        return 0;
    }

    BindDeviceListener(final CameraListWorkerActivity activity, final String code) {
        this.activity = activity;
        this.code = code;
    }

    /**
     * The raw scan text, kept so that a successful bind can pass it on to moveDeviceToRegion.
     */
    final String code;
}
