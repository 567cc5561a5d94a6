/*
 * Runs on the UI thread after a device move. Success starts the backend bind with the activity's
 * project and names and the constant id. Failure closes the dialog and toasts.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.widget.Toast;

import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

class MoveDeviceRunnable implements Runnable {
    final MoveDeviceCallback callback;
    final VMSSDKResponse response;

    MoveDeviceRunnable(final MoveDeviceCallback callback, final VMSSDKResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.getErrCode() == 0) {
            callback.activity.bindDeviceToProject(callback.activity.projectId, "2863", callback.regionId,
                    callback.deviceId, callback.activity.regionName, callback.activity.projectName, callback.qrCode);

            // The rename and SD status requests are sent right away without waiting for the
            // backend bind. Their replies arrive independently of its outcome.
            callback.activity.renameDevice(callback.deviceId);
            callback.activity.checkSdStatus(callback.deviceId);

        } else {
            callback.activity.dialogDismiss();
            Toast.makeText(callback.activity, "移动设备失败", Toast.LENGTH_SHORT).show();
        }
    }
}
