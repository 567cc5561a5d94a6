package com.jaltatia.applibs.util;

import java.nio.ByteBuffer;

public interface TPByteArray {

    /**
     * Sizes in bytes: 1, 4, 8 and 8.
     */
    int BYTE_SIZE = Byte.SIZE / Byte.SIZE;
    int INT_SIZE = Integer.SIZE / Byte.SIZE;
    int LONG_SIZE = Long.SIZE / Byte.SIZE;
    int DOUBLE_SIZE = Double.SIZE / Byte.SIZE;

    /**
     * Moves the current position forward by length bytes without reading.
     */
    void advance(int length);

    /**
     * Switches from writing to reading: the limit becomes the written length and the position
     * returns to 0.
     */
    void convertToReadBuffer();

    long curBufferPos();

    int curPos();

    void flush();

    byte getByte();

    ByteBuffer getBytes(ByteBuffer tempBuffer, int length);

    double getDouble();

    int getInt();

    long getLong();

    String getString();

    int length();

    /**
     * @param value byte to put.
     * @return length
     */
    int putByte(byte value);

    /**
     * @param bytes Buffer to move.
     * @return length
     */
    int putBytes(ByteBuffer bytes);

    /**
     * @param value double to put.
     * @return length
     */
    int putDouble(double value);

    /**
     * @param value int to put.
     * @return length
     */
    int putInt(int value);

    /**
     * @param value long to put.
     * @return length
     */
    int putLong(long value);

    /**
     * @param value String to put.
     * @return length
     */
    int putString(String value);

    void seek(int pos);

    int size();

    int spaceAvailable();

}
