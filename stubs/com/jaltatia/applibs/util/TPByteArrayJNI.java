// Stand-in for the camera SDK's native byte array (TPByteArray over native memory): backed by AppLibs' Java blocks.
package com.jaltatia.applibs.util;

import com.jaltatia.applibs.AppLibs;

import java.nio.ByteBuffer;

public class TPByteArrayJNI extends ByteBufferArray {

    private final long mPointer;

    public TPByteArrayJNI(int size) {
        this(AppLibs.alloc(size), size);
    }

    public TPByteArrayJNI(long pointer, int size) {
        super(pointer, size);
        mPointer = pointer;
    }

    public long getBufferPointer() {
        return mPointer;
    }

    /** Copies length bytes from the current position into the block at pointer. */
    public void getObject(long pointer, int length) {
        ByteBuffer target = AppLibs.allocByteBuffer(pointer, length);
        ByteBuffer bytes = ByteBuffer.allocate(length);
        getBytes(bytes, length);
        bytes.flip();
        target.put(bytes);
    }
}
