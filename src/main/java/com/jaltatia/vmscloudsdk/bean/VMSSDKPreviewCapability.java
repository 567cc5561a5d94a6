/*
 * Describes what a device supports for encryption, push, playback, preview, download type, extra
 * streams and version lists, and carries that across Android components as a Parcelable. Playback
 * and preview are stored as ints but read as booleans. The extra-stream array travels with its
 * count, and the Parcel constructor uses that count to decide whether an array follows. The three
 * version lists are written and read as string lists in a fixed order.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VMSSDKPreviewCapability implements Parcelable {
    private boolean mMediaEncrypt;
    private boolean mAuthEncrypt;
    private boolean mMsgPush;
    /**
     * mPlayback and mPreview keep the raw int, while isPlayback and isPreview report only whether
     * it is nonzero.
     */
    private int mPlayback;
    private int mPreview;
    private int mDownloadType;
    /**
     * mExStreams and mExStreamNum are set independently by the constructor, but the parcel format
     * ties them together: the array is written only when both a non-null array and a nonzero count
     * are present.
     */
    private int[] mExStreams;
    private int mExStreamNum;
    private ArrayList<String> mStreamSupportVersionList;
    private ArrayList<String> mRelaySupportVersionList;
    private ArrayList<String> mP2PSupportVersionList;

    public VMSSDKPreviewCapability(boolean mediaEncrypt, boolean authEncrypt, boolean msgPush, int playback, int preview, int downloadType, int[] exStreams, int exStreamNum, ArrayList<String> streamSupportVersionList, ArrayList<String> relaySupportVersionList, ArrayList<String> p2PSupportVersionList) {
        mMediaEncrypt = mediaEncrypt;
        mAuthEncrypt = authEncrypt;
        mMsgPush = msgPush;
        mPlayback = playback;
        mPreview = preview;
        mDownloadType = downloadType;
        mExStreams = exStreams;
        mExStreamNum = exStreamNum;
        mStreamSupportVersionList = streamSupportVersionList;
        mRelaySupportVersionList = relaySupportVersionList;
        mP2PSupportVersionList = p2PSupportVersionList;
    }

    public int getDownloadType() {
        return mDownloadType;
    }

    public ArrayList<String> getP2PSupportVersionList() {
        return mP2PSupportVersionList;
    }

    public ArrayList<String> getRelaySupportVersionList() {
        return mRelaySupportVersionList;
    }

    public ArrayList<String> getStreamSupportVersionList() {
        return mStreamSupportVersionList;
    }

    public boolean isAuthEncrypt() {
        return mAuthEncrypt;
    }

    public boolean isMediaEncrypt() {
        return mMediaEncrypt;
    }

    public boolean isMsgPush() {
        return mMsgPush;
    }

    public boolean isPlayback() {
        // For example, mPlayback 2 gives true and mPlayback 0 gives false.
        return mPlayback != 0;
    }

    public boolean isPreview() {
        return mPreview != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mMediaEncrypt ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAuthEncrypt ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mMsgPush ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mPlayback);
        dest.writeInt(this.mPreview);
        dest.writeInt(this.mDownloadType);
        // Writing the count before the array lets the reader know whether an array follows;
        // writeIntArray also writes its own length, so the count is used only as a presence
        // marker.
        if (this.mExStreams != null && this.mExStreamNum != 0) {
            dest.writeInt(this.mExStreamNum);
            dest.writeIntArray(this.mExStreams);
        } else {
            // With a null array or a zero count, only a 0 is written, and after reading,
            // mExStreamNum is 0 and mExStreams is null. For example, a null array with count 3
            // comes back as count 0.
            dest.writeInt(0);
        }
        // writeStringList records a null list as a length of -1, which createStringArrayList turns
        // back into null, so null lists stay null.
        dest.writeStringList(this.mStreamSupportVersionList);
        dest.writeStringList(this.mRelaySupportVersionList);
        dest.writeStringList(this.mP2PSupportVersionList);
    }

    protected VMSSDKPreviewCapability(Parcel in) {
        this.mMediaEncrypt = in.readByte() != 0;
        this.mAuthEncrypt = in.readByte() != 0;
        this.mMsgPush = in.readByte() != 0;
        this.mPlayback = in.readInt();
        this.mPreview = in.readInt();
        this.mDownloadType = in.readInt();
        this.mExStreamNum = in.readInt();
        // This check is what keeps the stream aligned: on a count of 0 no array was written, so
        // calling createIntArray would consume the bytes of the first version list.
        if (0 != this.mExStreamNum) {
            this.mExStreams = in.createIntArray();
        }
        this.mStreamSupportVersionList = in.createStringArrayList();
        this.mRelaySupportVersionList = in.createStringArrayList();
        this.mP2PSupportVersionList = in.createStringArrayList();
    }

    public static final Creator<VMSSDKPreviewCapability> CREATOR = new Creator<VMSSDKPreviewCapability>() {
        @Override
        public VMSSDKPreviewCapability createFromParcel(Parcel source) {
            return new VMSSDKPreviewCapability(source);
        }

        @Override
        public VMSSDKPreviewCapability[] newArray(int size) {
            return new VMSSDKPreviewCapability[size];
        }
    };
}
