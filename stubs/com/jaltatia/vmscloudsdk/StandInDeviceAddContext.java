// Stand-in for the native side of the camera cloud SDK's device-add context (VMSSDKDeviceAddContext's native methods), answered from StandInCloud.
package com.jaltatia.vmscloudsdk;

import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;

/**
 * Answers status, QR binding and move requests from StandInCloud, each refused unless logged in.
 * Status and binding register a scanned device on first sight; status stores its result for
 * onGetDeviceStatusNative, binding sets the account's project as owner, and a move changes nothing
 * unless every listed device passes the owner check.
 */
class StandInDeviceAddContext extends VMSSDKDeviceAddContext {

    private final StandInSDKContext context;
    /** online, bind status (0 free, 1 this account's, -1 another's), bind type: of the last status request. */
    private int[] lastStatus = {0, 0, 0};

    StandInDeviceAddContext(StandInSDKContext context) {
        super(0);
        this.context = context;
    }

    @Override
    protected int reqGetDeviceStatusNative(String deviceId, String accountId, VMSReqListener<Void> listener, long pointer) {
        if (context.account == null) {
            return context.answer(listener, StandInCloud.ERR_NOT_LOGGED_IN, null);
        }
        if (!StandInCloud.isDeviceCode(deviceId)) {
            return context.answer(listener, StandInCloud.ERR_NOT_A_DEVICE_CODE, null);
        }
        StandInCloud.Device device = StandInCloud.deviceForCode(deviceId);
        int bind = device.owner == null ? 0 : device.owner.equals(accountId) ? 1 : -1;
        lastStatus = new int[]{1, bind, 0};
        return context.answer(listener, StandInCloud.OK, null);
    }

    @Override
    protected int[] onGetDeviceStatusNative(long pointer) {
        return lastStatus;
    }

    @Override
    protected int reqDevBindByQRCodeNative(String qrCodeStr, String appServerUrl, String appId, String cloudUserName, VMSReqListener<String> listener, long pointer) {
        if (context.account == null) {
            return context.answer(listener, StandInCloud.ERR_NOT_LOGGED_IN, null);
        }
        if (!StandInCloud.isDeviceCode(qrCodeStr)) {
            return context.answer(listener, StandInCloud.ERR_NOT_A_DEVICE_CODE, null);
        }
        StandInCloud.Device device = StandInCloud.deviceForCode(qrCodeStr);
        synchronized (StandInCloud.class) {
            if (device.owner != null && !device.owner.equals(context.account.projectId)) {
                return context.answer(listener, StandInCloud.ERR_BOUND_ELSEWHERE, null);
            }
            device.owner = context.account.projectId;
        }
        return context.answer(listener, StandInCloud.OK, device.id);
    }

    @Override
    protected int reqMoveDeviceUnderProjectAndReigonNative(String[] deviceIds, String projectId, String regionId, String accountId, VMSReqListener<Void> listener, long pointer) {
        if (context.account == null) {
            return context.answer(listener, StandInCloud.ERR_NOT_LOGGED_IN, null);
        }
        synchronized (StandInCloud.class) {
            for (String deviceId : deviceIds) {
                StandInCloud.Device device = context.ownDevice(deviceId);
                if (device == null || !device.owner.equals(accountId)) {
                    return context.answer(listener, StandInCloud.ERR_NO_SUCH_DEVICE, null);
                }
            }
            for (String deviceId : deviceIds) {
                StandInCloud.Device device = StandInCloud.DEVICES.get(deviceId);
                device.projectId = projectId;
                device.regionId = regionId;
            }
        }
        return context.answer(listener, StandInCloud.OK, null);
    }
}
