/*
 * Describes one storage device by a type code, a 64-bit index and a name, all fixed at
 * construction and readable through getters. Its parcel form is an int, a long and a string, in
 * that order. The protected Parcel constructor reads them back in the same order; CREATOR calls
 * it, and VMSSDKStorageList relies on CREATOR to rebuild its typed list.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKStorage implements Parcelable {
    public static final Creator<VMSSDKStorage> CREATOR = new Creator<VMSSDKStorage>() {
        @Override
        public VMSSDKStorage createFromParcel(Parcel in) {
            return new VMSSDKStorage(in);
        }

        @Override
        public VMSSDKStorage[] newArray(int size) {
            return new VMSSDKStorage[size];
        }
    };
    //存储设备类型
    private int mStorageType;

    //存储设备索引
    private long mStorageDevId;

    //存储设备名称
    private String mStorageDevName;

    public VMSSDKStorage(int mStorageType, long mStorageDevId, String mStorageDevName) {
        this.mStorageType = mStorageType;
        this.mStorageDevId = mStorageDevId;
        this.mStorageDevName = mStorageDevName;
    }

    protected VMSSDKStorage(Parcel in) {
        mStorageType = in.readInt();
        // The index is a long, so it must be read with readLong; reading an int here would
        // misalign the name that follows.
        mStorageDevId = in.readLong();
        mStorageDevName = in.readString();
    }

    public long getStorageDevId() {
        return mStorageDevId;
    }

    public String getStorageDevName() {
        return mStorageDevName;
    }

    public int getStorageType() {
        return mStorageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mStorageType);
        dest.writeLong(mStorageDevId);
        dest.writeString(mStorageDevName);
    }

}
