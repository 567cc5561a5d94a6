// Stand-in for the camera SDK's A/V sync record (not in the project's copy of the SDK).
package com.jaltatia.media.common;

/** Last rendered timestamps: video (kind 0) and audio (kind 1). */
public class SyncInfo {
    private long mVideoTimestamp;
    private int mVideoFrameNum;
    private long mAudioTimestamp;
    private int mAudioFrameNum;

    public SyncInfo(long videoTimestamp, int videoFrameNum, long audioTimestamp, int audioFrameNum) {
        mVideoTimestamp = videoTimestamp;
        mVideoFrameNum = videoFrameNum;
        mAudioTimestamp = audioTimestamp;
        mAudioFrameNum = audioFrameNum;
    }

    public void updateAudioInfo(long timestamp, int frameNum) {
        mAudioTimestamp = timestamp;
        mAudioFrameNum = frameNum;
    }

    public void updateVideoInfo(long timestamp, int frameNum) {
        mVideoTimestamp = timestamp;
        mVideoFrameNum = frameNum;
    }

    /** Takes the video (kind 0) or audio (kind 1) half of other. */
    public void updateFromSyncInfo(SyncInfo other, int kind) {
        if (other == null) {
            return;
        }
        if (kind == 0) {
            updateVideoInfo(other.mVideoTimestamp, other.mVideoFrameNum);
        } else {
            updateAudioInfo(other.mAudioTimestamp, other.mAudioFrameNum);
        }
    }
}
