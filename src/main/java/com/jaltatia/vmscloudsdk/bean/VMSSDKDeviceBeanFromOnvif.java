/*
 * Describes a device found by a network scan: IP, MAC, numeric ID, type code, port, and an
 * optional alias or QR code, plus an added flag the caller can toggle. The constructor chosen
 * decides which optional fields are filled, and only the six-argument form sets the type. Only
 * MAC, ID, IP, type, port and alias are parceled. After a round trip the QR code, sub-type and
 * added flag are back at their defaults.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *
 *    ScanDevice :
 *    1. 设备IP地址
 *    2. 设备Mac地址
 *    3. 设备ID
 *    4. 设备类型： NVR or IPC
 *    5. 设备端口
 * </pre>
 */
public class VMSSDKDeviceBeanFromOnvif implements Parcelable {

    private String mMac;
    private long mId;
    private String mIp;

    /**
     * isNVR tests this code for 1 and isIPC tests it for 0, so any other value makes both return
     * false.
     */
    private int mType;//NVR OR IPC
    private int mSubType;

    private int mPort;

    /**
     * A caller-side marker that no other field derives from; only setAdded changes it.
     */
    private boolean isAdded;

    private String mAlias;

    private String mQRCode;

    public String getQRCode() {
        return mQRCode;
    }

    public void setQRCode(String QRCode) {
        mQRCode = QRCode;
    }

    /**
     * The only constructor that takes a type and a QR code; it leaves the alias null.
     */
    public VMSSDKDeviceBeanFromOnvif(String ip, String mac, long id, int type, int port, String qrCode) {
        mIp = ip;
        mType = type;
        mMac = mac;
        mId = id;
        mPort = port;
        mQRCode = qrCode;
    }

    /**
     * Leaves mType at 0, so a device built here reports isIPC() true and isNVR() false.
     */
    public VMSSDKDeviceBeanFromOnvif(String ip, String mac, long id, int port, String alias) {
        mIp = ip;
        mMac = mac;
        mId = id;
        mPort = port;
        mAlias = alias;
    }

    /**
     * Also leaves mType at 0 and both alias and QR code null.
     */
    public VMSSDKDeviceBeanFromOnvif(String ip, String mac, long id, int port) {
        mIp = ip;
        mMac = mac;
        mId = id;
        mPort = port;
    }

    public String getAlias() {
        return mAlias;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public boolean isNVR() {
        return mType == 1;
    }

    public boolean isIPC() {
        return mType == 0;
    }

    public int getSubType() {
        return mSubType;
    }

    public int getPort() {
        return mPort;
    }

    public String getMac() {
        return mMac;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    public void setIp(String ip) {
        mIp = ip;
    }

    public long getId() {
        return mId;
    }

    public String getIp() {
        return mIp;
    }

    public int getType() {
        return mType;
    }

    @Override
    public String toString() {
        // The text leaves out the QR code and the added flag.
        return "VMSSDKDeviceBeanFromOnvif{" +
                "mMac='" + mMac + '\'' +
                ", mId=" + mId +
                ", ip=" + mIp +
                ", type=" + mType +
                ", port=" + mPort +
                ", subType= " + mSubType +
                ", alias= " + mAlias +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor below.
        dest.writeString(this.mMac);
        dest.writeLong(this.mId);
        dest.writeString(this.mIp);
        dest.writeInt(this.mType);
        dest.writeInt(this.mPort);
        dest.writeString(this.mAlias);
    }

    /**
     * The QR code, sub-type and added flag are not read here, so they come back as null, 0 and
     * false.
     */
    protected VMSSDKDeviceBeanFromOnvif(Parcel in) {
        this.mMac = in.readString();
        this.mId = in.readLong();
        this.mIp = in.readString();
        this.mType = in.readInt();
        this.mPort = in.readInt();
        this.mAlias = in.readString();
    }

    public static final Parcelable.Creator<VMSSDKDeviceBeanFromOnvif> CREATOR =
            new Parcelable.Creator<VMSSDKDeviceBeanFromOnvif>() {
        @Override
        public VMSSDKDeviceBeanFromOnvif createFromParcel(Parcel source) {
            return new VMSSDKDeviceBeanFromOnvif(source);
        }

        @Override
        public VMSSDKDeviceBeanFromOnvif[] newArray(int size) {
            return new VMSSDKDeviceBeanFromOnvif[size];
        }
    };
}
