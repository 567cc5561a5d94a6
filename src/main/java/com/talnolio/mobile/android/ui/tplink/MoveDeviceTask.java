/*
 * After a successful move, closes the dialog and starts three calls one after another without
 * waiting between them: the storage check, the name change and the server bind. A failed move
 * closes the dialog and shows a toast.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.widget.Toast;

import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

class MoveDeviceTask implements Runnable {@Override
    public void run() {
        if (response.getErrCode() == 0) {
            listener.activity.dialogDismiss();
            listener.activity.checkStorage(listener.deviceId);
            listener.activity.setDeviceUsername(listener.deviceId);
            // The activity's projectId goes in as the app project ID, next to the fixed SDK
            // project ID.
            listener.activity.bindCameraToProject(listener.activity.projectId, "2863", listener.regionId, listener.deviceId, listener.activity.regionName, listener.activity.projectName, listener.qrCode);

        } else {
            listener.activity.dialogDismiss();
            Toast.makeText(listener.activity, "移动设备失败", Toast.LENGTH_SHORT).show();
        }
    }

    final MoveDeviceListener listener;

    MoveDeviceTask(final MoveDeviceListener listener, final VMSSDKResponse response) {
        this.listener = listener;
        this.response = response;
    }

    final VMSSDKResponse response;

}
