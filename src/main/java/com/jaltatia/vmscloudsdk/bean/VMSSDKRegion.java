/*
 * Represents one node of a region tree inside a project, along with the media server assigned to
 * it by id, name and IP string. All fields are set once by the constructor and only read
 * afterwards. As a Parcelable, writeToParcel and the protected Parcel constructor move the ten
 * fields in one fixed order, and CREATOR is how Android rebuilds instances.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKRegion implements Parcelable {
    private String mID;
    private String mParentID;
    private String mName;
    private String mProjectID;
    private int mOrder;
    private int mLevel;
    private boolean mHasChildren;
    private int mMediaServerID;
    private String mMediaServerName;
    private String mMediaServerIP;

    /**
     * Parameters map one to one onto the fields in declaration order; mediaServerIp is stored as
     * given, with no parsing.
     */
    public VMSSDKRegion(String id, String parentId, String name, String projectId, int order, int level, boolean hasChildren, int mediaServerID, String mediaServerName, String mediaServerIp){
        this.mID = id;
        this.mParentID = parentId;
        this.mName = name;
        this.mProjectID = projectId;
        this.mOrder = order;
        this.mLevel = level;
        this.mHasChildren = hasChildren;
        this.mMediaServerID = mediaServerID;
        this.mMediaServerName = mediaServerName;
        this.mMediaServerIP = mediaServerIp;
    }

    public String getID() {
        return mID;
    }

    public int getLevel() {
        return mLevel;
    }

    public int getMediaServerID() {
        return mMediaServerID;
    }

    public String getMediaServerIP() {
        return mMediaServerIP;
    }

    public String getMediaServerName() {
        return mMediaServerName;
    }

    public String getName() {
        return mName;
    }

    public int getOrder() {
        return mOrder;
    }

    public String getParentID() {
        return mParentID;
    }

    public String getProjectID() {
        return mProjectID;
    }

    /**
     * Returns the flag as passed in or read from a parcel; nothing here checks that child regions
     * actually exist.
     */
    public boolean hasChildren(){
        return mHasChildren;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings, then order, level, the has-children byte, the media server id and two more
        // strings; the Parcel constructor must read them in exactly this sequence.
        dest.writeString(this.mID);
        dest.writeString(this.mParentID);
        dest.writeString(this.mName);
        dest.writeString(this.mProjectID);
        dest.writeInt(this.mOrder);
        dest.writeInt(this.mLevel);
        // The flag is encoded as 1 or 0, and the reader maps any nonzero byte back to true.
        dest.writeByte((byte)(this.mHasChildren ? 1 : 0));
        dest.writeInt(this.mMediaServerID);
        dest.writeString(this.mMediaServerName);
        dest.writeString(this.mMediaServerIP);
    }

    protected VMSSDKRegion(Parcel in) {
        this.mID = in.readString();
        this.mParentID = in.readString();
        this.mName = in.readString();
        this.mProjectID = in.readString();
        this.mOrder = in.readInt();
        this.mLevel = in.readInt();
        this.mHasChildren = in.readByte() != 0;
        this.mMediaServerID = in.readInt();
        this.mMediaServerName = in.readString();
        this.mMediaServerIP = in.readString();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<VMSSDKRegion> CREATOR = new Creator<VMSSDKRegion>() {
        @Override
        public VMSSDKRegion createFromParcel(Parcel source) {
            return new VMSSDKRegion(source);
        }

        @Override
        public VMSSDKRegion[] newArray(int size) {
            return new VMSSDKRegion[size];
        }
    };
}
