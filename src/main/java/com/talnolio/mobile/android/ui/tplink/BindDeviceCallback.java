/*
 * Receives the SDK's reply to a QR-code bind request and posts it to BindDeviceRunnable on the
 * activity's UI thread. The scanned code is kept in a field for the step that follows. The
 * listener always returns 0.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

class BindDeviceCallback implements VMSReqListener<String> {
    final CameraListManagerActivity activity;
    final String code;

    BindDeviceCallback(final CameraListManagerActivity activity, final String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public int callBack(final VMSSDKResponse<String> vmssdkResponse) {
        activity.runOnUiThread(new BindDeviceRunnable(this, vmssdkResponse));
        return 0;
    }
}
