// Stand-in for the camera SDK's native AppLibs memory helper: "native" blocks are Java buffers addressed by handle.
package com.jaltatia.applibs;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class AppLibs {

    private static final Map<Long, ByteBuffer> BLOCKS = new HashMap<>();
    private static long nextPointer = 0x1000;

    /** A new block of size bytes; returns its handle. */
    public static synchronized long alloc(int size) {
        long pointer = nextPointer;
        nextPointer += Math.max(size, 1) + 16;
        BLOCKS.put(pointer, ByteBuffer.allocate(size));
        return pointer;
    }

    /** A view of size bytes of the block at ptr (a new block when ptr is unknown). */
    public static synchronized ByteBuffer allocByteBuffer(long ptr, int size) {
        ByteBuffer block = BLOCKS.get(ptr);
        if (block == null) {
            block = ByteBuffer.allocate(size);
            BLOCKS.put(ptr, block);
        }
        ByteBuffer view = block.duplicate();
        view.clear();
        view.limit(Math.min(size, block.capacity()));
        return view.slice();
    }
}
