/*
 * Receives the SDK login reply for the scan flow and posts it to LoginResultRunnable on the UI
 * thread. The scanned text is kept in result for the status check that follows.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

class LoginCallback implements VMSReqListener<Void> {
    final CameraListManagerActivity activity;
    final String result;

    LoginCallback(final CameraListManagerActivity activity, final String result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public int callBack(final VMSSDKResponse<Void> vmssdkResponse) {
        activity.runOnUiThread(new LoginResultRunnable(this,vmssdkResponse));
        return 0;
    }
}
