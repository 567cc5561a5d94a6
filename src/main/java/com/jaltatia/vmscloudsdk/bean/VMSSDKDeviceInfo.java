/*
 * Carries details of one device: category, type, model, project, region and parent IDs, firmware
 * and hardware versions, network fields, status, channel, protocol and a removed flag. The
 * constructor sets all of them, and the class adds only getters. It is parceled as a flat record
 * of ten strings, two ints, a string and a byte, written and read in the same fixed order.
 * VMSSDKDevice nests one of these in its own parcel through writeParcelable.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备信息
 */
public class VMSSDKDeviceInfo implements Parcelable {
    /**
     * These fields are package-private rather than private, so classes in this package can read or
     * change them directly, bypassing the constructor.
     */
    String mDeviceCatagory, mDeviceType, mDeviceModel,
            mProjectID, mRegionID, mParentID, mFirmVersion,
            mHardVersion, mEthernet, mIp;
    /**
     * mDeviceStatus and mParentID here are separate from the same-named fields in VMSSDKDevice.
     * Attaching this object with setDeviceInfo neither copies nor compares them.
     */
    int mDeviceStatus, mChannelId;
    String mProtocol;
    boolean mIsRemoved;

    /**
     * Takes fourteen values by position, and many adjacent parameters are Strings, so swapped
     * arguments still compile. Check the order against the field list.
     */
    public VMSSDKDeviceInfo(String deviceCatagory, String deviceType, String deviceModel,
                            String projectID, String regionID, String parentID, String firmVersion,
                            String hardVersion, String ethernet, String ip, int deviceStatus,
                            int channelId, String protocol, boolean isRemoved) {
        mDeviceCatagory = deviceCatagory;
        mDeviceType = deviceType;
        mDeviceModel = deviceModel;
        mProjectID = projectID;
        mRegionID = regionID;
        mParentID = parentID;
        mFirmVersion = firmVersion;
        mHardVersion = hardVersion;
        mEthernet = ethernet;
        mIp = ip;
        mDeviceStatus = deviceStatus;
        mChannelId = channelId;
        mProtocol = protocol;
        mIsRemoved = isRemoved;
    }

    public String getDeviceCatagory() {
        return mDeviceCatagory;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public String getProjectID() {
        return mProjectID;
    }

    public String getRegionID() {
        return mRegionID;
    }

    public String getParentID() {
        return mParentID;
    }

    public String getFirmVersion() {
        return mFirmVersion;
    }

    public String getHardVersion() {
        return mHardVersion;
    }

    public String getEthernet() {
        return mEthernet;
    }

    public String getIp() {
        return mIp;
    }

    public int getDeviceStatus() {
        return mDeviceStatus;
    }

    public int getChannelId() {
        return mChannelId;
    }

    public String getProtocol() {
        return mProtocol;
    }

    public boolean isRemoved() {
        return mIsRemoved;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout the Parcel constructor reads back. Each new field needs a
        // write here and a read at the same position there.
        dest.writeString(this.mDeviceCatagory);
        dest.writeString(this.mDeviceType);
        dest.writeString(this.mDeviceModel);
        dest.writeString(this.mProjectID);
        dest.writeString(this.mRegionID);
        dest.writeString(this.mParentID);
        dest.writeString(this.mFirmVersion);
        dest.writeString(this.mHardVersion);
        dest.writeString(this.mEthernet);
        dest.writeString(this.mIp);
        dest.writeInt(this.mDeviceStatus);
        dest.writeInt(this.mChannelId);
        dest.writeString(this.mProtocol);
        // The flag is encoded as one byte: 1 for true, 0 for false.
        dest.writeByte(this.mIsRemoved ? (byte) 1 : (byte) 0);
    }

    protected VMSSDKDeviceInfo(Parcel in) {
        this.mDeviceCatagory = in.readString();
        this.mDeviceType = in.readString();
        this.mDeviceModel = in.readString();
        this.mProjectID = in.readString();
        this.mRegionID = in.readString();
        this.mParentID = in.readString();
        this.mFirmVersion = in.readString();
        this.mHardVersion = in.readString();
        this.mEthernet = in.readString();
        this.mIp = in.readString();
        this.mDeviceStatus = in.readInt();
        this.mChannelId = in.readInt();
        this.mProtocol = in.readString();
        // Any non-zero byte reads as true, so the 1 or 0 written above round-trips exactly.
        this.mIsRemoved = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VMSSDKDeviceInfo> CREATOR =
            new Parcelable.Creator<VMSSDKDeviceInfo>() {
        @Override
        public VMSSDKDeviceInfo createFromParcel(Parcel source) {
            return new VMSSDKDeviceInfo(source);
        }

        @Override
        public VMSSDKDeviceInfo[] newArray(int size) {
            return new VMSSDKDeviceInfo[size];
        }
    };
}
