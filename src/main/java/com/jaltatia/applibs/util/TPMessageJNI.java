/*
 * Gives Java a view of a native message, and reads and writes all of its fields through native
 * methods. An instance either owns its native object, created by the no-argument constructor and
 * freed in finalize, or is attached to an existing pointer, which finalize leaves alone. Only the
 * payload wrapper is built in Java, once, on the first call to array(). The static block loads the
 * libraries and runs nativeSetup before any instance can be created.
 */
package com.jaltatia.applibs.util;

import com.jaltatia.foundation.Logger;

public class TPMessageJNI implements TPMessage {

    private final static String TAG = TPMessageJNI.class.getSimpleName();

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("AppLibs");
        Logger.log(TAG, "nativeSetup");
        nativeSetup();
    }

    public TPMessageJNI() {
        mJniPointer = nativeConstruct();
        mIsAttached = false;
    }

    public TPMessageJNI(long jniPointer) {
        mJniPointer = jniPointer;
        mIsAttached = true;
    }

    @Override
    public TPByteArray array() {
        // Uses double-checked creation. The outer check avoids locking after the first call, and
        // the inner check stops two threads from each building a wrapper.
        if (mByteArray == null) {
            synchronized (this) {
                if (mByteArray == null) {
                    mByteArray = new TPByteArrayJNI(nativeGetBufferPointer(), nativeGetBufferSize());
                }
            }
        }
        return mByteArray;
    }

    @Override
    public TPMessage copyFrom(TPMessage other) {
        // The cast means any other TPMessage implementation throws ClassCastException; the native
        // call receives only the other message's pointer.
        return nativeCopyFrom(((TPMessageJNI) other).getJniPointer());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Only owned objects are finalized, so an attached wrapper never frees native memory
            // it did not create.
            if (!mIsAttached) {
                nativeFinalize();
            }
        } finally {
            super.finalize();
        }
    }

    public long getJniPointer() {
        return mJniPointer;
    }

    @Override
    public String toString() {
        return "TPMessageJNI{" +
                "id = " + getID() +
                ", seqNum = " + getSeqNum() +
                ", param0 = " + getParam0() +
                ", param1 = " + getParam1() +
                ", paramL = " + getParamL() +
                "}";
    }

    private final long mJniPointer;
    private final boolean mIsAttached;
    private TPByteArray mByteArray;

    private native TPMessage nativeCopyFrom(long jniPointer);
    private native long nativeConstruct();
    private native void nativeFinalize();
    private native long nativeGetBufferPointer();
    private native int nativeGetBufferSize();
    private static native void nativeSetup();

    @Override
    public native int getDataLength();

    @Override
    public native int getID();

    @Override
    public native int getParam0();

    @Override
    public native int getParam1();

    @Override
    public native long getParamL();

    @Override
    public native int getSeqNum();

    @Override
    public native TPMessage setDataLength(int dataLength);

    @Override
    public native TPMessage setID(int id);

    @Override
    public native TPMessage setParam0(int param);

    @Override
    public native TPMessage setParam1(int param);

    @Override
    public native TPMessage setParamL(long param);

    @Override
    public native TPMessage setSeqNum(int seqNum);

}
