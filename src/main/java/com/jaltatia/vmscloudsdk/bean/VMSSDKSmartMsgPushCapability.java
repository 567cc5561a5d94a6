/*
 * Records which kinds of smart message push a device supports, as five independent boolean flags.
 * The values are set once, through the constructor or from a Parcel, and only read afterwards,
 * since there are no setters. Each flag travels through the Parcel as one byte: 1 for true, 0 for
 * false.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKSmartMsgPushCapability implements Parcelable {
    public static final Creator<VMSSDKSmartMsgPushCapability> CREATOR = new Creator<VMSSDKSmartMsgPushCapability>() {
        @Override
        public VMSSDKSmartMsgPushCapability createFromParcel(Parcel in) {
            return new VMSSDKSmartMsgPushCapability(in);
        }

        @Override
        public VMSSDKSmartMsgPushCapability[] newArray(int size) {
            return new VMSSDKSmartMsgPushCapability[size];
        }
    };
    /**
     * The parcel methods write and read the flags in this declaration order: md, od, id, people
     * detection, line crossing. Reordering these fields leaves the parcel layout unchanged, but
     * reordering only one of the two parcel methods would swap flags.
     */
    private boolean mSupportMdPush;
    private boolean mSupportOdPush;
    private boolean mSupportIdPush;
    private boolean mSupportPeopleDetPush;
    private boolean mSupportLineCrossingDetPush;

    public VMSSDKSmartMsgPushCapability(boolean mSupportMdPush, boolean mSupportOdPush,
                                        boolean mSupportIdPush, boolean mSupportPeopleDetPush,
                                        boolean mSupportLineCrossingDetPush) {
        this.mSupportMdPush = mSupportMdPush;
        this.mSupportOdPush = mSupportOdPush;
        this.mSupportIdPush = mSupportIdPush;
        this.mSupportPeopleDetPush = mSupportPeopleDetPush;
        this.mSupportLineCrossingDetPush = mSupportLineCrossingDetPush;
    }

    public VMSSDKSmartMsgPushCapability(Parcel in) {
        // Each byte is compared with zero rather than with one, so any non-zero value reads as
        // supported.
        mSupportMdPush = in.readByte() != 0;
        mSupportOdPush = in.readByte() != 0;
        mSupportIdPush = in.readByte() != 0;
        mSupportPeopleDetPush = in.readByte() != 0;
        mSupportLineCrossingDetPush = in.readByte() != 0;
    }

    public boolean isSupportIdPush() {
        return mSupportIdPush;
    }

    public boolean isSupportLineCrossingDetPush() {
        return mSupportLineCrossingDetPush;
    }

    public boolean isSupportMdPush() {
        return mSupportMdPush;
    }

    public boolean isSupportOdPush() {
        return mSupportOdPush;
    }

    public boolean isSupportPeopleDetPush() {
        return mSupportPeopleDetPush;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, one byte per flag in the same order.
        dest.writeByte((byte) (mSupportMdPush ? 1 : 0));
        dest.writeByte((byte) (mSupportOdPush ? 1 : 0));
        dest.writeByte((byte) (mSupportIdPush ? 1 : 0));
        dest.writeByte((byte) (mSupportPeopleDetPush ? 1 : 0));
        dest.writeByte((byte) (mSupportLineCrossingDetPush ? 1 : 0));
    }

}
