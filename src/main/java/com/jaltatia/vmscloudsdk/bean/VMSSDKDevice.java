/*
 * Holds one device entry (ID, parent ID, name, channel number, permission array and status) and
 * lets it cross process boundaries as a Parcelable. It also carries the user name and password
 * used for operations on the device, plus an optional nested device info and preview capability.
 * Identity is the ID alone: equals and hashCode compare only mID, so two entries with the same ID
 * but different names or channels count as one element in a set or as one map key. The parcel
 * write order and the Parcel constructor's read order must match field for field.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IPC bean
 */
public class VMSSDKDevice implements Parcelable {

    /**
     * Leaves ID, parent ID, name, permission and the nested objects at their defaults, while the
     * credential fields keep their field initialisers.
     */
    public VMSSDKDevice() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain VMSSDKDevice, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        VMSSDKDevice that = (VMSSDKDevice) o;
        // Requires mID to be set on this instance. If the other side's mID is null, String.equals
        // returns false.
        return mID.equals(that.mID);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing mID alone, so it also needs mID set.
        return mID.hashCode();
    }

    /**
     * mID is the identity key for equals and hashCode, and no setter changes it.
     */
    private String mID, mParentID;
    private String mName;
    /**
     * Stored and returned by reference, not copied, so changes to the caller's array show through
     * getPermission.
     */
    private int[] mPermission;
    /**
     * 设备状态
     */
    private int mDeviceStatus;
    /**
     * 操作所使用的用户名
     */
    private String mUserName = "admin";
    /**
     * 操作所使用的密码
     */
    private String mPassword = "123456";
    /**
     * 设备信息
     */
    private VMSSDKDeviceInfo mDeviceInfo;
    /**
     * 通道号
     */
    private int mChannelID;

    public String getID() {
        return mID;
    }

    public String getParentID() {
        return mParentID;
    }

    public int[] getPermission() {
        return mPermission;
    }

    public String getName() {
        return mName;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * 设置密码，用户名重置为默认用户名
     */
    public void setPassword(String password) {
        // Always resets the user name to the default, discarding any name set earlier by the
        // two-argument form.
        mUserName = "admin";
        mPassword = password;
    }

    public void setPassword(String username, String password) {
        mUserName = username;
        mPassword = password;
    }

    public int getDeviceStatus() {
        return mDeviceStatus;
    }

    /**
     * 构造函数
     *
     * @param id 设备ID
     * @param parentId 父ID
     * @param name 设备名称
     * @param channelID 通道号
     * @param permission 权限
     * @param deviceStatus 设备状态
     */
    public VMSSDKDevice(String id, String parentId, String name, int channelID, int[] permission,
                        int deviceStatus) {
        mID = id;
        mParentID = parentId;
        mChannelID = channelID;
        mName = name;
        mPermission = permission;
        mDeviceStatus = deviceStatus;
    }

    /**
     * 获取设备信息
     */
    public VMSSDKDeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * 设置设备信息
     */
    public void setDeviceInfo(VMSSDKDeviceInfo mDeviceInfo) {
        this.mDeviceInfo = mDeviceInfo;
    }

    /**
     * Optional like mDeviceInfo: it stays null unless set or read from a parcel.
     */
    private VMSSDKPreviewCapability mPreviewCapability;


    /**
     * 获取预览能力
     */
    public VMSSDKPreviewCapability getPreviewCapability() {
        return mPreviewCapability;
    }

    /**
     * 设置预览能力
     */
    public void setPreviewCapability(VMSSDKPreviewCapability mPreviewCapability) {
        this.mPreviewCapability = mPreviewCapability;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, and the channel ID comes before the name, not in
        // declaration order. Adding or moving a field needs the same change at the same position
        // in the Parcel constructor.
        dest.writeString(this.mID);
        dest.writeString(this.mParentID);
        dest.writeInt(this.mChannelID);
        dest.writeString(this.mName);
        dest.writeIntArray(this.mPermission);
        dest.writeInt(this.mDeviceStatus);
        // The nested objects may be null: writeParcelable records a null marker and readParcelable
        // returns null for it.
        dest.writeParcelable(this.mDeviceInfo, flags);
        dest.writeString(this.mUserName);
        dest.writeString(this.mPassword);
        dest.writeParcelable(this.mPreviewCapability, flags);
    }

    /**
     * The credentials read here replace the field initialisers, so a round trip keeps whatever
     * user name and password were set.
     */
    protected VMSSDKDevice(Parcel in) {
        this.mID = in.readString();
        this.mParentID = in.readString();
        this.mChannelID = in.readInt();
        this.mName = in.readString();
        // createIntArray pairs with writeIntArray and restores a null array as null.
        this.mPermission = in.createIntArray();
        this.mDeviceStatus = in.readInt();
        // Passing the nested type's class loader lets the framework find its CREATOR.
        this.mDeviceInfo = in.readParcelable(VMSSDKDeviceInfo.class.getClassLoader());
        this.mUserName = in.readString();
        this.mPassword = in.readString();
        this.mPreviewCapability = in.readParcelable(VMSSDKPreviewCapability.class.getClassLoader());
    }

    public static final Parcelable.Creator<VMSSDKDevice> CREATOR =
            new Parcelable.Creator<VMSSDKDevice>() {
        @Override
        public VMSSDKDevice createFromParcel(Parcel source) {
            return new VMSSDKDevice(source);
        }

        @Override
        public VMSSDKDevice[] newArray(int size) {
            return new VMSSDKDevice[size];
        }
    };
}
