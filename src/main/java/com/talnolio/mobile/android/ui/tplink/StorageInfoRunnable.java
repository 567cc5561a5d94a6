/*
 * Runs on the UI thread after a storage query and decides whether to format. When the reply code
 * is 0 and the checked entry has status 1, it calls formatSdCard for the callback's device. Any
 * other status, or a non-zero code, ends the add chain with no message or dialog change.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.bean.DeviceStorageInfo;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.utils.LogUtils;

import java.util.ArrayList;

/**
 * Inspects only the first storage entry; an empty list is ignored.
 */
class StorageInfoRunnable implements Runnable {
    final StorageInfoCallback callback;
    final VMSSDKResponse response;

    StorageInfoRunnable(final StorageInfoCallback callback, final VMSSDKResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.getErrCode() == 0) {
            ArrayList<DeviceStorageInfo> data = (ArrayList<DeviceStorageInfo>) response.getData();
            if (data.isEmpty()) {
                return;
            }
            DeviceStorageInfo deviceStorageInfoList = data.get(0);
            // The status is logged before the check, so an entry with status 1 logs "1====".
            LogUtils.debug("tp==sd", deviceStorageInfoList.getStatus() + "====");
            if (deviceStorageInfoList.getStatus() == 1) {
                callback.activity.formatSdCard(callback.deviceId);
            }

        }
    }
}
