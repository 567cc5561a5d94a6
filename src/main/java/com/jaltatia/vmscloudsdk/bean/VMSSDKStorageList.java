/*
 * Pairs a device index with the storage devices attached to it and carries both as a Parcelable.
 * The list is stored and returned as the same reference, not a copy.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VMSSDKStorageList implements Parcelable {
    public static final Creator<VMSSDKStorageList> CREATOR = new Creator<VMSSDKStorageList>() {
        @Override
        public VMSSDKStorageList createFromParcel(Parcel in) {
            return new VMSSDKStorageList(in);
        }

        @Override
        public VMSSDKStorageList[] newArray(int size) {
            return new VMSSDKStorageList[size];
        }
    };
    //设备索引
    private long mDevId;

    private ArrayList<VMSSDKStorage> mStorages;

    public VMSSDKStorageList(long mDevId, ArrayList<VMSSDKStorage> mStorages) {
        this.mDevId = mDevId;
        this.mStorages = mStorages;
    }

    protected VMSSDKStorageList(Parcel in) {
        mDevId = in.readLong();
        // writeTypedList stores no class names, so the list is rebuilt with VMSSDKStorage.CREATOR.
        // A list written as null comes back null rather than empty.
        mStorages = in.createTypedArrayList(VMSSDKStorage.CREATOR);
    }

    public long getDevId() {
        return mDevId;
    }

    public ArrayList<VMSSDKStorage> getStorages() {
        return mStorages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mDevId);
        dest.writeTypedList(mStorages);
    }

}
