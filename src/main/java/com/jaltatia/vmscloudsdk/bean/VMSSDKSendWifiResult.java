/*
 * Holds the outcome of sending Wi-Fi details to a device: a connect time, the device MAC string
 * and whether access-point mode is supported. The constructor sets the values and setters can
 * replace each one afterwards.
 */
package com.jaltatia.vmscloudsdk.bean;

public class VMSSDKSendWifiResult {
    private  boolean mIsSupportAp;
    private int mConnectTime;
    private String mDeviceMac;

    /**
     * Parameter order (connectTime, deviceMac, isSupportAp) differs from the field order, so
     * callers must follow this signature.
     */
    public VMSSDKSendWifiResult(int connectTime,String deviceMac,boolean isSupportAp){
        this.mIsSupportAp = isSupportAp;
        this.mConnectTime = connectTime;
        this.mDeviceMac = deviceMac;
    }

    public int getConnectTime() {
        return mConnectTime;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public boolean isIsSupportAp() {
        return mIsSupportAp;
    }

    public void setConnectTime(int mConnectTime) {
        this.mConnectTime = mConnectTime;
    }

    public void setDeviceMac(String mDeviceMac) {
        this.mDeviceMac = mDeviceMac;
    }

    public void setIsSupportAp(boolean mIsSupportAp) {
        this.mIsSupportAp = mIsSupportAp;
    }

}
