// Stand-in for the camera SDK's native A/V frame (not in the project's copy of the SDK): the fields live in Java only.
package com.jaltatia.media.jni;

import java.nio.ByteBuffer;

public class TPAVFrame {
    public ByteBuffer audioStream = ByteBuffer.allocateDirect(8192);
    public int samplingFrequency;
    public int numberOfBits;
    public int numberOfChannels;
    public int numberSamples;
    public int linesize;
    public long time;
    public int timeScale;
    public int ptsTimeScale;
    public int format;
    public int width;
    public int height;

    /** The native frame is this object; nothing to copy. */
    public void syncToNative() {
    }

    public void syncFromNative() {
    }

    /** No native frame stands behind this one. */
    public long getNativeAVFramePointer() {
        return 0;
    }
}
