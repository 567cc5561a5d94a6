/*
 * Carries three long capability values for sound alarm, light alarm and message push linkage. The
 * constructor sets them once and only getters expose them. As a Parcelable, writeToParcel writes
 * the longs in sound, light, push order, and the Parcel constructor, called through CREATOR, reads
 * them back in that same order.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKLinkageCapability implements Parcelable {
    private long mSoundAlarmCapability;
    private long mLightAlarmCapability;
    private long mMsgPushCapability;

    public VMSSDKLinkageCapability(long soundAlarmCapability, long lightAlarmCapability, long msgPushCapability) {
        mSoundAlarmCapability = soundAlarmCapability;
        mLightAlarmCapability = lightAlarmCapability;
        mMsgPushCapability = msgPushCapability;
    }

    public long getLightAlarmCapability() {
        return mLightAlarmCapability;
    }

    public long getMsgPushCapability() {
        return mMsgPushCapability;
    }

    public long getSoundAlarmCapability() {
        return mSoundAlarmCapability;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three values are longs, so swapping any two writes here or reads below would
        // exchange the values without any error.
        dest.writeLong(this.mSoundAlarmCapability);
        dest.writeLong(this.mLightAlarmCapability);
        dest.writeLong(this.mMsgPushCapability);
    }

    public VMSSDKLinkageCapability(Parcel in) {
        this.mSoundAlarmCapability = in.readLong();
        this.mLightAlarmCapability = in.readLong();
        this.mMsgPushCapability = in.readLong();
    }

    public static final Creator<VMSSDKLinkageCapability> CREATOR = new Creator<VMSSDKLinkageCapability>() {
        @Override
        public VMSSDKLinkageCapability createFromParcel(Parcel source) {
            return new VMSSDKLinkageCapability(source);
        }

        @Override
        public VMSSDKLinkageCapability[] newArray(int size) {
            return new VMSSDKLinkageCapability[size];
        }
    };
}
