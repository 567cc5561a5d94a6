/*
 * Wraps a native SDK context: the constructor builds it once from device and app details, keeps
 * the returned long handle, and shares that handle with a VMSSDKDeviceAddContext. The public
 * methods cover login, enterprise, project, region and device queries, PTZ motor and preset
 * control, audio, image flip, storage, playback search, detection settings, accounts and players,
 * and each is a thin wrapper that passes its arguments plus the stored handle to a matching native
 * method. Most operations come in two forms: a direct call that returns a VMSSDKResponse, and a
 * req-prefixed call that hands a VMSReqListener to native code and returns an int. The only work
 * done in Java is reordering arguments, turning booleans into 0 or 1, and taking list sizes. The
 * handle is released with destroySDKContext.
 */
package com.jaltatia.vmscloudsdk;

import android.content.Context;

import com.jaltatia.vmscloudsdk.bean.DeviceStorageInfo;
import com.jaltatia.vmscloudsdk.bean.VMSAudioCapability;
import com.jaltatia.vmscloudsdk.bean.VMSDeviceModuleSpec;
import com.jaltatia.vmscloudsdk.bean.VMSSDKAudioConfig;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDeviceInfo;
import com.jaltatia.vmscloudsdk.bean.VMSSDKEnterprise;
import com.jaltatia.vmscloudsdk.bean.VMSSDKLineCrossingDetectSetting;
import com.jaltatia.vmscloudsdk.bean.VMSSDKLineCrossingRegionInfo;
import com.jaltatia.vmscloudsdk.bean.VMSSDKLinkageCapability;
import com.jaltatia.vmscloudsdk.bean.VMSSDKPreset;
import com.jaltatia.vmscloudsdk.bean.VMSSDKProject;
import com.jaltatia.vmscloudsdk.bean.VMSSDKRecordPlan;
import com.jaltatia.vmscloudsdk.bean.VMSSDKRegion;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSearchVideoResult;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSearchYearResult;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSmartDetectRegionInfo;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSmartDetectSetting;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSmartMsgPushCapability;
import com.jaltatia.vmscloudsdk.bean.VMSSDKStorageList;
import com.jaltatia.vmscloudsdk.cloudctx.TPUtils;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one native context per instance, because each construction calls initContextNative exactly
 * once and keeps whatever handle it returns. All later calls on the instance, and on the device
 * add context it creates, use that same handle.
 */
public class VMSSDKContext {
    /**
     * Opaque native handle from initContextNative. The constructor is the only place that assigns
     * it, and every wrapper passes it as the last native argument. Because it is a primitive long,
     * VMSSDKDeviceAddContext receives a copy of the value rather than a link to this field.
     */
    private long mNativeContextPointer;
    /**
     * Companion object built from the same native handle in the constructor. getDevAddContext
     * returns this one instance every time rather than creating a new one.
     */
    private VMSSDKDeviceAddContext mDeviceAddContext;
    public VMSSDKContext(Context context) {
        // The native context is seeded with system model, system version and build number from
        // TPUtils, the fixed name "VMSCloudSDK", the app version name, the app version code as
        // text (for example, code 42 becomes "42" through String.valueOf), a UUID and an IMEI. The
        // imsi argument is always null.
        mNativeContextPointer = initContextNative(TPUtils.getSystemModel(), TPUtils.getSystemVersion(),
                TPUtils.getBuildNumber(), "VMSCloudSDK", TPUtils.getAppVersionName(context),
                String.valueOf(TPUtils.getAppVersionCode(context)), TPUtils.getUUID(context), TPUtils.getIMEI(context), null);
        // This must run after the handle is assigned above, because the value is copied at this
        // point. If it were built first, it would receive the field's default value of 0.
        mDeviceAddContext = new VMSSDKDeviceAddContext(mNativeContextPointer);
    }

    /**
     * Returns the native handle that every other native method in this class receives as its final
     * nativeContext argument.
     */
    protected native long initContextNative(String model, String systemVersion, String buildNumber, String name, String appVersionName, String appVersionCode, String uuid, String imei, String imsi);

    /**
     * Native teardown that takes the handle by value.
     */
    protected native void destroySDKContextNative(long nativeContext);

    /**
     * Native counterpart of genRequestID; it takes only the handle.
     */
    protected native int genRequestIDNative(long nativeContext);

    /**
     * Returns the same instance that the constructor created, so callers share one device add
     * context per SDK context.
     */
    public VMSSDKDeviceAddContext getDevAddContext() {
        return mDeviceAddContext;
    }

    /**
     * Hands the stored handle to the native teardown. No Java field is changed here, so the
     * instance keeps the same handle value afterwards.
     */
    public void destroySDKContext() {
        destroySDKContextNative(mNativeContextPointer);
    }

    /**
     * Returns the int produced by the native layer for this context's handle, unchanged.
     */
    public int genRequestID() {
        return genRequestIDNative(mNativeContextPointer);
    }

    /**
     * Native methods without a listener return a VMSSDKResponse straight to the Java caller; their
     * req-prefixed partners take a listener and return an int. Login results carry no payload, so
     * both forms use Void.
     */
    protected native VMSSDKResponse<Void> loginServerNative(String account, String password, int authenticationType, long nativeContext);
    /**
     * Direct login: account, password and authenticationType go to native code untouched, and the
     * native response object is returned as is.
     */
    public VMSSDKResponse<Void> loginServer(String account, String password, int authenticationType) {
        return loginServerNative(account, password, authenticationType, mNativeContextPointer);
    }

    /**
     * Listener-based login; the listener's type parameter, Void, matches the response type of the
     * direct form above.
     */
    protected native int reqLoginServerNative(String account, String password, int authenticationType, VMSReqListener<Void> listener, long nativeContext);
    /**
     * Returns the native int directly; the listener object is passed through without being wrapped
     * or checked.
     */
    public int reqLoginServer(String account, String password, int authenticationType, VMSReqListener<Void> listener) {
        return reqLoginServerNative(account, password, authenticationType, listener, mNativeContextPointer);
    }

    /**
     * Native setter that returns a plain int rather than a VMSSDKResponse.
     */
    protected native int setCurrentEnterpriseIDNative(String enterpriseID, long nativeContext);
    /**
     * Only a direct form exists for this setter here, and it returns the native int as is.
     */
    public int setCurrentEnterpriseID(String enterpriseID) {
        return setCurrentEnterpriseIDNative(enterpriseID, mNativeContextPointer);
    }

    protected native VMSSDKResponse<List<VMSSDKEnterprise>> getEnterpriseListNative(long nativeContext);
    /**
     * Returns the native list response of VMSSDKEnterprise entries without copying or filtering.
     */
    public VMSSDKResponse<List<VMSSDKEnterprise>> getEnterpriseList() {
        return getEnterpriseListNative(mNativeContextPointer);
    }

    protected native int reqGetEnterpriseListNative(VMSReqListener<List<VMSSDKEnterprise>> listener, long nativeContext);
    /**
     * Listener form of the enterprise list query; the listener is typed with the same
     * List<VMSSDKEnterprise> payload as the direct form.
     */
    public int reqGetEnterpriseList(VMSReqListener<List<VMSSDKEnterprise>> listener) {
        return reqGetEnterpriseListNative(listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<Void> setCurrentProjectNative(String projectID, long nativeContext);
    public VMSSDKResponse setCurrentProject(String projectID) {
        return setCurrentProjectNative(projectID, mNativeContextPointer);
    }

    /**
     * Listener form of setCurrentProject, with a Void payload.
     */
    protected native int reqSetCurrentProjectNative(String projectID, VMSReqListener<Void> listener, long nativeContext);
    /**
     * Passes projectID and listener to native code and returns its int.
     */
    public int reqSetCurrentProject(String projectID, VMSReqListener<Void> listener) {
        return reqSetCurrentProjectNative(projectID, listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<List<VMSSDKProject>> getRootProjectsNative(long nativeContext);
    /**
     * Takes no argument besides the handle, so which root projects are returned is decided in
     * native code from the context's state.
     */
    public VMSSDKResponse<List<VMSSDKProject>> getRootProjects() {
        return getRootProjectsNative(mNativeContextPointer);
    }

    protected native int reqGetRootProjectsNative(VMSReqListener<List<VMSSDKProject>> listener, long nativeContext);
    /**
     * Listener form of getRootProjects; same payload type, List<VMSSDKProject>.
     */
    public int reqGetRootProjects(VMSReqListener<List<VMSSDKProject>> listener) {
        return reqGetRootProjectsNative(listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<List<VMSSDKProject>> getChildrenProjectsNative(String projectID, long nativeContext);
    /**
     * The caller's parentID is passed in the native method's projectID slot.
     */
    public VMSSDKResponse<List<VMSSDKProject>> getChildrenProjects(String parentID) {
        return getChildrenProjectsNative(parentID, mNativeContextPointer);
    }

    protected native int reqGetChildrenProjectsNative(String parentID, VMSReqListener<List<VMSSDKProject>> listener, long nativeContext);
    /**
     * Listener form of the child project query; the parent ID is forwarded unchanged.
     */
    public int reqGetChildrenProjects(String parentID, VMSReqListener<List<VMSSDKProject>> listener) {
        return reqGetChildrenProjectsNative(parentID, listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<List<VMSSDKDevice>> getPreviewDevicesNative(String projectID, long nativeContext);
    /**
     * Preview, playback and general device lists use three separate native entry points with the
     * same shape (project ID in, List<VMSSDKDevice> out), so changing one does not affect the
     * others.
     */
    public VMSSDKResponse<List<VMSSDKDevice>> getPreviewDevices(String projectID) {
        return getPreviewDevicesNative(projectID, mNativeContextPointer);
    }

    protected native int reqGetPreviewDevicesNative(String projectID, VMSReqListener<List<VMSSDKDevice>> listener, long nativeContext);
    /**
     * Listener form of the preview device query.
     */
    public int reqGetPreviewDevices(String projectID, VMSReqListener<List<VMSSDKDevice>> listener) {
        return reqGetPreviewDevicesNative(projectID, listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<List<VMSSDKDevice>> getPlaybackDevicesNative(String projectID, long nativeContext);
    /**
     * Direct form for the playback device list of a project.
     */
    public VMSSDKResponse<List<VMSSDKDevice>> getPlaybackDevices(String projectID) {
        return getPlaybackDevicesNative(projectID, mNativeContextPointer);
    }

    protected native int reqGetPlaybackDevicesNative(String projectID, VMSReqListener<List<VMSSDKDevice>> listener, long nativeContext);
    /**
     * Listener form of the playback device query.
     */
    public int reqGetPlaybackDevices(String projectID, VMSReqListener<List<VMSSDKDevice>> listener) {
        return reqGetPlaybackDevicesNative(projectID, listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<List<VMSSDKDevice>> getDevicesNative(String projectID, long nativeContext);
    /**
     * Direct form for the general device list of a project.
     */
    public VMSSDKResponse<List<VMSSDKDevice>> getDevices(String projectID) {
        return getDevicesNative(projectID, mNativeContextPointer);
    }

    protected native int reqGetDevicesNative(String projectID, VMSReqListener<List<VMSSDKDevice>> listener, long nativeContext);
    /**
     * Listener form of the general device query.
     */
    public int reqGetDevices(String projectID, VMSReqListener<List<VMSSDKDevice>> listener) {
        return reqGetDevicesNative(projectID, listener, mNativeContextPointer);
    }

    protected native int reqGetDeviceDetailsNative(String deviceID, VMSReqListener<VMSSDKDeviceInfo> listener, long nativeContext);
    /**
     * Listener form of the device detail query; the listener receives a VMSSDKDeviceInfo.
     */
    public int reqGetDeviceDetails(String deviceID, VMSReqListener<VMSSDKDeviceInfo> listener) {
        return reqGetDeviceDetailsNative(deviceID, listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<VMSSDKDeviceInfo> getDeviceDetailsNative(String deviceID, long nativeContext);
    /**
     * Direct form of the same detail query, returning the native response unchanged.
     */
    public VMSSDKResponse<VMSSDKDeviceInfo> getDeviceDetails(String deviceID) {
        return getDeviceDetailsNative(deviceID, mNativeContextPointer);
    }

    protected native VMSSDKResponse<String> getDeviceIDByQRCodeNative(String qrcode, String version, long nativeContext);
    public VMSSDKResponse<String> getDeviceIDByQRCodeNative(String qrcode, String version) {
        return getDeviceIDByQRCodeNative(qrcode, version, mNativeContextPointer);
    }

    protected native int reqGetDeviceIDByQRCodeNative(String qrcode, String version, VMSReqListener<String> listener, long nativeContext);
    /**
     * Listener form of the QR code lookup; both qrcode and version strings are forwarded, and the
     * listener's payload is a String.
     */
    public int reqGetDeviceIDByQRCode(String qrcode, String version, VMSReqListener<String> listener) {
        return reqGetDeviceIDByQRCodeNative(qrcode, version, listener, mNativeContextPointer);
    }

    protected native int reqModifyDeviceDetailsNative(String deviceID, String newName, VMSReqListener<Void> listener, long nativeContext);
    /**
     * Listener form of renaming a device: deviceID and newName are forwarded unchanged, with a
     * Void payload.
     */
    public int reqModifyDeviceDetails(String deviceID, String newName, VMSReqListener<Void> listener) {
        return reqModifyDeviceDetailsNative(deviceID, newName, listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<Void> modifyDeviceDetailsNative(String deviceID, String newName, long nativeContext);
    /**
     * Direct form of the rename.
     */
    public VMSSDKResponse<Void> modifyDeviceDetails(String deviceID, String newName) {
        return modifyDeviceDetailsNative(deviceID, newName, mNativeContextPointer);
    }

    /**
     * The native signature puts the listener first, while the public method puts it last; the
     * wrapper below does the reordering.
     */
    protected native int reqGetAllPresetsNative(VMSReqListener<List<VMSSDKPreset>> listener, String deviceID, String channelID, int sdkPlayerType, long nativeContext);
    /**
     * Moves the listener to the front for native code. deviceID, channelID and the int
     * sdkPlayerType keep their relative order.
     */
    public int reqGetAllPresets(String deviceID, String channelID, int sdkPlayerType, VMSReqListener<List<VMSSDKPreset>> listener) {
        return reqGetAllPresetsNative(listener, deviceID, channelID, sdkPlayerType, mNativeContextPointer);
    }

    /**
     * The native order is listener, device, channel, preset ID, operation code, preset name, then
     * player type.
     */
    protected native int reqOperatePresetNative(VMSReqListener<List<VMSSDKPreset>> listener, String deviceID, String channelID, String presetID, int operate, String presetName, int sdkPlayerType, long nativeContext);
    /**
     * The public parameter order differs from the native one: the listener sits between operate
     * and presetName. The wrapper remaps the arguments so each value lands in its native slot, and
     * the int operate is passed without interpretation.
     */
    public int reqOperatePreset(String deviceID, String channelID, String presetID, int operate, VMSReqListener<List<VMSSDKPreset>> listener, String presetName, int sdkPlayerType) {
        return reqOperatePresetNative(listener, deviceID, channelID, presetID, operate, presetName, sdkPlayerType, mNativeContextPointer);
    }

    /**
     * Native motor move takes the listener first, followed by action, speed, stepOrSec and the
     * device ID, with no channel ID.
     */
    protected native int reqMotorMoveNative(VMSReqListener<Void> listener, int action, int speed, int stepOrSec, String deviceID, long nativeContext);
    /**
     * Reorders the listener to the front. The three int values are forwarded untouched, with no
     * range checking in Java.
     */
    public int reqMotorMove(int action, int speed, int stepOrSec, String deviceID, VMSReqListener<Void> listener) {
        return reqMotorMoveNative(listener, action, speed, stepOrSec, deviceID, mNativeContextPointer);
    }

    /**
     * Direct motor move with the same int arguments as the listener form, minus the listener.
     */
    protected native VMSSDKResponse<Void> motorMoveNative(int action, int speed, int stepOrSec, String deviceID, long nativeContext);
    public VMSSDKResponse<Void> motorMove(int action, int speed, int stepOrSec, String deviceID) {
        return motorMoveNative(action, speed, stepOrSec, deviceID, mNativeContextPointer);
    }

    /**
     * Step-move variant that, unlike reqMotorMove, carries a channel ID and a single direction
     * int.
     */
    protected native int reqMotorMoveStepNative(int direction, String deviceID, String channelID, VMSReqListener<Void> listener, long nativeContext);
    /**
     * Listener form of the step move; the argument order is the same as native, with the listener
     * placed just before the handle.
     */
    public int reqMotorMoveStep(int direction, String deviceID, String channelID, VMSReqListener<Void> listener) {
        return reqMotorMoveStepNative(direction, deviceID, channelID, listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<Void> motorMoveStepNative(int direction, String deviceID, String channelID, long nativeContext);
    /**
     * Direct form of the step move.
     */
    public VMSSDKResponse<Void> motorMoveStep(int direction, String deviceID, String channelID) {
        return motorMoveStepNative(direction, deviceID, channelID, mNativeContextPointer);
    }

    protected native int reqMotorStopNative(VMSReqListener<Void> listener, String deviceID, long nativeContext);

    /**
     * Stop takes only a device ID; the listener is moved to the front for the native call.
     */
    public int reqMotorStop(String deviceID, VMSReqListener<Void> listener) {
        return reqMotorStopNative(listener, deviceID, mNativeContextPointer);
    }

    protected native VMSSDKResponse<Void> motorStopNative(String deviceID, long nativeContext);
    /**
     * Direct form of the motor stop.
     */
    public VMSSDKResponse<Void> motorStop(String deviceID) {
        return motorStopNative(deviceID, mNativeContextPointer);
    }

    /**
     * Native name is getModuleSpec while the public name is getDeviceModuleSpec; the listener
     * comes first natively.
     */
    protected native int reqGetModuleSpecNative(VMSReqListener<VMSDeviceModuleSpec> listener, String deviceID, String channelID, long nativeContext);
    /**
     * Reorders so the listener leads, then forwards deviceID and channelID.
     */
    public int reqGetDeviceModuleSpec(String deviceID, String channelID, VMSReqListener<VMSDeviceModuleSpec> listener) {
        return reqGetModuleSpecNative(listener, deviceID, channelID, mNativeContextPointer);
    }

    protected native VMSSDKResponse<VMSDeviceModuleSpec> getModuleSpecNative(String deviceID, String channelID, long nativeContext);
    /**
     * Direct form of the module spec query, returning VMSDeviceModuleSpec inside the response.
     */
    public VMSSDKResponse<VMSDeviceModuleSpec> getDeviceModuleSpec(String deviceID, String channelID) {
        return getModuleSpecNative(deviceID, channelID, mNativeContextPointer);
    }

    protected native int reqGetSmartMsgPushCapabilityNative(String deviceID, String channelID, VMSReqListener<VMSSDKLinkageCapability> listener, long nativeContext);
    public int reqGetSmartMsgPushCapability(String deviceID, String channelID, VMSReqListener<VMSSDKLinkageCapability> listener) {
        return reqGetSmartMsgPushCapabilityNative(deviceID, channelID, listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<VMSSDKSmartMsgPushCapability> getSmartMsgPushCapabilityNative(String deviceID, String channelID, long nativeContext);
    /**
     * Direct form of the smart message push capability query for one device channel.
     */
    public VMSSDKResponse<VMSSDKSmartMsgPushCapability> getSmartMsgPushCapability(String deviceID, String channelID) {
        return getSmartMsgPushCapabilityNative(deviceID, channelID, mNativeContextPointer);
    }

    protected native VMSSDKResponse<List<VMSSDKRegion>> getChildrenRegionsNative(String regionID, long nativeContext);
    /**
     * Direct form of the child region query for a region ID.
     */
    public VMSSDKResponse<List<VMSSDKRegion>> getChildrenRegions(String regionID) {
        return getChildrenRegionsNative(regionID, mNativeContextPointer);
    }

    protected native int reqGetChildrenRegionsNative(String regionID, VMSReqListener<List<VMSSDKRegion>> listener, long nativeContext);
    /**
     * Listener form of the child region query.
     */
    public int reqGetChildrenRegions(String regionID, VMSReqListener<List<VMSSDKRegion>> listener) {
        return reqGetChildrenRegionsNative(regionID, listener, mNativeContextPointer);
    }

    /**
     * Adds an int type filter to the child region query; it is forwarded without interpretation.
     */
    protected native VMSSDKResponse<List<VMSSDKRegion>> getNotEmptyChildrenRegionsNative(String regionId, int type,long nativeContext);
    /**
     * Forwards regionId and type unchanged.
     */
    public VMSSDKResponse<List<VMSSDKRegion>> getNotEmptyChildrenRegions(String regionId,int type){
        return getNotEmptyChildrenRegionsNative(regionId,type,mNativeContextPointer);
    }

    protected native int reqGetNotEmptyChildrenRegionsNative(String regionId, int type, VMSReqListener<List<VMSSDKRegion>> listener,long nativeContext);
    /**
     * Listener form of the non-empty child region query.
     */
    public int reqGetNotEmptyChildrenRegions(String regionId,int type,VMSReqListener<List<VMSSDKRegion>> listener){
        return reqGetNotEmptyChildrenRegionsNative(regionId,type,listener,mNativeContextPointer);
    }

    /**
     * Root region query that takes both a type and a projectPermission int, both forwarded as
     * given.
     */
    protected native VMSSDKResponse<List<VMSSDKRegion>> getNotEmptyRootRegionsWithPermissionNative(String projectId, int type, int projectPermission,long nativeContext);
    /**
     * Direct form; returns the native List<VMSSDKRegion> response.
     */
    public VMSSDKResponse<List<VMSSDKRegion>> getNotEmptyRootRegionsWithPermission(String projectId,int type,int projectPermission){
        return getNotEmptyRootRegionsWithPermissionNative(projectId,type,projectPermission,mNativeContextPointer);
    }

    protected native int reqGetNotEmptyRootRegionsWithPermissionNative(String projectId, int type, int projectPermission, VMSReqListener<List<VMSSDKRegion>> listener,long nativeContext);
    /**
     * Listener form with the same three inputs.
     */
    public int reqGetNotEmptyRootRegionsWithPermission(String projectId,int type,int projectPermission,VMSReqListener<List<VMSSDKRegion>> listener){
        return reqGetNotEmptyRootRegionsWithPermissionNative(projectId,type,projectPermission,listener,mNativeContextPointer);
    }

    protected native VMSSDKResponse<List<VMSSDKRegion>> getRootRegionsNative(String projectID, long nativeContext);
    /**
     * Plain root region query for a project, with no type or permission filter.
     */
    public VMSSDKResponse<List<VMSSDKRegion>> getRootRegions(String projectID) {
        return getRootRegionsNative(projectID, mNativeContextPointer);
    }

    protected native int reqGetRootRegionsNative(String projectID, VMSReqListener<List<VMSSDKRegion>> listener, long nativeContext);
    /**
     * Listener form of the plain root region query.
     */
    public int reqGetRootRegions(String projectID, VMSReqListener<List<VMSSDKRegion>> listener) {
        return reqGetRootRegionsNative(projectID, listener, mNativeContextPointer);
    }

    /**
     * The signature needs a concrete ArrayList<Integer>, so callers holding another List type must
     * copy into an ArrayList first. The list is passed straight through.
     */
    protected native VMSSDKResponse<List<VMSSDKDevice>> getDeviceInRegionNative(String regionID, ArrayList<Integer> supportedPlaybackTypeList, long nativeContext);
    public VMSSDKResponse<List<VMSSDKDevice>> getDeviceInRegion(String regionID, ArrayList<Integer> supportedPlaybackTypeList) {
        return getDeviceInRegionNative(regionID, supportedPlaybackTypeList, mNativeContextPointer);
    }

    protected native int reqGetDeviceInRegionNative(String regionID, ArrayList<Integer> supportedPlaybackTypeList, VMSReqListener<List<VMSSDKDevice>> listener, long nativeContext);
    /**
     * Listener form of the region device query; the playback type list is forwarded unchanged.
     */
    public int reqGetDeviceInRegion(String regionID, ArrayList<Integer> supportedPlaybackTypeList, VMSReqListener<List<VMSSDKDevice>> listener) {
        return reqGetDeviceInRegionNative(regionID, supportedPlaybackTypeList, listener, mNativeContextPointer);
    }

    /**
     * Unlike most flags in this class, refreshCache and ignoreError reach native code as Java
     * booleans, not converted to 0 or 1.
     */
    protected native VMSSDKResponse<VMSAudioCapability> getAudioCapabilityNative(String deviceID, String channelID, boolean refreshCache, boolean ignoreError, long nativeContext);
    /**
     * Direct audio capability query; all four inputs are passed through in the same order.
     */
    public VMSSDKResponse<VMSAudioCapability> getDeviceAudioCapability(String deviceID, String channelID, boolean refreshCache, boolean ignoreError) {
        return getAudioCapabilityNative(deviceID, channelID, refreshCache, ignoreError, mNativeContextPointer);
    }

    protected native int reqGetAudioCapabilityNative(VMSReqListener<VMSAudioCapability> listener, String deviceID, String channelID, boolean refreshCache, boolean ignoreError, long nativeContext);
    /**
     * The public order puts the listener last; the native order puts it first.
     */
    public int reqGetDeviceAudioCapability(String deviceID, String channelID, boolean refreshCache, boolean ignoreError, VMSReqListener<VMSAudioCapability> listener) {
        return reqGetAudioCapabilityNative(listener, deviceID, channelID, refreshCache, ignoreError, mNativeContextPointer);
    }

    protected native int reqDevSetSpeakerVolumeNative(String deviceID, int volume, VMSReqListener<Void> listener, long nativeContext);
    /**
     * Listener form of setting speaker volume; the int volume is passed with no range check in
     * Java.
     */
    public int reqDevSetSpeakerVolume(String deviceID, int volume, VMSReqListener<Void> listener) {
        return reqDevSetSpeakerVolumeNative(deviceID, volume, listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<Void> devSetSpeakerVolumeNative(String deviceID, int volume, long nativeContext);
    public VMSSDKResponse<Void> devGetAudioConfigVolume(String deviceID, int volume) {
        return devSetSpeakerVolumeNative(deviceID, volume, mNativeContextPointer);
    }

    protected native int reqDevSetMicrophoneVolumeNative(String deviceID, int volume, VMSReqListener<Void> listener, long nativeContext);
    /**
     * Listener form of setting microphone volume; the volume is forwarded as given.
     */
    public int reqDevSetMicrophoneVolume(String deviceID, int volume, VMSReqListener<Void> listener) {
        return reqDevSetMicrophoneVolumeNative(deviceID, volume, listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<Void> devSetMicrophoneVolumeNative(String deviceID, int volume, long nativeContext);
    /**
     * Direct form of the microphone volume setter.
     */
    public VMSSDKResponse<Void> devSetMicrophoneVolume(String deviceID, int volume) {
        return devSetMicrophoneVolumeNative(deviceID, volume, mNativeContextPointer);
    }

    protected native int reqDevGetAudioConfigVolumeNative(String deviceID, boolean refreshCache, boolean ignoreError, VMSReqListener<VMSSDKAudioConfig> listener, long nativeContext);
    /**
     * Listener form of reading audio config; both boolean flags are forwarded as booleans.
     */
    public int reqDevGetAudioConfigVolume(String deviceID, boolean refreshCache, boolean ignoreError, VMSReqListener<VMSSDKAudioConfig> listener) {
        return reqDevGetAudioConfigVolumeNative(deviceID, refreshCache, ignoreError, listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<VMSSDKAudioConfig> devGetAudioConfigVolumeNative(String deviceID, boolean refreshCache, boolean ignoreError, long nativeContext);
    /**
     * Direct form of reading audio config, returning VMSSDKAudioConfig in the response.
     */
    public VMSSDKResponse<VMSSDKAudioConfig> devGetAudioConfigVolume(String deviceID, boolean refreshCache, boolean ignoreError) {
        return devGetAudioConfigVolumeNative(deviceID, refreshCache, ignoreError, mNativeContextPointer);
    }

    protected native int reqSetFlipTypeNative(int flipType, String deviceID, String channelID, VMSReqListener<Void> listener, long nativeContext);
    /**
     * Listener form of setting the flip type; the int flipType is forwarded uninterpreted.
     */
    public int reqSetFlipType(int flipType, String deviceID, String channelID,  VMSReqListener<Void> listener) {
        return reqSetFlipTypeNative(flipType, deviceID, channelID, listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<Void> setFlipTypeNative(int flipType, String deviceID, String channelID, long nativeContext);
    /**
     * Direct form of the flip type setter.
     */
    public VMSSDKResponse<Void> setFlipType(int flipType, String deviceID, String channelID) {
        return setFlipTypeNative(flipType, deviceID, channelID, mNativeContextPointer);
    }

    protected native int reqGetFlipTypeNative(String deviceID, String channelID, VMSReqListener<Integer> listener, long nativeContext);
    /**
     * Listener form of reading the flip type, with an Integer payload.
     */
    public int reqGetFlipType(String deviceID, String channelID,  VMSReqListener<Integer> listener) {
        return reqGetFlipTypeNative(deviceID, channelID, listener, mNativeContextPointer);
    }

    protected native VMSSDKResponse<Integer> getFlipTypeNative(String deviceID, String channelID, long nativeContext);
    /**
     * Direct form; the flip type arrives boxed as Integer inside the response.
     */
    public VMSSDKResponse<Integer> getFlipType(String deviceID, String channelID) {
        return getFlipTypeNative(deviceID, channelID, mNativeContextPointer);
    }

    protected native VMSSDKResponse<List<VMSSDKStorageList>> getStorageByIdNative(ArrayList<Long> storageIds,long nativeContext);
    /**
     * Takes a concrete ArrayList<Long> of storage IDs and passes it straight to native code.
     */
    public VMSSDKResponse<List<VMSSDKStorageList>> getStorageById(ArrayList<Long> storageIds){
        return getStorageByIdNative(storageIds,mNativeContextPointer);
    }

    protected native int reqGetStorageByIdNative(ArrayList<Long> storageIds,VMSReqListener<List<VMSSDKStorageList>> listener,long nativeContext);
    /**
     * Listener form of the storage-by-ID lookup.
     */
    public int reqGetStorageById(ArrayList<Long> storageIds,VMSReqListener<List<VMSSDKStorageList>> listener){
        return reqGetStorageByIdNative(storageIds,listener,mNativeContextPointer);
    }

    protected native int reqGetSDInfoNative(String deviceID,String ctxList,boolean fast,VMSReqListener<ArrayList<DeviceStorageInfo>>listener,long nativeContext);
    /**
     * The listener is typed with ArrayList<DeviceStorageInfo>. ctxList is a plain String and fast
     * a boolean, and both are forwarded untouched.
     */
    public int reqGetSDInfo(String deviceID, String ctxList, boolean fast, VMSReqListener<ArrayList<DeviceStorageInfo>>listener){
        return reqGetSDInfoNative(deviceID,ctxList,fast,listener,mNativeContextPointer);
    }

    protected native VMSSDKResponse<ArrayList<DeviceStorageInfo>> getSDInfoNative(String deviceID,String ctxList,boolean fast,long nativeContext);
    /**
     * Direct form of the SD info query.
     */
    public VMSSDKResponse<ArrayList<DeviceStorageInfo>> getSDInfo(String deviceID,String ctxList,boolean fast){
        return getSDInfoNative(deviceID,ctxList,fast,mNativeContextPointer);
    }

    /**
     * The native flag is an int, so the boolean reset choice must be converted before crossing.
     */
    protected native int reqFormatSDNative(String deviceID,String ctxList,int resetparttabl,String newfs,VMSReqListener<Void>listener,long nativeContext);
    /**
     * Converts resetparttable to 1 when true and 0 when false. For example, true becomes
     * resetparttabl = 1, while newfs and ctxList pass through unchanged.
     */
    public int reqFormatSD(String deviceID,String ctxList,boolean resetparttable,String newfs,VMSReqListener<Void>listener){
        return reqFormatSDNative(deviceID,ctxList,resetparttable?1:0,newfs,listener,mNativeContextPointer);
    }

    protected native VMSSDKResponse<Void> formatSDNative(String deviceID, String ctxList,int resetparttable,String newfs,long nativeContext);
    public VMSSDKResponse<Void> formatSD(String deviceID,String ctxList,boolean resetparttable,String newfs,VMSReqListener<Void>listener){
        return formatSDNative(deviceID,ctxList,resetparttable?1:0,newfs,mNativeContextPointer);
    }

    protected native int reqSetTokenToCommNative(String token,String ip,VMSReqListener<Void>listener,long nativeContext);
    /**
     * Listener-only operation: no direct counterpart is declared in this class for sending a token
     * and IP.
     */
    public int reqSetTokenToComm(String token,String ip,VMSReqListener<Void>listener){
        return reqSetTokenToCommNative(token,ip,listener,mNativeContextPointer);
    }

    protected native int reqGetStorageLoopNative(String deviceID, String channelID, boolean ignoreCache, VMSReqListener<Integer> listener,long nativeContext);
    /**
     * Listener form of reading the storage loop setting; ignoreCache is forwarded as a boolean,
     * and the result is an Integer.
     */
    public int reqGetStorageLoop(String deviceID,String channelID,boolean ignoreCache,VMSReqListener<Integer>listener){
        return reqGetStorageLoopNative(deviceID,channelID,ignoreCache,listener,mNativeContextPointer);
    }

    protected native VMSSDKResponse<Integer> getStorageLoopNative(String deviceID, String channelID, boolean ignoreCache,long nativeContext);
    /**
     * Direct form of the storage loop read.
     */
    public VMSSDKResponse<Integer> getStorageLoop(String deviceID,String channelID,boolean ignoreCache){
        return getStorageLoopNative(deviceID,channelID,ignoreCache,mNativeContextPointer);
    }

    protected native int reqSetStorageLoopNative(boolean enable, String deviceID, String channelID,boolean sync, VMSReqListener<Void>listener,long nativeContext);
    /**
     * Listener form of setting the storage loop; enable and sync are booleans passed through
     * without conversion.
     */
    public int reqSetStorageLoop(boolean enable,String deviceID,String channelID,boolean sync,VMSReqListener<Void>listener){
        return reqSetStorageLoopNative(enable,deviceID,channelID,sync,listener,mNativeContextPointer);
    }

    protected native VMSSDKResponse<Void> setStorageLoopNative(boolean enable,String deviceID,String channelID,boolean sync,long nativeContext);
    /**
     * Direct form of the storage loop setter.
     */
    public VMSSDKResponse<Void> setStorageLoop(boolean enable,String deviceID,String channelID,boolean sync){
        return setStorageLoopNative(enable,deviceID,channelID,sync,mNativeContextPointer);
    }

    protected native int reqSyncDevInfoStatusNative(VMSReqListener<Integer>listener,long nativeContext);
    /**
     * Takes no device ID; the Integer status comes from native code for the whole context.
     */
    public int reqSyncDevInfoStatus(VMSReqListener<Integer>listener){
        return reqSyncDevInfoStatusNative(listener,mNativeContextPointer);
    }

    protected native VMSSDKResponse<Integer> syncDevInfoStatusNative(long nativeContext);
    /**
     * Direct form of the status query.
     */
    public VMSSDKResponse<Integer> syncDevInfoStatus(){
        return syncDevInfoStatusNative(mNativeContextPointer);
    }

    protected native int reqSyncDevInfoNative(String deviceID, VMSReqListener<Void>listener,long nativeContext);
    /**
     * Listener form of syncing one device's info.
     */
    public int reqSyncDevInfo(String deviceID,VMSReqListener<Void>listener){
        return reqSyncDevInfoNative(deviceID,listener,mNativeContextPointer);
    }

    protected native VMSSDKResponse<Void> syncDevInfoNative(String deviceID, long nativeContext);
    /**
     * Direct form of the per-device sync.
     */
    public VMSSDKResponse<Void> syncDevInfo(String deviceID){
        return syncDevInfoNative(deviceID,mNativeContextPointer);
    }

    protected native int reqCreateAccountNative(String account, String password,ArrayList<Integer> roleIds,VMSReqListener<Void>listener,long nativeContext);
    /**
     * Listener form of creating an account; roleIds must be a concrete ArrayList<Integer>.
     */
    public int reqCreateAccount(String account,String password,ArrayList<Integer> roleIds,VMSReqListener<Void>listener){
        return reqCreateAccountNative(account,password,roleIds,listener,mNativeContextPointer);
    }

    protected native VMSSDKResponse<Void> createAccountNative(String account, String password,ArrayList<Integer> roleIds,long nativeContext);
    /**
     * Direct form of account creation, with the same inputs.
     */
    public VMSSDKResponse<Void> createAccount(String account,String password,ArrayList<Integer> roleIds){
        return createAccountNative(account,password,roleIds,mNativeContextPointer);
    }

    protected native int reqAddProjectNative(String projectName, String devices,VMSReqListener<VMSSDKProject>listener,long nativeContext);
    /**
     * devices is a single String rather than a list; the listener receives the created
     * VMSSDKProject.
     */
    public int reqAddProject(String projectName,String devices,VMSReqListener<VMSSDKProject>listener){
        return reqAddProjectNative(projectName,devices,listener,mNativeContextPointer);
    }

    protected native VMSSDKResponse<VMSSDKProject> addProjectNative(String projectName, String devices,long nativeContext);
    /**
     * Direct form of adding a project.
     */
    public VMSSDKResponse<VMSSDKProject> addProject(String projectName,String devices){
        return addProjectNative(projectName,devices,mNativeContextPointer);
    }

    protected native int reqAddRoleForProjectNative(String accountID, String projectID, String roleID,VMSReqListener<Integer>listener,long nativeContext);
    /**
     * Listener form of assigning a role: the account, project and role IDs are all Strings, and
     * the result is an Integer.
     */
    public int reqAddRoleForProject(String accountID,String projectID,String roleID,VMSReqListener<Integer>listener){
        return reqAddRoleForProjectNative(accountID,projectID,roleID,listener,mNativeContextPointer);
    }

    protected native VMSSDKResponse<Integer> addRoleForProjectNative(String accountID, String projectID, String roleID,long nativeContext);
    /**
     * Direct form of the role assignment.
     */
    public VMSSDKResponse<Integer> addRoleForProject(String accountID,String projectID,String roleID){
        return addRoleForProjectNative(accountID,projectID,roleID,mNativeContextPointer);
    }

    /**
     * Player mode 0 is used here; createTalkPlayer differs only by passing 1 to the same native
     * factory.
     */
    public VMSSDKPlayer createCloudSDKPlayer(VMSSDKDevice device) {
        return createPlayerNative(device, 0, mNativeContextPointer);
    }

    /**
     * Same native factory with playerMode 1. The device object is passed unchanged, and the
     * returned player is whatever native code builds.
     */
    public VMSSDKPlayer createTalkPlayer(VMSSDKDevice device) {
        return createPlayerNative(device, 1, mNativeContextPointer);
    }

    /**
     * Shared native factory for both player kinds; the int mode selects between them.
     */
    protected native VMSSDKPlayer createPlayerNative(VMSSDKDevice device, int playerMode, long nativeContext);

    protected native VMSSDKResponse<VMSSDKLinkageCapability> getLinkageCapabilityNative(String userName,String devID,int samplenums, int motion, int detectMotionOutside, long nativeContext);
    /**
     * Each of the three booleans becomes 1 if true and 0 if false, in order. For example,
     * samplenums=true, motion=false, detectMotionOutside=true becomes 1, 0, 1.
     */
    public VMSSDKResponse<VMSSDKLinkageCapability> getLinkageCapability(String userName,String devID,boolean samplenums, boolean motion, boolean detectMotionOutside ){
        return getLinkageCapabilityNative(userName,devID,samplenums?1:0,motion?1:0,detectMotionOutside?1:0,mNativeContextPointer);
    }

    protected native int reqGetLinkageCapabilityNative(String userName,String devID,int samplenums, int motion, int detectMotionOutside,VMSReqListener<VMSSDKSmartMsgPushCapability> listener, long nativeContext);
    public int reqGetLinkageCapability(String userName,String devID,boolean samplenums, boolean motion, boolean detectMotionOutside,VMSReqListener<VMSSDKSmartMsgPushCapability>listener ){
        return reqGetLinkageCapabilityNative(userName,devID,samplenums?1:0,motion?1:0,detectMotionOutside?1:0,listener,mNativeContextPointer);
    }

    /**
     * Takes both capability objects as inputs, so callers fetch them first and pass them back in
     * here; samplenums arrives as an int.
     */
    protected native VMSSDKResponse<VMSSDKSmartDetectSetting> getInstrusionDetectionSettingNative(String devID,String channelID, VMSSDKSmartMsgPushCapability capability,VMSSDKLinkageCapability linkageCapability,int samplenums,long nativeContext);
    public VMSSDKResponse<VMSSDKSmartDetectSetting> getInstrusionDetectionSetting(String devID, String channelID, VMSSDKSmartMsgPushCapability capability,VMSSDKLinkageCapability linkageCapability,boolean samplenums){
        // Converts samplenums to 1 or 0; the two capability objects are forwarded as the caller
        // supplied them.
        return getInstrusionDetectionSettingNative(devID,channelID,capability,linkageCapability,samplenums?1:0,mNativeContextPointer);
    }

    protected native int reqGetInstrusionDetectionSettingNative(String devID,String channelID, VMSSDKSmartMsgPushCapability capability,VMSSDKLinkageCapability linkageCapability,int samplenums,VMSReqListener<VMSSDKSmartDetectSetting> listener,long nativeContext);
    public int reqGetInstrusionDetectionSetting(String devID, String channelID, VMSSDKSmartMsgPushCapability capability,VMSSDKLinkageCapability linkageCapability,boolean samplenums,VMSReqListener<VMSSDKSmartDetectSetting> listener){
        // Listener form of the intrusion detection setting read, with the same conversion of
        // samplenums.
        return reqGetInstrusionDetectionSettingNative(devID,channelID,capability,linkageCapability,samplenums?1:0,listener,mNativeContextPointer);
    }

    /**
     * The native name for the channel argument is caChannelID, while the public name is
     * cloudChannelID; it is the same value.
     */
    protected native int reqSearchVideoNative(VMSReqListener<List<VMSSDKSearchVideoResult>>listener, String uuid,String caChannelID, long startTime , int type, int timeOffset, long nativeContext);
    public int reqSearchVideo(String uuid,String cloudChannelID,long startTime ,int type,int timeOffset,VMSReqListener<List<VMSSDKSearchVideoResult>>listener){
        // Puts the listener first for native code. startTime is a long, while type and timeOffset
        // are ints, and all are forwarded unchanged.
        return reqSearchVideoNative(listener,uuid,cloudChannelID,startTime,type,timeOffset,mNativeContextPointer);
    }

    protected native VMSSDKResponse<List<VMSSDKSearchVideoResult>> searchVideoNative(String uuid,String caChannelID, long startTime , int type, int timeOffset, long nativeContext);
    public VMSSDKResponse<List<VMSSDKSearchVideoResult>> searchVideo(String uuid,String cloudChannelID,long startTime ,int type,int timeOffset){
        // Direct form of the video search, returning a list of VMSSDKSearchVideoResult.
        return searchVideoNative(uuid,cloudChannelID,startTime,type,timeOffset,mNativeContextPointer);
    }

    protected native int reqSearchYearNative(VMSReqListener<List<VMSSDKSearchYearResult>>listener, String uuid,String caChannelID,int year, int type, long nativeContext);
    public int reqSearchYear(String uuid,String cloudChannelID,int year,int type,VMSReqListener<List<VMSSDKSearchYearResult>>listener){
        // Year search: the int year and type are forwarded, with the listener moved to the front.
        return reqSearchYearNative(listener,uuid,cloudChannelID,year,type,mNativeContextPointer);
    }

    protected native VMSSDKResponse<List<VMSSDKSearchYearResult>> searchYearNative(String uuid,String caChannelID,int year, int type, long nativeContext);
    public VMSSDKResponse<List<VMSSDKSearchYearResult>> searchYear(String uuid,String cloudChannelID,int year,int type){
        // Direct form of the year search.
        return searchYearNative(uuid,cloudChannelID,year,type,mNativeContextPointer);
    }

    protected native int reqSetInstrusionDetectionAlarmTypeNative(String uuid,String caChannelID,int alarmA, int alarmB,int alarmC, int alarmD, VMSReqListener<Void> listener, long nativeContext);
    public int reqSetInstrusionDetectionAlarmType(String uuid, String caChannelID, boolean isAlarmA, boolean isAlarmB, boolean isAlarmC, boolean isAlarmD, VMSReqListener<Void> listener){
        // Maps the four alarm flags in order A, B, C, D to 1 or 0 each. For example, true, false,
        // false, true gives 1, 0, 0, 1.
        return reqSetInstrusionDetectionAlarmTypeNative(uuid,caChannelID,isAlarmA?1:0,isAlarmB?1:0,isAlarmC?1:0,isAlarmD?1:0,listener,mNativeContextPointer);
    }

    protected native int reqSetInstrusionDetectionAlarmingScheduleNative(int size,List<VMSSDKRecordPlan> plans,String uuid,String cacheChannelID,VMSReqListener<Void>listener,long nativeContext);
    public int reqSetInstrusionDetectionAlarmingSchedule(List<VMSSDKRecordPlan> plans,String uuid,String cacheChannelID,VMSReqListener<Void>listener){
        // The plan count is taken from plans.size() in Java and sent alongside the list. For
        // example, 7 plans gives size 7, and an empty list gives 0. A null list throws
        // NullPointerException here, before native code is reached.
        return reqSetInstrusionDetectionAlarmingScheduleNative(plans.size(),plans,uuid,cacheChannelID,listener,mNativeContextPointer);
    }

    protected native int reqSetInstrusionDetectionRegionInfosNative(String uuid, String caChannelID, int samplenums, VMSDeviceModuleSpec fileds, int width,int height,int triggerTime, int regionCount, List<VMSSDKSmartDetectRegionInfo> regionInfoList,VMSReqListener<Void> listener, long nativeContext);
    public int reqSetInstrusionDetectionRegionInfos(String uuid, String caChannelID, boolean samplenums, VMSDeviceModuleSpec fileds, int width, int height, int triggerTime, List<VMSSDKSmartDetectRegionInfo> regionInfoList, VMSReqListener<Void> listener){
        // regionCount is computed as regionInfoList.size() and placed between triggerTime and the
        // list, so two regions give regionCount 2. A null list fails with NullPointerException
        // before the native call, and samplenums becomes 1 or 0.
        return reqSetInstrusionDetectionRegionInfosNative(uuid,caChannelID,samplenums?1:0,fileds,width,height,triggerTime,regionInfoList.size(),regionInfoList,listener,mNativeContextPointer);
    }

    protected native int reqSetInstrusionDetectionSwitchNative(int samplenums, String devID, String channelID,VMSReqListener<Void> listener, long nativeContext);
    public int reqSetInstrusionDetectionSwitch(boolean samplenums, String devID, String channelID,VMSReqListener<Void>listener){
        // Converts samplenums to 1 or 0 and forwards the device and channel IDs.
        return reqSetInstrusionDetectionSwitchNative(samplenums?1:0,devID,channelID,listener,mNativeContextPointer);
    }

    protected native int reqDoManualAlarmNative(String deviceId, String channelID, int control, VMSReqListener<Integer>listener, long nativeContext);
    public int reqStartDoManualAlarm(String deviceID,String channelID,VMSReqListener<Integer>listener){
        // Start and stop share one native method and differ only in the control value: 0 here, 1
        // in reqStopDoManualAlarm.
        return reqDoManualAlarmNative(deviceID,channelID,0,listener,mNativeContextPointer);
    }

    public int reqStopDoManualAlarm(String deviceID,String channelID,VMSReqListener<Integer>listener){
        // Same native call with control set to 1.
        return reqDoManualAlarmNative(deviceID,channelID,1,listener,mNativeContextPointer);
    }

    /**
     * Native order puts samplenums first and the IDs after both capability objects.
     */
    protected native int reqGetLineCrossingDetectionSettingNative(int samplenums,VMSSDKSmartMsgPushCapability capability,VMSSDKLinkageCapability linkageCapability,String devID,String channelID,VMSReqListener<VMSSDKLineCrossingDetectSetting>listener,long nativeContext);
    public int reqGetLineCrossingDetectionSetting(boolean samplenums, VMSSDKSmartMsgPushCapability capability, VMSSDKLinkageCapability linkageCapability,String devID,String channelID,VMSReqListener<VMSSDKLineCrossingDetectSetting>listener){
        // Listener form of the line crossing setting read; samplenums is converted to 1 or 0 and
        // leads the native argument list.
        return reqGetLineCrossingDetectionSettingNative(samplenums?1:0,capability,linkageCapability,devID,channelID,listener,mNativeContextPointer);
    }

    protected native VMSSDKResponse<VMSSDKLineCrossingDetectSetting> getLineCrossingDetectionSettingNative(int samplenums,VMSSDKSmartMsgPushCapability capability,VMSSDKLinkageCapability linkageCapability,String devID,String channelID,long nativeContext);
    public VMSSDKResponse<VMSSDKLineCrossingDetectSetting> getLineCrossingDetectionSetting(boolean samplenums, VMSSDKSmartMsgPushCapability capability, VMSSDKLinkageCapability linkageCapability,String devID,String channelID){
        // Direct form with the same conversion and argument order.
        return getLineCrossingDetectionSettingNative(samplenums?1:0,capability,linkageCapability,devID,channelID,mNativeContextPointer);
    }

    protected native int reqSetLineCrossingDetectionSwitchNative(int samplenums,String devID,String channelID,VMSReqListener<Void>listener,long nativeContext);
    public int reqSetLineCrossingDetectionSwitch(boolean samplenums,String devID, String channelID,VMSReqListener<Void>listener){
        // Converts samplenums to 1 or 0 and forwards the device and channel IDs.
        return reqSetLineCrossingDetectionSwitchNative(samplenums?1:0,devID,channelID,listener,mNativeContextPointer);
    }

    protected native int reqSetLineCrossingDetectionRegionInfosNative(int samplenums, VMSDeviceModuleSpec fileds, int x , int y, int width, int count, List<VMSSDKLineCrossingRegionInfo> regionInfos, String devID, String channelID,VMSReqListener<Void> listener ,long nativeContext);
    public int reqSetLineCrossingDetectionRegionInfos(boolean samplenums,VMSDeviceModuleSpec fileds,int x,int y,int width, List<VMSSDKLineCrossingRegionInfo> regionInfos,String devID,String channelID,VMSReqListener<Void> listener ){
        // count is regionInfos.size(), inserted after width; x, y and width are forwarded
        // unchanged. Three regions, for example, give count 3. A null list throws
        // NullPointerException before native code runs.
        return reqSetLineCrossingDetectionRegionInfosNative(samplenums?1:0,fileds,x,y,width,regionInfos.size(),regionInfos,devID,channelID,listener ,mNativeContextPointer);
    }

    protected native int reqSetLineCrossingDetectionAlarmingScheduleNative(int size,List<VMSSDKRecordPlan> plans,String uuid,String cacheChannelID,VMSReqListener<Void>listener,long nativeContext);
    public int reqSetLineCrossingDetectionAlarmingSchedule(List<VMSSDKRecordPlan> plans,String uuid,String cacheChannelID,VMSReqListener<Void>listener){
        // Same shape as the intrusion schedule setter: the size comes from plans.size(), and a
        // null list fails in Java before the native call.
        return reqSetLineCrossingDetectionAlarmingScheduleNative(plans.size(),plans,uuid,cacheChannelID,listener,mNativeContextPointer);
    }

    protected native int reqSetLineCrossingDetectionAlarmTypeNative(int samplenums,int samplenums1, int samplenums2, int samplenums3, String userName, String devID,VMSReqListener<Void>listener, long nativeContext);
    public int reqSetLineCrossingDetectionAlarmType(boolean samplenums,boolean samplenums1,boolean samplenums2,boolean samplenums3,String userName,
                                                    String devID,VMSReqListener<Void>listener){
        // The four booleans become four ints in the same order, each 1 if true and 0 if false.
        // This call takes userName and devID but no channel ID.
        return reqSetLineCrossingDetectionAlarmTypeNative(samplenums?1:0,samplenums1?1:0,samplenums2?1:0,samplenums3?1:0,userName,devID,listener,mNativeContextPointer);
    }

    protected native int enableAsyncCallNative(long nativeContext);
    /**
     * Takes nothing but the handle and returns the native int unchanged.
     */
    public int enableAsyncCall(){
        return enableAsyncCallNative(mNativeContextPointer);
    }
}
