/*
 * Holds one line-crossing detection region and carries it between Android components as a
 * Parcelable. The region is made of two endpoints, a sensitivity and direction value, pan, tilt
 * and zoom position strings, and flags for people and vehicle detection. The public constructor
 * derives mWidth and mHeight from the endpoints. The Parcel constructor, reached through CREATOR,
 * restores every field, the derived ones included, in the order writeToParcel writes them. Getters
 * and setters read and replace single fields.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKLineCrossingRegionInfo implements Parcelable {
    /**
     * The initial 0 is always overwritten, because both constructors assign mId.
     */
    private int mId = 0;
    private int mPt1_x;
    private int mPt1_y;
    private int mPt2_x;
    private int mPt2_y;
    /**
     * mWidth and mHeight have getters but no setters, so their values come only from the public
     * constructor or from a parcel.
     */
    private int mWidth;
    private int mHeight;
    private int mSensity;
    private int mDirection;
    private String mPositionPan;
    private String mPositionTilt;
    private String mPositionZoom;
    private boolean mPeopleEnabled;
    private boolean mVehicleEnabled;

    public VMSSDKLineCrossingRegionInfo(int id, int pt1_x, int pt1_y, int pt2_x, int pt2_y, int sensity, int direction, String positionPan, String positionTilt, String positionZoom, boolean peopleEnabled, boolean vehicleEnabled) {
        mId = id;
        mPt1_x = pt1_x;
        mPt1_y = pt1_y;
        mPt2_x = pt2_x;
        mPt2_y = pt2_y;
        // Math.abs makes the size independent of which endpoint comes first: pt1 (100, 40) and pt2
        // (30, 90) give mWidth 70 and mHeight 50, the same as with the points swapped.
        mWidth = Math.abs(pt2_x - pt1_x);
        mHeight = Math.abs(pt2_y - pt1_y);
        mSensity = sensity;
        mDirection = direction;
        mPositionPan =positionPan;
        mPositionTilt = positionTilt;
        mPositionZoom = positionZoom;
        mPeopleEnabled = peopleEnabled;
        mVehicleEnabled = vehicleEnabled;
    }

    public int getmDirection() {
        return mDirection;
    }

    public int getmHeight() {
        return mHeight;
    }

    public int getmId() {
        return mId;
    }

    public String getmPositionPan() {
        return mPositionPan;
    }

    public String getmPositionTilt() {
        return mPositionTilt;
    }

    public String getmPositionZoom() {
        return mPositionZoom;
    }

    public int getmPt1_x() {
        return mPt1_x;
    }

    public int getmPt1_y() {
        return mPt1_y;
    }

    public int getmPt2_x() {
        return mPt2_x;
    }

    public int getmPt2_y() {
        return mPt2_y;
    }

    public int getmSensity() {
        return mSensity;
    }

    public int getmWidth() {
        return mWidth;
    }

    public boolean ismPeopleEnabled() {
        return mPeopleEnabled;
    }

    public boolean ismVehicleEnabled() {
        return mVehicleEnabled;
    }

    public void setmDirection(int mDirection) {
        this.mDirection = mDirection;
    }

    public void setmPeopleEnabled(boolean mPeopleEnabled) {
        this.mPeopleEnabled = mPeopleEnabled;
    }

    public void setmPositionPan(String mPositionPan) {
        this.mPositionPan = mPositionPan;
    }

    public void setmPositionTilt(String mPositionTilt) {
        this.mPositionTilt = mPositionTilt;
    }

    public void setmPositionZoom(String mPositionZoom) {
        this.mPositionZoom = mPositionZoom;
    }

    public void setmPt1_x(int mPt1_x) {
        this.mPt1_x = mPt1_x;
    }

    public void setmPt1_y(int mPt1_y) {
        this.mPt1_y = mPt1_y;
    }

    public void setmPt2_x(int mPt2_x) {
        this.mPt2_x = mPt2_x;
    }

    public void setmPt2_y(int mPt2_y) {
        this.mPt2_y = mPt2_y;
    }

    public void setmSensity(int mSensity) {
        this.mSensity = mSensity;
    }

    public void setmVehicleEnabled(boolean mVehicleEnabled) {
        this.mVehicleEnabled = mVehicleEnabled;
    }

    /**
     * Returns 0 because no field holds a file descriptor that would need to be flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeInt(this.mPt1_x);
        dest.writeInt(this.mPt1_y);
        dest.writeInt(this.mPt2_x);
        dest.writeInt(this.mPt2_y);
        dest.writeInt(this.mWidth);
        dest.writeInt(this.mHeight);
        dest.writeInt(this.mSensity);
        dest.writeInt(this.mDirection);
        // writeString accepts null, and readString gives null back, so an unset position survives
        // the round trip as null.
        dest.writeString(this.mPositionPan);
        dest.writeString(this.mPositionTilt);
        dest.writeString(this.mPositionZoom);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (this.mPeopleEnabled ? 1 : 0));
        dest.writeByte((byte) (this.mVehicleEnabled ? 1 : 0));
    }

    /**
     * Mirrors writeToParcel field for field, and mId is among the fields read. Any change to
     * one method must be made to the other.
     */
    public VMSSDKLineCrossingRegionInfo(Parcel in) {
        this.mId = in.readInt();
        this.mPt1_x = in.readInt();
        this.mPt1_y = in.readInt();
        this.mPt2_x = in.readInt();
        this.mPt2_y = in.readInt();
        this.mWidth = in.readInt();
        this.mHeight = in.readInt();
        this.mSensity = in.readInt();
        this.mDirection = in.readInt();
        this.mPositionPan = in.readString();
        this.mPositionTilt = in.readString();
        this.mPositionZoom = in.readString();
        this.mPeopleEnabled = in.readByte() != 0;
        this.mVehicleEnabled = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<VMSSDKLineCrossingRegionInfo> CREATOR = new Creator<VMSSDKLineCrossingRegionInfo>() {
        @Override
        public VMSSDKLineCrossingRegionInfo createFromParcel(Parcel source) {
            return new VMSSDKLineCrossingRegionInfo(source);
        }

        @Override
        public VMSSDKLineCrossingRegionInfo[] newArray(int size) {
            return new VMSSDKLineCrossingRegionInfo[size];
        }
    };
}
