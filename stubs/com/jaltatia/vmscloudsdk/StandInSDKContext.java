// Stand-in for the native side of the camera cloud SDK's context (VMSSDKContext's native methods), answered from StandInCloud.
package com.jaltatia.vmscloudsdk;

import android.content.Context;

import com.jaltatia.vmscloudsdk.bean.DeviceStorageInfo;
import com.jaltatia.vmscloudsdk.bean.VMSAudioCapability;
import com.jaltatia.vmscloudsdk.bean.VMSDeviceModuleSpec;
import com.jaltatia.vmscloudsdk.bean.VMSSDKAudioConfig;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDeviceInfo;
import com.jaltatia.vmscloudsdk.bean.VMSSDKMicAudioConfig;
import com.jaltatia.vmscloudsdk.bean.VMSSDKRegion;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSpeakerAudioConfig;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class StandInSDKContext extends VMSSDKContext {

    private static long nextPointer = 1;

    /** The signed-in account's cloud record; null until reqLoginServer succeeds. */
    StandInCloud.Account account;
    private boolean async;
    private String currentProjectId;
    private StandInDeviceAddContext deviceAddContext;

    StandInSDKContext(Context context) {
        super(context);
    }

    @Override
    public VMSSDKDeviceAddContext getDevAddContext() {
        if (deviceAddContext == null) {
            deviceAddContext = new StandInDeviceAddContext(this);
        }
        return deviceAddContext;
    }

    /** Answers a request: on the SDK thread once async calls are on, else at once. */
    <T> int answer(VMSReqListener<T> listener, int errCode, T data) {
        int id = StandInCloud.nextRequestId();
        if (listener != null) {
            VMSSDKResponse<T> response = new VMSSDKResponse<>(errCode, data);
            if (async) {
                StandInCloud.post(() -> listener.callBack(response));
            } else {
                listener.callBack(response);
            }
        }
        return id;
    }

    /** The device, when this context is signed in and the device is its account's. */
    StandInCloud.Device ownDevice(String deviceId) {
        StandInCloud.Device device = StandInCloud.DEVICES.get(deviceId);
        if (account == null || device == null || !account.projectId.equals(device.owner)) {
            return null;
        }
        return device;
    }

    private <T> int deviceRequest(String deviceId, VMSReqListener<T> listener, java.util.function.Function<StandInCloud.Device, T> work) {
        if (account == null) {
            return answer(listener, StandInCloud.ERR_NOT_LOGGED_IN, null);
        }
        StandInCloud.Device device = ownDevice(deviceId);
        if (device == null) {
            return answer(listener, StandInCloud.ERR_NO_SUCH_DEVICE, null);
        }
        T data;
        synchronized (StandInCloud.class) {
            data = work.apply(device);
        }
        return answer(listener, StandInCloud.OK, data);
    }

    @Override
    protected long initContextNative(String model, String systemVersion, String buildNumber, String name, String appVersionName, String appVersionCode, String uuid, String imei, String imsi) {
        synchronized (StandInSDKContext.class) {
            return nextPointer++;
        }
    }

    @Override
    protected void destroySDKContextNative(long nativeContext) {
        account = null;
    }

    @Override
    protected int genRequestIDNative(long nativeContext) {
        return StandInCloud.nextRequestId();
    }

    @Override
    protected int enableAsyncCallNative(long nativeContext) {
        async = true;
        return 0;
    }

    @Override
    protected int reqLoginServerNative(String accountName, String password, int authenticationType, VMSReqListener<Void> listener, long nativeContext) {
        StandInCloud.Account found = StandInCloud.ACCOUNTS.get(accountName);
        if (found == null || !found.password.equals(password)) {
            account = null;
            return answer(listener, StandInCloud.ERR_WRONG_PASSWORD, null);
        }
        account = found;
        return answer(listener, StandInCloud.OK, null);
    }

    @Override
    protected VMSSDKResponse<Void> setCurrentProjectNative(String projectID, long nativeContext) {
        if (account == null) {
            return new VMSSDKResponse<>(StandInCloud.ERR_NOT_LOGGED_IN, null);
        }
        currentProjectId = projectID;
        return new VMSSDKResponse<>(StandInCloud.OK, null);
    }

    @Override
    protected VMSSDKResponse<List<VMSSDKRegion>> getRootRegionsNative(String projectID, long nativeContext) {
        if (account == null) {
            return new VMSSDKResponse<>(StandInCloud.ERR_NOT_LOGGED_IN, null);
        }
        Set<String> regionIds = new LinkedHashSet<>();
        synchronized (StandInCloud.class) {
            for (StandInCloud.Device device : StandInCloud.DEVICES.values()) {
                if (device.regionId != null && projectID != null && projectID.equals(device.projectId)) {
                    regionIds.add(device.regionId);
                }
            }
        }
        List<VMSSDKRegion> regions = new ArrayList<>();
        for (String regionId : regionIds) {
            regions.add(new VMSSDKRegion(regionId, "", regionId, projectID, regions.size(), 1, false, 0, "", ""));
        }
        return new VMSSDKResponse<>(StandInCloud.OK, regions);
    }

    @Override
    protected VMSSDKResponse<List<VMSSDKRegion>> getChildrenRegionsNative(String regionID, long nativeContext) {
        // The regions of this cloud are flat: a region has no children.
        return new VMSSDKResponse<>(account == null ? StandInCloud.ERR_NOT_LOGGED_IN : StandInCloud.OK, new ArrayList<>());
    }

    @Override
    protected int reqGetDeviceInRegionNative(String regionID, ArrayList<Integer> supportedPlaybackTypeList, VMSReqListener<List<VMSSDKDevice>> listener, long nativeContext) {
        if (account == null) {
            return answer(listener, StandInCloud.ERR_NOT_LOGGED_IN, null);
        }
        List<VMSSDKDevice> devices = new ArrayList<>();
        for (StandInCloud.Device device : StandInCloud.inRegion(regionID)) {
            if (account.projectId.equals(device.owner)) {
                devices.add(toSdkDevice(device));
            }
        }
        return answer(listener, StandInCloud.OK, devices);
    }

    static VMSSDKDevice toSdkDevice(StandInCloud.Device device) {
        // Every camera this cloud knows has been scanned in, so it is online (status 1).
        VMSSDKDevice sdkDevice = new VMSSDKDevice(device.id, device.regionId, device.name, 0, new int[]{1, 1, 1}, 1);
        sdkDevice.setDeviceInfo(info(device));
        return sdkDevice;
    }

    static VMSSDKDeviceInfo info(StandInCloud.Device device) {
        return new VMSSDKDeviceInfo("IPC", "IPC", "IPC-" + device.serial.substring(0, 4), device.projectId,
                device.regionId, device.regionId, "1.0.0", "1.0", "", "", 1, 0, "cloud", false);
    }

    @Override
    protected int reqGetDeviceDetailsNative(String deviceID, VMSReqListener<VMSSDKDeviceInfo> listener, long nativeContext) {
        return deviceRequest(deviceID, listener, StandInSDKContext::info);
    }

    @Override
    protected int reqGetDeviceIDByQRCodeNative(String qrcode, String version, VMSReqListener<String> listener, long nativeContext) {
        if (account == null) {
            return answer(listener, StandInCloud.ERR_NOT_LOGGED_IN, null);
        }
        StandInCloud.Device device = StandInCloud.bySerial(qrcode);
        if (device == null || !account.projectId.equals(device.owner)) {
            return answer(listener, StandInCloud.ERR_NO_SUCH_DEVICE, null);
        }
        return answer(listener, StandInCloud.OK, device.id);
    }

    @Override
    protected int reqModifyDeviceDetailsNative(String deviceID, String newName, VMSReqListener<Void> listener, long nativeContext) {
        return deviceRequest(deviceID, listener, device -> {
            device.name = newName;
            return null;
        });
    }

    @Override
    protected int reqGetSDInfoNative(String deviceID, String ctxList, boolean fast, VMSReqListener<ArrayList<DeviceStorageInfo>> listener, long nativeContext) {
        return deviceRequest(deviceID, listener, device -> {
            ArrayList<DeviceStorageInfo> cards = new ArrayList<>();
            cards.add(new DeviceStorageInfo("sd" + ctxList, device.sdStatus));
            return cards;
        });
    }

    @Override
    protected int reqFormatSDNative(String deviceID, String ctxList, int resetparttabl, String newfs, VMSReqListener<Void> listener, long nativeContext) {
        return deviceRequest(deviceID, listener, device -> {
            device.sdStatus = 0;
            return null;
        });
    }

    @Override
    protected int reqSyncDevInfoNative(String deviceID, VMSReqListener<Void> listener, long nativeContext) {
        // deviceID here is what the app passes (its cloud project); the device list is held here, so a sync has nothing to fetch.
        return answer(listener, account == null ? StandInCloud.ERR_NOT_LOGGED_IN : StandInCloud.OK, null);
    }

    @Override
    protected int reqGetModuleSpecNative(VMSReqListener<VMSDeviceModuleSpec> listener, String deviceID, String channelID, long nativeContext) {
        return deviceRequest(deviceID, listener, device -> new VMSDeviceModuleSpec(1, 1, 1, 1));
    }

    @Override
    protected int reqGetAudioCapabilityNative(VMSReqListener<VMSAudioCapability> listener, String deviceID, String channelID, boolean refreshCache, boolean ignoreError, long nativeContext) {
        return deviceRequest(deviceID, listener, device -> new VMSAudioCapability(
                new VMSAudioCapability.SpeakerInfo(new int[]{8000, 16000}), new VMSAudioCapability.MicrophoneInfo(1, 0)));
    }

    @Override
    protected int reqDevSetSpeakerVolumeNative(String deviceID, int volume, VMSReqListener<Void> listener, long nativeContext) {
        return deviceRequest(deviceID, listener, device -> {
            device.speakerVolume = volume;
            return null;
        });
    }

    @Override
    protected int reqDevSetMicrophoneVolumeNative(String deviceID, int volume, VMSReqListener<Void> listener, long nativeContext) {
        return deviceRequest(deviceID, listener, device -> {
            device.microphoneVolume = volume;
            return null;
        });
    }

    @Override
    protected int reqDevGetAudioConfigVolumeNative(String deviceID, boolean refreshCache, boolean ignoreError, VMSReqListener<VMSSDKAudioConfig> listener, long nativeContext) {
        return deviceRequest(deviceID, listener, device -> new VMSSDKAudioConfig(
                new VMSSDKMicAudioConfig("16000", 1, device.microphoneVolume, 0),
                new VMSSDKSpeakerAudioConfig(device.speakerVolume, 0)));
    }

    @Override
    protected int reqSetFlipTypeNative(int flipType, String deviceID, String channelID, VMSReqListener<Void> listener, long nativeContext) {
        return deviceRequest(deviceID, listener, device -> {
            device.flipType = flipType;
            return null;
        });
    }

    @Override
    protected int reqGetFlipTypeNative(String deviceID, String channelID, VMSReqListener<Integer> listener, long nativeContext) {
        return deviceRequest(deviceID, listener, device -> device.flipType);
    }

    @Override
    protected int reqMotorMoveNative(VMSReqListener<Void> listener, int action, int speed, int stepOrSec, String deviceID, long nativeContext) {
        return deviceRequest(deviceID, listener, device -> {
            device.motor = "move " + action + " speed " + speed;
            return null;
        });
    }

    @Override
    protected int reqMotorStopNative(VMSReqListener<Void> listener, String deviceID, long nativeContext) {
        return deviceRequest(deviceID, listener, device -> {
            device.motor = "";
            return null;
        });
    }

    @Override
    protected int reqDoManualAlarmNative(String deviceId, String channelID, int control, VMSReqListener<Integer> listener, long nativeContext) {
        // control 0 starts the alarm, 1 stops it; the answer is how many seconds it will sound.
        return deviceRequest(deviceId, listener, device -> {
            device.alarm = control == 0;
            return device.alarm ? device.alarmSeconds : 0;
        });
    }

    @Override
    protected VMSSDKPlayer createPlayerNative(VMSSDKDevice device, int playerMode, long nativeContext) {
        return new StandInPlayer(this, device, playerMode);
    }
}
