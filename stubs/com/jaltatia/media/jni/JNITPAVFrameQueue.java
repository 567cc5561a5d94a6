// Stand-in for the camera SDK's native A/V frame queue handle: a TPAVFrameQueue (not in the project's copy of the SDK).
package com.jaltatia.media.jni;

public class JNITPAVFrameQueue extends com.jaltatia.media.common.TPAVFrameQueue {
    private final long mPointer;

    public JNITPAVFrameQueue(long pointer) {
        mPointer = pointer;
    }

    private long mCondMutex;

    public void setCondMutex(long condMutex) {
        mCondMutex = condMutex;
    }

    public long getPointer() {
        return mPointer;
    }
}
