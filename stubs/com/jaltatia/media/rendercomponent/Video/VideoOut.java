// Stand-in for the camera SDK's native video output (decoder + GL renderer): owns the view, decodes nothing.
package com.jaltatia.media.rendercomponent.Video;

import android.content.Context;

import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.applibs.util.TPCondMutexJNI;
import com.jaltatia.applibs.util.TPMessage;
import com.jaltatia.media.common.SnapshotInfo;
import com.jaltatia.media.common.SyncInfo;
import com.jaltatia.media.common.TPTextureVideoView;
import com.jaltatia.media.jni.JNITPAVFrameQueue;

/**
 * Keeps the view, display parameters and a stopped flag but decodes and draws nothing: execute
 * answers null, it always reports idle and never busy, and release only marks it stopped.
 */
public class VideoOut {
    private final TPTextureVideoView mView;
    private final SyncInfo mSyncInfo = new SyncInfo(-1L, -1, -1L, -1);
    private final SnapshotInfo mSnapshotInfo = new SnapshotInfo();
    private TPByteArrayJNI mDisplayParams;
    private TPByteArrayJNI mDisplayInfo;
    private boolean mStopped;

    public VideoOut(Context context, JNITPAVFrameQueue queue, int seqNum, int programId, int renderMode, int streamType,
                    TPByteArrayJNI displayParams, TPCondMutexJNI condMutex4Data, TPCondMutexJNI condMutex4Display) {
        mView = new TPTextureVideoView(context);
        mDisplayParams = displayParams;
    }

    public void restart(JNITPAVFrameQueue queue, int renderMode, int streamType, TPByteArrayJNI displayParams) {
        mDisplayParams = displayParams;
        mStopped = false;
    }

    public void setDisplayInfo(TPByteArrayJNI displayInfo) {
        mDisplayInfo = displayInfo;
    }

    public TPMessage execute(TPMessage message) {
        return null;
    }

    public boolean isStopped() {
        return mStopped;
    }

    public TPByteArrayJNI getDisplayParams() {
        return mDisplayParams;
    }

    public SyncInfo getSyncInfo() {
        return mSyncInfo;
    }

    public SnapshotInfo getSnapshotInfo() {
        return mSnapshotInfo;
    }

    public TPTextureVideoView getView() {
        return mView;
    }

    public boolean isIdle() {
        return true;
    }

    public boolean isQueueIdle() {
        return true;
    }

    public boolean isBusy() {
        return false;
    }

    public void release() {
        mStopped = true;
    }
}
