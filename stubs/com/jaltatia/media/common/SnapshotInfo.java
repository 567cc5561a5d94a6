// Stand-in for the camera SDK's snapshot record (not in the project's copy of the SDK).
package com.jaltatia.media.common;

/**
 * finish stores uri, result and extra info, then marks the snapshot finished.
 */
public class SnapshotInfo {
    private boolean mSnapshotFinish;
    private long mSnapshotExtraInfo;
    private String mSnapshotUri = "";
    private int mSnapshotResult;

    public boolean isSnapshotFinish() {
        return mSnapshotFinish;
    }

    public void setSnapshotFinish(boolean finish) {
        mSnapshotFinish = finish;
    }

    public long getSnapshotExtraInfo() {
        return mSnapshotExtraInfo;
    }

    public String getSnapshotUri() {
        return mSnapshotUri;
    }

    public int getSnapshotResult() {
        return mSnapshotResult;
    }

    public void finish(String uri, int result, long extraInfo) {
        mSnapshotUri = uri;
        mSnapshotResult = result;
        mSnapshotExtraInfo = extraInfo;
        mSnapshotFinish = true;
    }
}
