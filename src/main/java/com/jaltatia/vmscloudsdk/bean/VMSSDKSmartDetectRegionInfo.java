/*
 * Holds one smart-detection region in two geometric forms: an origin-plus-size rectangle and four
 * explicit corner points. It also holds per-region sensitivity, threshold, percentage,
 * pan/tilt/zoom strings, and people and vehicle flags. Each public constructor fills one geometric
 * form and derives the other, so both agree at creation. No setter touches the geometry, while the
 * detection parameters and flags have setters. Instances travel as a Parcelable, so writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKSmartDetectRegionInfo implements Parcelable {
    /**
     * Parcel calls createFromParcel when reading typed data, and it goes straight to the Parcel
     * constructor, so any change to the field order there must be made in writeToParcel too.
     */
    public static final Creator<VMSSDKSmartDetectRegionInfo> CREATOR = new Creator<VMSSDKSmartDetectRegionInfo>() {
        @Override
        public VMSSDKSmartDetectRegionInfo createFromParcel(Parcel in) {
            return new VMSSDKSmartDetectRegionInfo(in);
        }

        @Override
        public VMSSDKSmartDetectRegionInfo[] newArray(int size) {
            return new VMSSDKSmartDetectRegionInfo[size];
        }
    };
    private int mXCoor = 0;
    private int mYCoor = 0;
    private int mWidth = 0;
    private int mHeight = 0;
    private int mLeftTopX = 0;
    private int mLeftTopY = 0;
    private int mRightTopX = 0;
    private int mRightTopY = 0;
    private int mRightBottomX = 0;
    private int mRightBottomY = 0;
    private int mLeftBottomX = 0;
    private int mLeftBottomY = 0;
    /**
     * These defaults apply to instances built with the five-argument constructor, which never
     * assigns sensitivity, threshold, percentage, pan/tilt/zoom or the vehicle flag. Sensitivity
     * stays 1, threshold and percentage stay 0, and each position string stays "0.0".
     */
    private int mSensitivity = 1;
    private int mThreshold = 0;
    private int mPercentage = 0;
    private String mPositionPan = "0.0";
    private String mPositionTilt = "0.0";
    private String mPositionZoom = "0.0";
    private boolean mPeopleEnhanceEnabled = false;
    private boolean mVehicleEnabled = false;

    /**
     * Builds the corners from an origin and a size, going clockwise from the left-top point. For
     * origin (10, 20), width 100 and height 50, the corners are (10, 20), (110, 20), (110, 70) and
     * (10, 70).
     */
    public VMSSDKSmartDetectRegionInfo(int mXCoor, int mYCoor, int mWidth, int mHeight,
                                       boolean mPeopleEnhanceEnabled) {
        this.mXCoor = mXCoor;
        this.mYCoor = mYCoor;
        this.mWidth = mWidth;
        this.mHeight = mHeight;
        this.mLeftTopX = mXCoor;
        this.mLeftTopY = mYCoor;
        this.mRightTopX = mWidth + mXCoor;
        this.mRightTopY = mYCoor;
        this.mRightBottomX = mWidth + mXCoor;
        this.mRightBottomY = mHeight + mYCoor;
        this.mLeftBottomX = mXCoor;
        this.mLeftBottomY = mHeight + mYCoor;
        this.mPeopleEnhanceEnabled = mPeopleEnhanceEnabled;
    }

    /**
     * Takes the four corners and the detection parameters, then fills in origin and size from the
     * corners.
     */
    public VMSSDKSmartDetectRegionInfo(int mLeftTopX, int mLeftTopY, int mRightTopX,
                                       int mRightTopY, int mRightBottomX, int mRightBottomY,
                                       int mLeftBottomX, int mLeftBottomY, int mSensitivity,
                                       int mThreshold, int mPercentage, String mPositionPan,
                                       String mPositionTilt, String mPositionZoom,
                                       boolean mPeopleEnhanceEnabled, boolean mVehicleEnabled) {
        this.mLeftTopX = mLeftTopX;
        this.mLeftTopY = mLeftTopY;
        this.mRightTopX = mRightTopX;
        this.mRightTopY = mRightTopY;
        this.mRightBottomX = mRightBottomX;
        this.mRightBottomY = mRightBottomY;
        this.mLeftBottomX = mLeftBottomX;
        this.mLeftBottomY = mLeftBottomY;
        this.mPeopleEnhanceEnabled = mPeopleEnhanceEnabled;

        // Width comes only from the top edge and height only from the left edge, so the
        // right-bottom corner plays no part. Corners (10, 20), (110, 20) and (10, 70) give origin
        // (10, 20), width 100 and height 50.
        mXCoor = mLeftTopX;
        mYCoor = mLeftTopY;
        mWidth = mRightTopX - mLeftTopX;
        mHeight = mLeftBottomY - mLeftTopY;

        this.mSensitivity = mSensitivity;
        this.mThreshold = mThreshold;
        this.mPercentage = mPercentage;
        this.mPositionPan = mPositionPan;
        this.mPositionTilt = mPositionTilt;
        this.mPositionZoom = mPositionZoom;
        this.mVehicleEnabled = mVehicleEnabled;
    }


    /**
     * Restores origin, size, the people flag, corners, sensitivity, threshold, percentage,
     * pan/tilt/zoom and the vehicle flag from a parcel.
     */
    public VMSSDKSmartDetectRegionInfo(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; a boolean comes back from a
        // byte, where any non-zero value means true.
        mXCoor = in.readInt();
        mYCoor = in.readInt();
        mWidth = in.readInt();
        mHeight = in.readInt();
        mPeopleEnhanceEnabled = in.readByte() != 0;
        mLeftTopX = in.readInt();
        mLeftTopY = in.readInt();
        mRightTopX = in.readInt();
        mRightTopY = in.readInt();
        mRightBottomX = in.readInt();
        mRightBottomY = in.readInt();
        mLeftBottomX = in.readInt();
        mLeftBottomY = in.readInt();
        mSensitivity = in.readInt();
        mThreshold = in.readInt();
        mPercentage = in.readInt();
        mPositionPan = in.readString();
        mPositionTilt = in.readString();
        mPositionZoom = in.readString();
        mVehicleEnabled = in.readByte() != 0;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getXCoor() {
        return mXCoor;
    }

    public int getYCoor() {
        return mYCoor;
    }

    /**
     * The same field is also exposed through ismPeopleEnhanceEnabled, and both return the value
     * set by either constructor or by setmPeopleEnhanceEnabled.
     */
    public boolean isPeopleEnhanceEnabled() {
        return mPeopleEnhanceEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is four origin/size ints, the people flag as a byte, eight corner ints, three
        // detection ints, three position strings, then the vehicle flag as a byte. The two flags
        // sit at different points, so adding a field means editing this method and the Parcel
        // constructor at the matching position.
        dest.writeInt(mXCoor);
        dest.writeInt(mYCoor);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeByte((byte) (mPeopleEnhanceEnabled ? 1 : 0));
        dest.writeInt(mLeftTopX);
        dest.writeInt(mLeftTopY);
        dest.writeInt(mRightTopX);
        dest.writeInt(mRightTopY);
        dest.writeInt(mRightBottomX);
        dest.writeInt(mRightBottomY);
        dest.writeInt(mLeftBottomX);
        dest.writeInt(mLeftBottomY);
        dest.writeInt(mSensitivity);
        dest.writeInt(mThreshold);
        dest.writeInt(mPercentage);
        dest.writeString(mPositionPan);
        dest.writeString(mPositionTilt);
        dest.writeString(mPositionZoom);
        dest.writeByte((byte) (mVehicleEnabled ? 1 : 0));
    }

    public int getmLeftBottomX() {
        return mLeftBottomX;
    }

    public int getmLeftBottomY() {
        return mLeftBottomY;
    }

    public int getmLeftTopX() {
        return mLeftTopX;
    }

    public int getmLeftTopY() {
        return mLeftTopY;
    }

    public int getmPercentage() {
        return mPercentage;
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

    public int getmRightBottomX() {
        return mRightBottomX;
    }

    public int getmRightBottomY() {
        return mRightBottomY;
    }

    public int getmRightTopX() {
        return mRightTopX;
    }

    public int getmRightTopY() {
        return mRightTopY;
    }

    public int getmSensitivity() {
        return mSensitivity;
    }

    public int getmThreshold() {
        return mThreshold;
    }

    /**
     * Changing flags or detection parameters after construction leaves the geometry as it was,
     * because no setter touches coordinates or size.
     */
    public void setmPeopleEnhanceEnabled(boolean mPeopleEnhanceEnabled) {
        this.mPeopleEnhanceEnabled = mPeopleEnhanceEnabled;
    }

    public boolean ismPeopleEnhanceEnabled() {
        return mPeopleEnhanceEnabled;
    }

    public void setmPercentage(int mPercentage) {
        this.mPercentage = mPercentage;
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

    public void setmSensitivity(int mSensitivity) {
        this.mSensitivity = mSensitivity;
    }

    public void setmThreshold(int mThreshold) {
        this.mThreshold = mThreshold;
    }

    public boolean ismVehicleEnabled() {
        return mVehicleEnabled;
    }

    public void setmVehicleEnabled(boolean mVehicleEnabled) {
        this.mVehicleEnabled = mVehicleEnabled;
    }
}
