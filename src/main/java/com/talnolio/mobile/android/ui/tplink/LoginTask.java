/*
 * Ends the login step on the UI thread. The loading dialog is closed first. Error code 0 then
 * leads to the status check for the scanned text, and any other code appears in a failure toast.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.utils.ToastUtils;

class LoginTask implements Runnable {
    final LoginListener listener;

    LoginTask(final LoginListener listener, final VMSSDKResponse response) {
        this.listener = listener;
        this.response = response;
    }

    final VMSSDKResponse response;

    @Override
    public void run() {
        listener.activity.dialogDismiss();
        if (response.getErrCode() == 0) {
            //reuqest device status
            listener.activity.checkDeviceStatus(listener.result);
        } else {
            listener.activity.dialogDismiss();
            {
                //the login request failed.
                ToastUtils.show(response.getErrCode() + ("登录TpLink失败"));
            }
        }
    }
}
