/*
 * Checks the storage list returned for a newly moved device. It asks the activity to format
 * storage when the first entry has status 1. A failed request ends the step with nothing done.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.bean.DeviceStorageInfo;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.utils.LogUtils;

import java.util.ArrayList;

class StorageInfoTask implements Runnable {
    @Override
    public void run() {
        if (response.getErrCode() == 0) {

            // The response is cast to the list type that StorageInfoListener declares.
            ArrayList<DeviceStorageInfo> sdInfoList = (java.util.ArrayList<com.jaltatia.vmscloudsdk.bean.DeviceStorageInfo>) response.getData();
            // Only the first storage entry is checked. An empty list is ignored.
            if (sdInfoList.isEmpty()) {
                return;
            }
            DeviceStorageInfo sdInfo = sdInfoList.get(0);
            LogUtils.debug("zw==sd", "" + sdInfo.getStatus() + "====");
            // Any other status value leaves storage as it is.
            if (sdInfo.getStatus() == 1) {
                listener.activity.formatSdCard(listener.deviceId);
            }
        }
    }

    final StorageInfoListener listener;

    StorageInfoTask(final StorageInfoListener listener, final VMSSDKResponse response) {
        this.listener = listener;
        this.response = response;
    }

    final VMSSDKResponse response;
}
