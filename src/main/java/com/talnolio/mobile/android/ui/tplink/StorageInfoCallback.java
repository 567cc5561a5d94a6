/*
 * Receives the storage list for a device after an SD status query and posts it to
 * StorageInfoRunnable on the UI thread. The device id is kept so a format can be requested for the
 * same device.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.bean.DeviceStorageInfo;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

import java.util.ArrayList;

class StorageInfoCallback implements VMSReqListener<ArrayList<DeviceStorageInfo>> {
    final CameraListManagerActivity activity;
    final String deviceId;

    StorageInfoCallback(final CameraListManagerActivity activity, final String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @Override
    public int callBack(VMSSDKResponse<ArrayList<DeviceStorageInfo>> vmssdkResponse) {
        activity.runOnUiThread(new StorageInfoRunnable(this, vmssdkResponse));
        return 0;
    }
}
