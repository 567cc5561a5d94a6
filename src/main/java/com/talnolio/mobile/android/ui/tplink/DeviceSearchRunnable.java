/*
 * Runs on the UI thread after a region device search. It closes the loading dialog and looks for
 * the entry whose id equals the wanted device id. If that device's status is 1 it opens
 * PreviewActivity or PlaybackActivity; otherwise it shows an offline toast. A failed search toasts
 * the error code.
 */
package com.talnolio.mobile.android.ui.tplink;

import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.utils.ToastUtils;

import java.util.List;

class DeviceSearchRunnable implements Runnable {
    final DeviceSearchCallback callback;
    final VMSSDKResponse response;

    DeviceSearchRunnable(final DeviceSearchCallback callback, final VMSSDKResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.activity.dialogDismiss();
        if (response.getErrCode() == 0) {
            List<VMSSDKDevice> vmssdkDevices = (List<VMSSDKDevice>) response.getData();
            // n counts the entries before the match, and the loop stops at the first match. So n
            // equals the list size only when nothing matched, including an empty list. For
            // example, a match at index 2 of 5 leaves n at 2 and no toast is shown.
            int n = 0;
            for (int i = 0; i < vmssdkDevices.size(); i++) {
                if (!vmssdkDevices.get(i).getID().equals(callback.deviceId)) {
                    n++;
                } else {
                    if (vmssdkDevices.get(i).getDeviceStatus() == 1) {
                        if (callback.type == 1)
                            PreviewActivity.startPreview(callback.activity, callback.user, vmssdkDevices.get(i));
                        else {
                            // Playback is opened with a final argument of 0.
                            PlaybackActivity.start(callback.activity, callback.user, vmssdkDevices.get(i), 0);
                        }

                    } else {
                        ToastUtils.show("设备不在线");
                    }
                    break;
                }
            }
            if (n == vmssdkDevices.size()) {
                ToastUtils.show("该设备不可查看");
            }

        } else {
            ToastUtils.show(response.getErrCode() + "设备搜索失败");
        }
    }
}
