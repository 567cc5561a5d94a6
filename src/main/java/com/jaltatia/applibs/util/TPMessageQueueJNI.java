/*
 * Gives Java a view of a native message queue. Every operation casts its TPMessage to TPMessageJNI
 * and passes that message's native pointer, so native code reads or fills the message in place.
 * The default queue has no send or receive mutex, up to 128 messages and a buffer size of 256.
 * Queues this class constructs are freed in finalize, and queues wrapping an existing pointer are
 * not.
 */
package com.jaltatia.applibs.util;

public class TPMessageQueueJNI implements TPMessageQueue {

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("AppLibs");
        nativeSetup();
    }

    public TPMessageQueueJNI() {
        this(false, false, MAX_MSG_NUM, MSG_BUFFER_SIZE);
    }

    public TPMessageQueueJNI(boolean withSendMutex, boolean withRecvMutex, int maxMsgNum,
                             int msgBufferSize) {
        mJniPointer = nativeConstruct(withSendMutex, withRecvMutex, maxMsgNum, msgBufferSize);
        mIsAttached = false;
    }

    public TPMessageQueueJNI(long jniPointer) {
        mJniPointer = jniPointer;
        mIsAttached = true;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Skipping attached queues keeps this object from freeing a native queue that another
            // owner created.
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
    public boolean peek(TPMessage msg) {
        return nativePeek(((TPMessageJNI) msg).getJniPointer(), false);
    }

    @Override
    public boolean peekForID(int msgID, TPMessage msg, boolean remove) {
        // The native call takes the message pointer first and the id second, unlike the Java
        // parameter order.
        return nativePeekForID(((TPMessageJNI) msg).getJniPointer(), msgID, remove);
    }

    @Override
    public boolean recv(TPMessage msg) {
        // Both recv and peek call nativePeek and differ only in the remove flag: peek leaves the
        // message queued, while recv takes it out.
        return nativePeek(((TPMessageJNI) msg).getJniPointer(), true);
    }

    @Override
    public boolean send(TPMessage msg) {
        return nativeSend(((TPMessageJNI) msg).getJniPointer());
    }

    @Override
    public void setCondMutex(long condPointer, long mutexPointer) {
        nativeSetCondMutex(condPointer, mutexPointer);
    }

    private final long mJniPointer;
    private final boolean mIsAttached;
    private TPMessageJNI mSendMsg;
    private TPMessageJNI mRecvMsg;

    private final static int MAX_MSG_NUM = 128;
    private final static int MSG_BUFFER_SIZE = 256;

    /**
     * Creates one owned message on first use and returns that same instance on every later call.
     */
    private TPMessageJNI getRecvMsg() {
        if (mRecvMsg == null) {
            mRecvMsg = new TPMessageJNI();
        }
        return mRecvMsg;
    }

    private TPMessageJNI getSendMsg() {
        if (mSendMsg == null) {
            mSendMsg = new TPMessageJNI();
        }
        return mSendMsg;
    }

    @Override
    public native boolean send(int msgId, int seqNum, int p0, int p1, long pL);

    private native boolean nativePeek(long msgJniPointer, boolean remove);
    private native boolean nativePeekForID(long msgJniPointer, int msgID, boolean remove);
    private native long nativeConstruct(boolean withSendMutex, boolean withRecvMutex,
                                        int maxMsgNum, int msgBufferSize);
    private native void nativeFinalize();
    private native boolean nativeSend(long msgJniPointer);
    private native void nativeSetCondMutex(long condPointer, long mutexPointer);
    private static native void nativeSetup();

}
