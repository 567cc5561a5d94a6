// Stand-in for the camera SDK's native A/V frame queue handle (not in the project's copy of the SDK): every handle on one pointer shares that queue's frames.
package com.jaltatia.media.jni;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class JNITPAVFrameQueue extends com.jaltatia.media.common.TPAVFrameQueue {
    /** The "native" queues, by pointer. */
    private static final Map<Long, ArrayDeque<TPAVFrame>> QUEUES = new HashMap<>();

    private final long mPointer;

    public JNITPAVFrameQueue(long pointer) {
        super(framesAt(pointer));
        mPointer = pointer;
    }

    private static synchronized ArrayDeque<TPAVFrame> framesAt(long pointer) {
        ArrayDeque<TPAVFrame> frames = QUEUES.get(pointer);
        if (frames == null) {
            frames = new ArrayDeque<>();
            QUEUES.put(pointer, frames);
        }
        return frames;
    }

    private long mCondMutex;

    public void setCondMutex(long condMutex) {
        mCondMutex = condMutex;
    }

    public long getPointer() {
        return mPointer;
    }
}
