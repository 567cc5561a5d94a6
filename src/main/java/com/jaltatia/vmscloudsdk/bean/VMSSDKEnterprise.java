/*
 * Holds one enterprise's ID, code, name, root project ID and name, picture URL, and whether the
 * current user owns it. All of these are fixed at construction and exposed through getters. It
 * crosses processes as a Parcelable of six strings followed by one ownership byte.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 企业信息
 */
public class VMSSDKEnterprise implements Parcelable {
    private String mEnterpriseId, mEnterpriseCode, mEnterpriseName,
        mRootProjectId, mRootProjectName, mPictureUrl;
    /**
     * In the parcel this flag is 1 for true and 0 for false.
     */
    private boolean mIsOwner;

    public VMSSDKEnterprise(String enterpriseId, String enterpriseCode,
                            String enterpriseName, String rootProjId,
                            String rootProjectName, String pictureURL, boolean isOwner){
        mEnterpriseId = enterpriseId;
        mEnterpriseCode = enterpriseCode;
        mEnterpriseName = enterpriseName;
        mRootProjectId = rootProjId;
        mRootProjectName = rootProjectName;
        mPictureUrl = pictureURL;
        mIsOwner = isOwner;
    }

    public String getEnterpriseId() {
        return mEnterpriseId;
    }

    public String getEnterpriseCode() {
        return mEnterpriseCode;
    }

    public String getEnterpriseName() {
        return mEnterpriseName;
    }

    public String getRootProjectId() {
        return mRootProjectId;
    }

    public String getRootProjectName() {
        return mRootProjectName;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    /**
     * Returns the ownership flag as it was given to the constructor or read from the parcel.
     */
    public boolean isIsOwner() {
        return mIsOwner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEnterpriseId);
        dest.writeString(this.mEnterpriseCode);
        dest.writeString(this.mEnterpriseName);
        dest.writeString(this.mRootProjectId);
        dest.writeString(this.mRootProjectName);
        dest.writeString(this.mPictureUrl);
        dest.writeByte(mIsOwner ? (byte) 1 : (byte) 0);
    }

    /**
     * Public, unlike the protected Parcel constructors of the other beans here, so callers can
     * build one from a parcel positioned at its start. Reads must follow writeToParcel's order.
     */
    public VMSSDKEnterprise(Parcel in) {
        this.mEnterpriseId = in.readString();
        this.mEnterpriseCode = in.readString();
        this.mEnterpriseName = in.readString();
        this.mRootProjectId = in.readString();
        this.mRootProjectName = in.readString();
        this.mPictureUrl = in.readString();
        // Only a byte equal to 1 gives true. writeToParcel writes only 1 or 0, so its own output
        // round-trips, but other non-zero bytes read as false, unlike the != 0 tests in the other
        // beans.
        this.mIsOwner = in.readByte() == 1;
    }

    public static final Creator<VMSSDKEnterprise> CREATOR = new Creator<VMSSDKEnterprise>() {
        @Override
        public VMSSDKEnterprise createFromParcel(Parcel source) {
            return new VMSSDKEnterprise(source);
        }

        @Override
        public VMSSDKEnterprise[] newArray(int size) {
            return new VMSSDKEnterprise[size];
        }
    };
}
