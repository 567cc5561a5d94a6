// Stand-in for the camera SDK's A/V frame queue (native ring buffer): frames held in a Java queue.
package com.jaltatia.media.common;

import com.jaltatia.media.jni.TPAVFrame;

import java.util.ArrayDeque;

public class TPAVFrameQueue {
    private static final int CAPACITY = 64;
    private final ArrayDeque<TPAVFrame> frames;
    private TPAVFrame pending;

    public TPAVFrameQueue() {
        this(new ArrayDeque<>());
    }

    /** A handle on frames held elsewhere: the native queue that a JNITPAVFrameQueue points at. */
    protected TPAVFrameQueue(ArrayDeque<TPAVFrame> frames) {
        this.frames = frames;
    }

    /** The slot for the next frame, or null when the queue is full. */
    public TPAVFrame appendPos(int index) {
        synchronized (frames) {
            if (frames.size() >= CAPACITY) {
                return null;
            }
            if (pending == null) {
                pending = new TPAVFrame();
            }
            return pending;
        }
    }

    public void append() {
        synchronized (frames) {
            if (pending != null) {
                frames.add(pending);
                pending = null;
            }
        }
    }

    public void notifyConsumer() {
        synchronized (frames) {
            frames.notifyAll();
        }
    }

    /** The oldest frame, waiting up to timeoutMs for the producer's notifyConsumer; null if none came. */
    public TPAVFrame take(long timeoutMs) throws InterruptedException {
        synchronized (frames) {
            if (frames.isEmpty()) {
                frames.wait(timeoutMs);
            }
            return frames.poll();
        }
    }
}
