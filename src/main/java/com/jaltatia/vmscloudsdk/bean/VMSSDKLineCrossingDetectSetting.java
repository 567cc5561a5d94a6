/*
 * Holds line-crossing detection settings: a list of region entries, and switches for push, alarm,
 * sound and light. It also holds the sound type, the sound play count and a list of weekly plan
 * entries. Every field is mutable through a getter and setter pair, and both lists are kept by
 * reference. Parceling uses writeList and readArrayList, so each list element must be a value
 * Parcel can write, such as a Parcelable. The element class loaders are supplied on the read side.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VMSSDKLineCrossingDetectSetting implements Parcelable{

    /**
     * 区域设置
     */
    private ArrayList<VMSSDKLineCrossingRegionInfo> lineCrossingRegionInfoList;
    /**
     * 报警消息推送
     */
    private boolean mPushEnable;
    /**
     * 报警启用
     */
    private boolean mEnable;
    /**
     * 声音报警启用
     */
    private boolean mSoundAlarmEnable;
    /**
     * 灯光报警启用
     */
    private boolean mLightAlarmEnable;

    /**
     * 声音报警类型
     */
    private int mSoundAlarmType;

    /**
     * 报警声音播放次数
     */
    private int mSoundAlarmTimes;
    /**
     * 周计划载体
     */
    private ArrayList<VMSSDKRecordPlan> recordPlanList;

    /**
     * The lists are stored as passed, not copied, so later changes to the caller's lists show
     * through the getters and in the next parcel write.
     */
    public VMSSDKLineCrossingDetectSetting(ArrayList<VMSSDKLineCrossingRegionInfo> lineCrossingRegionInfoList,
                                           boolean pushEnable,
                                           boolean enable,
                                           boolean soundAlarmEnable,
                                           boolean lightAlarmEnable,
                                           int soundAlarmType,
                                           int soundAlarmTimes,
                                           ArrayList<VMSSDKRecordPlan> recordPlanList){
        this.lineCrossingRegionInfoList = lineCrossingRegionInfoList;
        mPushEnable = pushEnable;
        mEnable = enable;
        mSoundAlarmEnable =soundAlarmEnable;
        mLightAlarmEnable = lightAlarmEnable;
        mSoundAlarmType   = soundAlarmType;
        mSoundAlarmTimes =  soundAlarmTimes;
        this.recordPlanList = recordPlanList;
    }

    /**
     * Returns the live list, so editing it changes this object's state.
     */
    public ArrayList<VMSSDKLineCrossingRegionInfo> getLineCrossingRegionInfoList() {
        return lineCrossingRegionInfoList;
    }

    public void setLineCrossingRegionInfoList(ArrayList<VMSSDKLineCrossingRegionInfo> lineCrossingRegionInfoList) {
        this.lineCrossingRegionInfoList = lineCrossingRegionInfoList;
    }

    public boolean ismPushEnable() {
        return mPushEnable;
    }

    public void setmPushEnable(boolean mPushEnable) {
        this.mPushEnable = mPushEnable;
    }

    public boolean ismEnable() {
        return mEnable;
    }

    public void setmEnable(boolean mEnable) {
        this.mEnable = mEnable;
    }

    public boolean ismSoundAlarmEnable() {
        return mSoundAlarmEnable;
    }

    public void setmSoundAlarmEnable(boolean mSoundAlarmEnable) {
        this.mSoundAlarmEnable = mSoundAlarmEnable;
    }

    public boolean ismLightAlarmEnable() {
        return mLightAlarmEnable;
    }

    public void setmLightAlarmEnable(boolean mLightAlarmEnable) {
        this.mLightAlarmEnable = mLightAlarmEnable;
    }

    public int getmSoundAlarmType() {
        return mSoundAlarmType;
    }

    public void setmSoundAlarmType(int mSoundAlarmType) {
        this.mSoundAlarmType = mSoundAlarmType;
    }

    public int getmSoundAlarmTimes() {
        return mSoundAlarmTimes;
    }

    public void setmSoundAlarmTimes(int mSoundAlarmTimes) {
        this.mSoundAlarmTimes = mSoundAlarmTimes;
    }

    public ArrayList<VMSSDKRecordPlan> getRecordPlanList() {
        return recordPlanList;
    }

    public void setRecordPlanList(ArrayList<VMSSDKRecordPlan> recordPlanList) {
        this.recordPlanList = recordPlanList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each element with its type before writing it. A null list is written as a
        // null marker, and readArrayList returns null for it.
        dest.writeList(this.lineCrossingRegionInfoList);
        // The four booleans follow as single bytes (1 for true, 0 for false) in the order push,
        // enable, sound, light. The constructor reads them back in that same order.
        dest.writeByte(this.mPushEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSoundAlarmEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mLightAlarmEnable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mSoundAlarmType);
        dest.writeInt(this.mSoundAlarmTimes);
        // The plan list is written last, after the two ints, matching the final read in the Parcel
        // constructor.
        dest.writeList(this.recordPlanList);
    }

    /**
     * Public Parcel constructor, whose reads must follow writeToParcel's order exactly.
     */
    public VMSSDKLineCrossingDetectSetting(Parcel in) {
        // readArrayList returns a raw ArrayList, and the element class loader lets the framework
        // find each element's CREATOR. The assignment is unchecked, so an unexpected element type
        // surfaces only when an element is used.
        this.lineCrossingRegionInfoList = in
                .readArrayList(VMSSDKLineCrossingRegionInfo.class.getClassLoader());
        // Any non-zero byte reads as true.
        this.mPushEnable = in.readByte() != 0;
        this.mEnable = in.readByte() != 0;
        this.mSoundAlarmEnable = in.readByte() != 0;
        this.mLightAlarmEnable = in.readByte() != 0;
        this.mSoundAlarmType = in.readInt();
        this.mSoundAlarmTimes = in.readInt();
        this.recordPlanList = in
                .readArrayList(VMSSDKRecordPlan.class.getClassLoader());
    }

    /**
     * Lets Parcel and Intent extras rebuild instances by delegating to the Parcel constructor.
     */
    public static final Parcelable.Creator<VMSSDKLineCrossingDetectSetting> CREATOR = new Parcelable.Creator<VMSSDKLineCrossingDetectSetting>() {
        @Override
        public VMSSDKLineCrossingDetectSetting createFromParcel(Parcel source) {
            return new VMSSDKLineCrossingDetectSetting(source);
        }

        @Override
        public VMSSDKLineCrossingDetectSetting[] newArray(int size) {
            return new VMSSDKLineCrossingDetectSetting[size];
        }
    };
}
