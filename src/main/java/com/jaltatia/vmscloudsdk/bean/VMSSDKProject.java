/*
 * Represents one node of a project tree: an id, a parent id, a name, an order, a level, a
 * has-children flag, an editable flag and a creation time. Equality and hashing use only the id,
 * so instances can act as set members or map keys keyed by project. As a Parcelable, writeToParcel
 * and the protected Parcel constructor move all eight fields in one fixed order, and CREATOR
 * rebuilds instances from it.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKProject implements Parcelable {
    private int mOrder;
    private int mLevel;
    private boolean mHasChildren;
    private String mID;
    private String mName;
    private String mParentID;
    private boolean mEditable;
    private long mCreateTime;

    /**
     * Arguments come in id, parentId, name order, which differs from both the field order and the
     * parcel order.
     */
    public VMSSDKProject(String id, String parentId, String name, int order, int level, boolean hasChildren, boolean editbale, long createTime){
        this.mOrder = order;
        this.mLevel = level;
        this.mHasChildren = hasChildren;
        this.mID = id;
        this.mParentID = parentId;
        this.mName = name;
        this.mCreateTime = createTime;
        this.mEditable = editbale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        VMSSDKProject project = (VMSSDKProject)obj;
        return (this.mID.equals(project.getID()));
    }

    @Override
    public int hashCode() {
        return this.mID.hashCode();
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public String getID() {
        return mID;
    }

    public int getLevel() {
        return mLevel;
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

    public boolean isEditable() {
        return mEditable;
    }

    public boolean isHasChildren() {
        return mHasChildren;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (order, level, hasChildren, id, name, parentId, editable, createTime) is the
        // contract the Parcel constructor reads back by position.
        dest.writeInt(this.mOrder);
        dest.writeInt(this.mLevel);
        dest.writeByte((byte)(this.mHasChildren ? 1 : 0));
        dest.writeString(this.mID);
        dest.writeString(this.mName);
        dest.writeString(this.mParentID);
        dest.writeByte((byte)(this.mEditable ? 1 : 0));
        dest.writeLong(this.mCreateTime);
    }

    protected VMSSDKProject(Parcel in) {
        this.mOrder = in.readInt();
        this.mLevel = in.readInt();
        this.mHasChildren = in.readByte() != 0;
        this.mID = in.readString();
        this.mName = in.readString();
        this.mParentID = in.readString();
        this.mEditable = in.readByte() != 0;
        this.mCreateTime = in.readLong();
    }

    public static final Creator<VMSSDKProject> CREATOR = new Creator<VMSSDKProject>() {
        @Override
        public VMSSDKProject createFromParcel(Parcel source) {
            return new VMSSDKProject(source);
        }

        @Override
        public VMSSDKProject[] newArray(int size) {
            return new VMSSDKProject[size];
        }
    };
}
