/*
 * Receives the login reply and runs a LoginTask on the UI thread. It keeps the scanned text so
 * that a successful login can go on to the status check.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

class LoginListener implements VMSReqListener<Void> {
    final CameraListWorkerActivity activity;

    @Override
    public int callBack(final VMSSDKResponse<Void> vmssdkResponse) {

        activity.runOnUiThread(new LoginTask(this, vmssdkResponse));

        return 0;
    }

    LoginListener(final CameraListWorkerActivity activity, final String result) {
        this.activity = activity;
        this.result = result;
    }

    final String result;
}
