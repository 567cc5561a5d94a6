/*
 * Receives the device's storage info list from the SDK and runs a StorageInfoTask with it and the
 * device ID on the UI thread. There a storage entry may lead to a format request.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.bean.DeviceStorageInfo;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

import java.util.ArrayList;

class StorageInfoListener implements VMSReqListener<ArrayList<DeviceStorageInfo>> {
    final CameraListWorkerActivity activity;

    @Override
    public int callBack(VMSSDKResponse<ArrayList<DeviceStorageInfo>> vmssdkResponse) {

        activity.runOnUiThread(new StorageInfoTask(this, vmssdkResponse));
        return 0;
    }

    StorageInfoListener(final CameraListWorkerActivity activity, final String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    final String deviceId;
}
