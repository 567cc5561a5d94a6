/*
 * Holds one recorded-video search hit: its start and end times, its size, its video type codes and
 * the source it came from. All values are fixed by the constructor and exposed only through
 * getters; the class is not Parcelable.
 */
package com.jaltatia.vmscloudsdk.bean;

public class VMSSDKSearchVideoResult {
    private long mStartTime;
    private long mEndTime;
    private long mSize;
    /**
     * The array is stored and returned by reference, so changes made through getVideoType are
     * visible to every holder of this object.
     */
    private int[] mVideoType;
    private int mSourceType;
    private String mSourceName;
    private String mSourceID;

    public VMSSDKSearchVideoResult(long startTime, long endTime, long size, int[] videoType, int sourceType, String sourceName, String sourceID){
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mSize = size;
        this.mVideoType = videoType;
        this.mSourceType = sourceType;
        this.mSourceName = sourceName;
        this.mSourceID = sourceID;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public long getSize() {
        return mSize;
    }

    public String getSourceID() {
        return mSourceID;
    }

    public String getSourceName() {
        return mSourceName;
    }

    public int getSourceType() {
        return mSourceType;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public int[] getVideoType() {
        return mVideoType;
    }
}
