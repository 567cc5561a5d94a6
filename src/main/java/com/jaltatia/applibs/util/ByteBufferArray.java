/*
 * Implements TPByteArray over one java.nio.ByteBuffer, which can wrap a caller's array, be newly
 * allocated, or come from AppLibs.allocByteBuffer for a native address and size. Every read and
 * write moves the buffer's shared position, and each put returns the number of bytes it wrote.
 * After writing, convertToReadBuffer makes the same object read back what was written. The wrap
 * and allocate constructors keep ByteBuffer's default big-endian order for multi-byte values.
 */
package com.jaltatia.applibs.util;

import com.jaltatia.applibs.AppLibs;

import java.nio.ByteBuffer;

public class ByteBufferArray implements TPByteArray {

    public ByteBufferArray(byte[] source) {
        buffer = ByteBuffer.wrap(source);
    }

    public ByteBufferArray(int allocSize) {
        buffer = ByteBuffer.allocate(allocSize);
    }

    public ByteBufferArray(long ptr, int size) {
        buffer = AppLibs.allocByteBuffer(ptr, size);
    }

    @Override
    public void advance(int length) {
        // Moves the position without reading; ByteBuffer throws if the new position is negative or
        // past the limit.
        buffer.position(buffer.position() + length);
    }

    @Override
    public void convertToReadBuffer() {
        // Sets the limit to the current position and the position to zero, so reading starts at
        // the first byte written and stops at the last.
        buffer.flip();
    }

    @Override
    @Deprecated
    public long curBufferPos() {
        return 0;
    }

    @Override
    public int curPos() {
        return buffer.position();
    }

    @Override
    public void flush() {
        // Resets the position to zero but keeps the limit, so the same data can be read again.
        buffer.rewind();
    }

    @Override
    public byte getByte() {
        return buffer.get();
    }

    @Override
    public ByteBuffer getBytes(ByteBuffer tempBuffer, int length) {
        // Narrows the limit for a moment so that put copies exactly length bytes. For example,
        // position 4 and length 8 copy bytes 4 to 11 and leave the position at 12. The old limit
        // is then restored, and tempBuffer must have length bytes free.
        int oldLimit = buffer.limit();
        buffer.limit(buffer.position() + length);
        tempBuffer.put(buffer);
        buffer.limit(oldLimit);
        return tempBuffer;
    }

    @Override
    public double getDouble() {
        return buffer.getDouble();
    }

    @Override
    public int getInt() {
        return buffer.getInt();
    }

    @Override
    public long getLong() {
        return buffer.getLong();
    }

    @Override
    public String getString() {
        int stringSize = findStringLength(buffer);
        if (stringSize < 0) {
            return null;
        }
        // stringSize already counts the null terminator; one more byte is read
        byte[] strBytes = new byte[stringSize + 1];
        buffer.get(strBytes);
        return new String(strBytes);
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    @Override
    public int length() {
        // Counts the bytes between the position and the limit, while size reports the full
        // capacity.
        return buffer.remaining();
    }

    @Override
    public int putByte(byte value) {
        buffer.put(value);
        return BYTE_SIZE;
    }

    @Override
    public int putBytes(ByteBuffer bytes) {
        int size = bytes.remaining();
        buffer.put(bytes);
        return size;
    }

    @Override
    public int putDouble(double value) {
        buffer.putDouble(value);
        return DOUBLE_SIZE;
    }

    @Override
    public int putInt(int value) {
        buffer.putInt(value);
        return INT_SIZE;
    }

    @Override
    public int putLong(long value) {
        buffer.putLong(value);
        return LONG_SIZE;
    }

    @Override
    public int putString(String value) {
        // Encodes with the platform default charset and writes no zero byte after the text.
        byte[] strBytes = value.getBytes();
        buffer.put(strBytes);
        return strBytes.length;
    }

    @Override
    public void seek(int pos) {
        buffer.position(pos);
    }

    @Override
    public int size() {
        return buffer.capacity();
    }

    @Override
    public int spaceAvailable() {
        // Measured against the capacity, not the limit.
        return buffer.capacity() - buffer.position();
    }

    // Bytes up to and including the next zero byte, or -1 if none; the position is left unchanged
    private static int findStringLength(ByteBuffer buffer) {
        int initialPosition = buffer.position();
        int length = -1;
        while (buffer.hasRemaining()) {
            // For example, bytes 'a', 'b', 0 starting at position 10 stop at position 13, giving
            // 13 - 10 = 3.
            if (buffer.get() == 0) {
                length = buffer.position() - initialPosition;
                break;
            }
        }
        buffer.position(initialPosition);
        return length;
    }

    private final ByteBuffer buffer;

}
