// Stand-in for the camera SDK's A/V frame queue (native ring buffer): frames held in a Java queue.
package com.jaltatia.media.common;

import com.jaltatia.media.jni.TPAVFrame;

import java.util.ArrayDeque;

public class TPAVFrameQueue {
    private static final int CAPACITY = 64;
    private final ArrayDeque<TPAVFrame> frames = new ArrayDeque<>();
    private TPAVFrame pending;

    /** The slot for the next frame, or null when the queue is full. */
    public synchronized TPAVFrame appendPos(int index) {
        if (frames.size() >= CAPACITY) {
            return null;
        }
        if (pending == null) {
            pending = new TPAVFrame();
        }
        return pending;
    }

    public synchronized void append() {
        if (pending != null) {
            frames.add(pending);
            pending = null;
        }
    }

    public synchronized void notifyConsumer() {
        notifyAll();
    }

    public synchronized TPAVFrame poll() {
        return frames.poll();
    }
}
