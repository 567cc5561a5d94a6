/*
 * Bundles a device's smart-detection configuration: a list of detection regions, switches for
 * detection, push, sound alarm and light alarm, a sound alarm type and repeat count, a list of
 * record plans and an overall sensitivity value. It is built once, from the constructor or from a
 * Parcel, and read through getters; there are no setters. The list getters return the stored lists
 * themselves, so a caller that modifies them changes this object.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VMSSDKSmartDetectSetting implements Parcelable {
    public static final Creator<VMSSDKSmartDetectSetting> CREATOR = new Creator<VMSSDKSmartDetectSetting>() {
        @Override
        public VMSSDKSmartDetectSetting createFromParcel(Parcel in) {
            return new VMSSDKSmartDetectSetting(in);
        }

        @Override
        public VMSSDKSmartDetectSetting[] newArray(int size) {
            return new VMSSDKSmartDetectSetting[size];
        }
    };
    private ArrayList<VMSSDKSmartDetectRegionInfo> mSmartDetectRegionInfoList;
    private boolean mPushEnable;
    private boolean mEnable;
    private boolean mSoundAlarmEnable;
    private boolean mLightAlarmEnable;
    private int mSoundAlarmType;
    private int mSoundAlarmTimes;
    private ArrayList<VMSSDKRecordPlan> mRecordPlanList;
    private int mSensitivity;

    public VMSSDKSmartDetectSetting(ArrayList<VMSSDKSmartDetectRegionInfo> mSmartDetectRegionInfoList,
                                    boolean mPushEnable, boolean mEnable, boolean mSoundAlarmEnable, boolean mLightAlarmEnable,
                                    int mSoundAlarmType, int mSoundAlarmTimes,
                                    ArrayList<VMSSDKRecordPlan> mRecordPlanList, int mSensitivity) {
        // Keeps the caller's list references as passed, without copying, so later changes by the
        // caller show through the getters and through writeToParcel.
        this.mSmartDetectRegionInfoList = mSmartDetectRegionInfoList;
        this.mPushEnable = mPushEnable;
        this.mEnable = mEnable;
        this.mSoundAlarmEnable = mSoundAlarmEnable;
        this.mLightAlarmEnable = mLightAlarmEnable;
        this.mSoundAlarmType = mSoundAlarmType;
        this.mSoundAlarmTimes = mSoundAlarmTimes;
        this.mRecordPlanList = mRecordPlanList;
        this.mSensitivity = mSensitivity;
    }

    public VMSSDKSmartDetectSetting(Parcel in) {
        // Reads each list in writeList's generic format, which records every element's class name.
        // The class loaders given here resolve those names, and a list written as null comes back
        // null.
        mSmartDetectRegionInfoList = in.readArrayList(VMSSDKSmartDetectRegionInfo.class.getClassLoader());
        mPushEnable = in.readByte() != 0;
        mEnable = in.readByte() != 0;
        mSoundAlarmEnable = in.readByte() != 0;
        mLightAlarmEnable = in.readByte() != 0;
        mSoundAlarmType = in.readInt();
        mSoundAlarmTimes = in.readInt();
        mRecordPlanList = in.readArrayList(VMSSDKRecordPlan.class.getClassLoader());
        mSensitivity = in.readInt();
    }

    public ArrayList<VMSSDKRecordPlan> getRecordPlanList() {
        return mRecordPlanList;
    }

    public int getSensitivity() {
        return mSensitivity;
    }

    public ArrayList<VMSSDKSmartDetectRegionInfo> getSmartDetectRegionInfoList() {
        return mSmartDetectRegionInfoList;
    }

    public int getSoundAlarmTimes() {
        return mSoundAlarmTimes;
    }

    public int getSoundAlarmType() {
        return mSoundAlarmType;
    }

    public boolean ismEnable() {
        return mEnable;
    }

    public boolean ismLightAlarmEnable() {
        return mLightAlarmEnable;
    }

    public boolean ismPushEnable() {
        return mPushEnable;
    }

    public boolean ismSoundAlarmEnable() {
        return mSoundAlarmEnable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly: region list, four flag bytes (push,
        // enable, sound, light), alarm type, alarm times, record plans, then sensitivity.
        dest.writeList(mSmartDetectRegionInfoList);
        dest.writeByte((byte) (mPushEnable ? 1 : 0));
        dest.writeByte((byte) (mEnable ? 1 : 0));
        dest.writeByte((byte) (mSoundAlarmEnable ? 1 : 0));
        dest.writeByte((byte) (mLightAlarmEnable ? 1 : 0));
        dest.writeInt(mSoundAlarmType);
        dest.writeInt(mSoundAlarmTimes);
        dest.writeList(mRecordPlanList);
        dest.writeInt(mSensitivity);
    }
}
