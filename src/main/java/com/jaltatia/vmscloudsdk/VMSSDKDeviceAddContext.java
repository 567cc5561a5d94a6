/*
 * Wraps a native device-onboarding context, whose handle is passed in at construction, and
 * forwards each public call to a matching protected native method with that handle appended. Most
 * operations come in pairs. A blocking form returns a VMSSDKResponse holding the payload, and a
 * "req" form takes a VMSReqListener and returns the native int at once. The operations cover LAN
 * discovery, Wi-Fi scanning and sending Wi-Fi details, building an audio config byte array, smart
 * config, soft-AP setup, binding by IP or QR code, moving devices between project and region, and
 * status queries. The handle is the only state, and it is shared by every call.
 */
package com.jaltatia.vmscloudsdk;

import android.util.Log;

import com.jaltatia.vmscloudsdk.bean.CPEWifiScanResult;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDeviceBeanFromOnvif;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSendWifiResult;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

import java.util.ArrayList;

public class VMSSDKDeviceAddContext{

    /**
     * Uses getName, so log lines carry the fully qualified class name, unlike the player's
     * simple-name tag.
     */
    public static final String TAG = VMSSDKDeviceAddContext.class.getName();
    /**
     * Set only by the constructor and never reassigned, so one instance always talks to the same
     * native context; it is passed as the last argument of every native call.
     */
    private long mNativePointer;

    /**
     * Stores the handle exactly as given with no check, so a zero handle would be forwarded
     * unchanged into every native call.
     */
    public VMSSDKDeviceAddContext(long p){
        mNativePointer = p;
    }

    /**
     * Blocking discovery; the ip string goes to native code unchanged and the device list comes
     * back wrapped in the response rather than as a bare list.
     */
    public VMSSDKResponse<ArrayList<VMSSDKDeviceBeanFromOnvif>> devDiscover(String ip){
        Log.d(TAG,"Sync discover");
        return devDiscoverNative(ip,mNativePointer);
    }
    /**
     * Non-blocking counterpart of devDiscover: the listener is typed to the same list payload, and
     * the method returns the native int immediately.
     */
    public int reqDevDiscover(String ip,VMSReqListener<ArrayList<VMSSDKDeviceBeanFromOnvif>> listener){
        Log.d(TAG,"discover");
        return reqDevDiscoverNative(ip, listener ,mNativePointer);
    }
    /**
     * Non-blocking Wi-Fi scan whose listener is typed to the same list of CPEWifiScanResult that
     * devReqScanWifi returns.
     */
    public int reqDevReqScanWifi(VMSReqListener<ArrayList<CPEWifiScanResult>> listener){
        return reqDevReqScanWifiNative(listener, mNativePointer);
    }
    public VMSSDKResponse<ArrayList<CPEWifiScanResult>> devReqScanWifi(VMSReqListener<ArrayList<CPEWifiScanResult>> listener){
        return devReqScanWifiNative(mNativePointer);
    }

    /**
     * Takes a CPEWifiScanResult, the same type the scan methods produce, so an entry from a scan
     * result can be passed straight back here.
     */
    public VMSSDKResponse<VMSSDKSendWifiResult> sendWifiInfo(CPEWifiScanResult target){
        return sendWifiInfoNative(target, mNativePointer);
    }

    /**
     * The argument order differs between layers: this method takes target then listener, but the
     * native method takes listener first, so keep that swap if either signature changes.
     */
    public int reqSendWifiInfo(CPEWifiScanResult target, VMSReqListener<VMSSDKSendWifiResult> listener){
        return reqSendWifiInfoNative(listener, target, mNativePointer);
    }

    /**
     * Unlike its neighbours, this returns the raw byte array from native code with no response
     * wrapper and no listener variant; all five arguments are forwarded unchanged.
     */
    public byte[] audioConfigGenerator(int type, String ssid, String password, String region, int key){
        return audioConfigGeneratorNative(type, ssid, password, region, key, mNativePointer);
    }

    /**
     * Takes the same five values as smartConfig plus a Void-typed listener, which therefore
     * carries no payload value.
     */
    public int reqSmartConfig(String ssid,String password,String file,String country,int key,VMSReqListener<Void> listener){
        return reqSmartConfigNative(ssid, password, file, country, key, listener, mNativePointer);
    }

    public VMSSDKResponse<Void> smartConfig(String ssid,String password,String file,String country,int key){
        return smartConfigNative(ssid, password, file, country, key, mNativePointer);
    }

    /**
     * Has no listener and no blocking twin; the native int is the only thing returned.
     */
    public int reqSoftApInit(String deviceIp, int devicePort, int nTimeout){
        return reqSoftApInitNative(deviceIp, devicePort, nTimeout, mNativePointer);
    }


    /**
     * The whole deviceIds array is handed to native code in one call, not device by device.
     */
    public VMSSDKResponse<Void> moveDeviceUnderProjectAndReigon(String[] deviceIds, String projectId, String regionId, String accountId){
        return moveDeviceUnderProjectAndReigonNative(deviceIds,projectId,regionId,accountId,mNativePointer);
    }
    public int reqMoveDeviceUnderProjectAndReigon(String[] deviceIds, String projectId, String regionId, String accountId,VMSReqListener<Void> listener){
        return reqMoveDeviceUnderProjectAndReigonNative(deviceIds,projectId,regionId,accountId,listener,mNativePointer);
    }

    public VMSSDKResponse<String> bindDeviceByIP(String hardwareId,String loginUserName,int loginPort,String loginPW, String username,int timeout){
        return bindDeviceByIPNative(hardwareId,loginUserName,loginPort,loginPW,username,timeout,mNativePointer);
    }
    public int reqBindDeviceByIP(String hardwareId,String loginUserName,int loginPort,String loginPW, String username,int timeout,VMSReqListener<String> listener){
        return reqBindDeviceByIPNative(hardwareId,loginUserName,loginPort,loginPW,username,timeout,listener,mNativePointer);
    }

    /**
     * The blocking and listener QR-bind variants are not interchangeable. This one takes
     * hardwareId, binderId, userName and password, while reqDevBindByQRCode takes a raw QR string,
     * server URL, app id and cloud user name.
     */
    public VMSSDKResponse<String> devBindByQRCode(String hardwareId, String binderId, String userName, String password){
        return devBindByQRCodeNative(hardwareId,binderId,userName,password,mNativePointer);
    }
    public int reqDevBindByQRCode(String qrCodeStr, String appServerUrl, String appId, String cloudUserName, VMSReqListener<String> listener){
        return reqDevBindByQRCodeNative(qrCodeStr,appServerUrl,appId,cloudUserName, listener, mNativePointer);
    }

    /**
     * qrCodeSize is forwarded as a plain int, and the String result comes back inside the
     * response.
     */
    public VMSSDKResponse<String> getDeviceQRCode(String projectId, int qrCodeSize, String language, String accountId){
        return getDeviceQRCodeNative(projectId,qrCodeSize,language,accountId,mNativePointer);
    }
    public int reqGetDeviceQRCode(String projectId, int qrCodeSize, String language, String accountId,VMSReqListener<String> listener){
        return reqGetDeviceQRCodeNative(projectId,qrCodeSize,language,accountId,listener,mNativePointer);
    }

    /**
     * The response has a Void payload. Any status values come through onGetDeviceStatus, a
     * separate native call that returns an int array.
     */
    public VMSSDKResponse<Void> getDeviceStatus(String deviceId, String accountId){
        return getDeviceStatusNative(deviceId ,accountId,mNativePointer);
    }
    public int reqGetDeviceStatus(String deviceId, String accountId,VMSReqListener<Void> listener){
        return reqGetDeviceStatusNative(deviceId ,accountId,listener,mNativePointer);
    }

    /**
     * Takes no arguments beyond the handle and returns whatever int array native code produces,
     * with no wrapper.
     */
    public int[] onGetDeviceStatus(){
        return onGetDeviceStatusNative(mNativePointer);
    }

    /**
     * connectId selects the connection to query, and the status arrives as an Integer inside the
     * response.
     */
    public VMSSDKResponse<Integer> getConnectStatus(int connectId){
        return getConnectStatusNative(connectId,mNativePointer);
    }

    public int reqGetConnectStatus(int connectId,VMSReqListener<Integer> listener){
        return reqGetConnectStatusNative(connectId,listener,mNativePointer);
    }
    /**
     * This and the two onboard methods below are synchronous and return the native int directly,
     * with no response wrapper or listener form.
     */
    public int onboardGetLedType(String deviceId){
        return onboardGetLedTypeNative(deviceId,mNativePointer);
    }

    public int onboardGetOnboardingType(String deviceId){
        return onboardGetOnboardingTypeNative(deviceId,mNativePointer);
    }

    public int onboardSetQRCode(String qrCodeStr){
        return onboardSetQRCodeNative(qrCodeStr,mNativePointer);
    }

    /**
     * Each native method takes the handle as its final long parameter, matching how the public
     * wrappers pass it.
     */
    protected native VMSSDKResponse<ArrayList<VMSSDKDeviceBeanFromOnvif>> devDiscoverNative(String ip,long pointer);
    protected native int reqDevDiscoverNative(String ip, VMSReqListener<ArrayList<VMSSDKDeviceBeanFromOnvif>> listener, long pointer);
    protected native int reqDevReqScanWifiNative(VMSReqListener<ArrayList<CPEWifiScanResult>> listener, long pointer);
    protected native VMSSDKResponse<ArrayList<CPEWifiScanResult>> devReqScanWifiNative(long pointer);
    protected native VMSSDKResponse<VMSSDKSendWifiResult> sendWifiInfoNative(CPEWifiScanResult target, long pointer);
    protected native int reqSendWifiInfoNative(VMSReqListener<VMSSDKSendWifiResult> listener, CPEWifiScanResult target, long pointer);
    protected native byte[] audioConfigGeneratorNative(int type, String ssid, String password, String region, int key, long pointer);
    protected native int reqSmartConfigNative(String ssid,String password,String file,String country,int key, VMSReqListener<Void> listener, long pointer);
    protected native VMSSDKResponse<Void> smartConfigNative(String ssid, String password, String file, String country, int key, long pointer);
    protected native int reqSoftApInitNative(String deviceIp, int devicePort, int nTimeout, long pointer);
    /**
     * Renaming any native method changes its JNI symbol name, so native declarations must keep
     * their exact spelling, "Reigon" included, to stay linked.
     */
    protected native VMSSDKResponse<Void> moveDeviceUnderProjectAndReigonNative(String[] deviceIds, String projectId, String regionId, String accountId,long pointer);
    protected native int reqMoveDeviceUnderProjectAndReigonNative(String[] deviceIds, String projectId, String regionId, String accountId,VMSReqListener<Void> listener,long pointer);
    protected native VMSSDKResponse<String> bindDeviceByIPNative(String hardwareId,String loginUserName,int loginPort,String loginPW, String username,int timeout,long pointer);
    protected native int reqBindDeviceByIPNative(String hardwareId,String loginUserName,int loginPort,String loginPW, String username,int timeout,VMSReqListener<String> listener,long pointer);
    protected native VMSSDKResponse<String> devBindByQRCodeNative(String hardwareId, String binderId, String userName, String password,long pointer);
    protected native int reqDevBindByQRCodeNative(String qrCodeStr, String appServerUrl, String appId, String cloudUserName, VMSReqListener<String> listener,long pointer);
    protected native VMSSDKResponse<String> getDeviceQRCodeNative(String projectId, int qrCodeSize, String language, String accountId,long pointer);
    protected native int reqGetDeviceQRCodeNative(String projectId, int qrCodeSize, String language, String accountId, VMSReqListener<String> listener ,long pointer);
    protected native VMSSDKResponse<Void> getDeviceStatusNative(String deviceId, String accountId, long pointer);
    protected native int reqGetDeviceStatusNative(String deviceId, String accountId, VMSReqListener<Void> listener,long pointer);
    protected native int[] onGetDeviceStatusNative(long pointer);
    protected native VMSSDKResponse<Integer> getConnectStatusNative(int connectId,long pointer);
    protected native int reqGetConnectStatusNative(int connectId,VMSReqListener<Integer> listener,long pointer);

    protected native int onboardGetLedTypeNative(String deviceId,long pointer);
    protected native int onboardGetOnboardingTypeNative(String deviceId,long pointer);
    protected native int onboardSetQRCodeNative(String qrCodeStr,long pointer);

}
