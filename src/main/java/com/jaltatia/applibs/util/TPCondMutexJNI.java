/*
 * Gives Java a handle to a native lock paired with a condition variable. The constructor creates
 * the native object, each method forwards the stored pointer to one native call, and finalize
 * frees it. The static block loads the shared C++ runtime and then AppLibs before any native
 * method is called.
 */
package com.jaltatia.applibs.util;

import com.jaltatia.foundation.Logger;

public class TPCondMutexJNI {

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("AppLibs");
        Logger.log(TPCondMutexJNI.class.getSimpleName(), "nativeSetup");
    }

    public TPCondMutexJNI() {
        // The pointer is final and set once here, so every call on this object reaches the same
        // native object.
        mCondMutexPointer = nativeConstruct();
    }

    public void condLock() {
        nativeLock(mCondMutexPointer);
    }

    public void condUnlock() {
        nativeUnlock(mCondMutexPointer);
    }

    public void condVarSafeSignal() {
        nativeCondVarSafeSignal(mCondMutexPointer);
    }

    public void condVarSignal() {
        nativeCondVarSignal(mCondMutexPointer);
    }

    public void condVarTimedWait(long timeoutMs) {
        nativeCondVarTimedWait(mCondMutexPointer, timeoutMs);
    }

    public void condVarWait() {
        nativeCondVarWait(mCondMutexPointer);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            nativeFinalize(mCondMutexPointer);
        } finally {
            super.finalize();
        }
    }

    /**
     * The returned handle stays valid only while this object is reachable, because finalize frees
     * the native object behind it.
     */
    public long getPointer() {
        return mCondMutexPointer;
    }

    private final long mCondMutexPointer;

    private native void nativeCondVarSafeSignal(long jniPointer);
    private native void nativeCondVarSignal(long jniPointer);
    private native void nativeCondVarTimedWait(long jniPointer, long timeoutMs);
    private native void nativeCondVarWait(long jniPointer);
    private native void nativeLock(long jniPointer);
    private native void nativeUnlock(long jniPointer);
    private native long nativeConstruct();
    private native void nativeFinalize(long jniPointer);
}
