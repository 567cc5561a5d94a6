package com.jaltatia.media.rendercomponent;

import android.content.Context;
import android.os.Looper;
import android.util.SparseArray;

import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.applibs.util.TPCondMutexJNI;
import com.jaltatia.applibs.util.TPMessage;
import com.jaltatia.applibs.util.TPMessageJNI;
import com.jaltatia.applibs.util.TPMessageQueue;
import com.jaltatia.foundation.Logger;
import com.jaltatia.media.common.SnapshotInfo;
import com.jaltatia.media.common.SyncInfo;
import com.jaltatia.media.common.TPTextureVideoView;

/**
 * Owns one render thread that reads messages from the render engine and player engine queues and
 * drives one RenderProgram per program id, replying on the matching outgoing queues.
 */
public class RenderComponent extends Thread {
    private final Context mContextForView;
    private long mNativePointer;
    private final TPMessageQueue mMsgQueueFromRE;
    private final TPMessageQueue mMsgQueueToRE;
    public static final String TAG;
    private final TPMessageQueue mMsgQueueFromPE;
    private final SparseArray<RenderProgram> mRenderPrograms;
    private final TPMessageQueue mMsgQueueToPE;
    private final OnProgramChangeListener mProgramChangeListener;
    private final TPCondMutexJNI mCondMutex4Data;
    private final TPCondMutexJNI mCondMutex4Display;
    private final SparseArray<TPByteArrayJNI> mByteArray4DisplayInfo;
    private static final int TPPLAYER_MAX_PROGRAMS = 64;
    private static int mRenderComponentSeqNum;
    private int mMySeqNum;

    static {
        // The shared C++ runtime and the codec libraries load before TPMediaKit, which links
        // against them.
        System.loadLibrary("c++_shared");
        System.loadLibrary("avutil");
        System.loadLibrary("avcodec");
        System.loadLibrary("swscale");
        System.loadLibrary("swresample");
        System.loadLibrary("TPMediaKit");
        TAG = RenderComponent.class.getSimpleName();
        RenderComponent.mRenderComponentSeqNum = 0;
    }

    public RenderComponent(final TPMessageQueue mMsgQueueFromRE, final TPMessageQueue mMsgQueueToRE,
                           final TPMessageQueue mMsgQueueFromPE, final TPMessageQueue mMsgQueueToPE,
                           final OnProgramChangeListener mProgramChangeListener, final Context mContextForView) {
        this.mNativePointer = 0L;
        this.mNativePointer = this.constructNative();
        // The sequence number wraps from 10000 back to 1, so it only tells apart instances that
        // are alive at the same time. It is a static counter and is not synchronized.
        if (++RenderComponent.mRenderComponentSeqNum > 10000) {
            RenderComponent.mRenderComponentSeqNum = 1;
        }
        this.mMySeqNum = RenderComponent.mRenderComponentSeqNum;
        Logger.debug(RenderComponent.TAG, "new a RenderComponent, my number is " + this.mMySeqNum + " native is " + this.mNativePointer);
        this.mMsgQueueFromRE = mMsgQueueFromRE;
        this.mMsgQueueToRE = mMsgQueueToRE;
        this.mMsgQueueFromPE = mMsgQueueFromPE;
        this.mMsgQueueToPE = mMsgQueueToPE;
        this.mCondMutex4Data = new TPCondMutexJNI();
        this.mCondMutex4Display = new TPCondMutexJNI();
        // Both incoming queues get the same two condition variables, so a message arriving on
        // either queue can wake the run loop while it waits on data or display.
        mMsgQueueFromRE.setCondMutex(this.mCondMutex4Data.getPointer(), this.mCondMutex4Display.getPointer());
        mMsgQueueFromPE.setCondMutex(this.mCondMutex4Data.getPointer(), this.mCondMutex4Display.getPointer());
        this.mProgramChangeListener = mProgramChangeListener;
        this.mContextForView = mContextForView;
        this.mRenderPrograms = new SparseArray<>();
        // Sized for the 64 program ids plus the -1 entry that holds display info for all programs.
        this.mByteArray4DisplayInfo = new SparseArray<>(65);
    }

    public static void LogD(final int n, final int n2, final String s) {
        Logger.debug(RenderComponent.TAG, "SeqNum: " + n + ", ProgramId: " + n2 + ", " + s);
    }

    /**
     * Handles one render engine message for program n. Message 15 with param0 0 creates or
     * restarts the program, and param0 2 updates it. Any other message goes only to an active
     * program. A response with ID 16 replaces the reply in tpMessage2.
     */
    private void dispatchMessage(final TPMessage tpMessage, final TPByteArray array, final TPMessage tpMessage2, final int n) {
        final RenderProgram renderProgram = this.mRenderPrograms.get(n);
        if (tpMessage.getID() == 15) {
            if (tpMessage.getParam0() == 0 || tpMessage.getParam0() == 2) {
                LogD(this.mMySeqNum, n, "ProgramInfo param0 = " + tpMessage.getParam0() + ", param1 = " + tpMessage.getParam1());
                // The payload is read in order: video queue pointer, audio queue pointer, then a
                // length-prefixed display-params blob. The caller has already read the leading
                // program id.
                final long long1 = array.getLong();
                final long long2 = array.getLong();
                LogD(this.mMySeqNum, n, "#### video: " + long1 + ", audio = " + long2);
                final int int1 = array.getInt();
                final TPByteArrayJNI tpByteArrayJNI = new TPByteArrayJNI(int1);
                ((TPByteArrayJNI) array).getObject(tpByteArrayJNI.getBufferPointer(), int1);
                RenderProgram value = renderProgram;
                if (tpMessage.getParam0() == 0) {
                    if (renderProgram != null) {
                        value = renderProgram;
                        renderProgram.start(this.mContextForView, long1, long2, this.mMySeqNum, n, tpMessage.getParam1(), tpByteArrayJNI);
                    } else {
                        value = new RenderProgram(this.mContextForView, long1, long2, this.mMySeqNum, n, tpMessage.getParam1(), tpByteArrayJNI, this.mCondMutex4Data, this.mCondMutex4Display);
                        // display info for this program, falling back to the one stored for all programs (-1)
                        TPByteArrayJNI byteArrayJNI4DisplayInfo;
                        if ((byteArrayJNI4DisplayInfo = this.mByteArray4DisplayInfo.get(n)) == null) {
                            byteArrayJNI4DisplayInfo = this.mByteArray4DisplayInfo.get(-1);
                        }
                        if (byteArrayJNI4DisplayInfo != null) {
                            value.setDisplayInfo(byteArrayJNI4DisplayInfo);
                        }
                        this.mRenderPrograms.put(n, value);
                    }
                } else if (tpMessage.getParam0() == 2 && renderProgram != null && renderProgram.isActive()) {
                    renderProgram.execute(tpMessage);
                    value = renderProgram;
                }
                // The listener is told only when a video queue exists. With audio only there is no
                // view to attach.
                if (long1 != 0L) {
                    this.mProgramChangeListener.onProgramAdd(value.getView(), n, this);
                }
            }
        } else if (renderProgram != null && renderProgram.isActive()) {
            final TPMessage execute = renderProgram.execute(tpMessage);
            // For message 27 the render mode sits after the 4-byte program id. Modes 4 and 5
            // deactivate the program after it has run the message.
            if (tpMessage.getID() == 27) {
                array.seek(4);
                final int int2 = array.getInt();
                if (int2 == 4 || int2 == 5) {
                    LogD(this.mMySeqNum, n, "stop a Render Program");
                    renderProgram.stop();
                }
            }
            if (execute.getID() == 16) {
                tpMessage2.copyFrom(execute);
            }
        }
    }

    /**
     * Reports busy while either incoming queue holds a message or any active program still has
     * video work.
     */
    private boolean isIdle() {
        final TPMessageJNI tpMessageJNI = new TPMessageJNI();
        if (this.mMsgQueueFromPE.peek(tpMessageJNI) || this.mMsgQueueFromRE.peek(tpMessageJNI)) {
            return false;
        }
        for (int i = 0; i < this.mRenderPrograms.size(); ++i) {
            final RenderProgram renderProgram = this.mRenderPrograms.valueAt(i);
            if (renderProgram != null && renderProgram.isActive() && !renderProgram.isIdle()) {
                return false;
            }
        }
        return true;
    }

    private boolean isMsgIdle() {
        final TPMessageJNI tpMessageJNI = new TPMessageJNI();
        return !this.mMsgQueueFromPE.peek(tpMessageJNI) && !this.mMsgQueueFromRE.peek(tpMessageJNI);
    }

    /**
     * Releases every program's video output and empties the map. Audio threads are not touched
     * here.
     */
    private void releaseRp() {
        for (int i = 0; i < this.mRenderPrograms.size(); ++i) {
            if (this.mRenderPrograms.valueAt(i) != null) {
                this.mRenderPrograms.valueAt(i).release();
            }
        }
        this.mRenderPrograms.clear();
    }

    /**
     * Frees the native adapter at most once. release() only deinitializes it, so this is where the
     * native object goes away.
     */
    @Override
    protected void finalize() throws Throwable {
        Logger.debug(RenderComponent.TAG, "RenderComponent:" + this.mMySeqNum + " finalize native:" + this.mNativePointer);
        this.finalizeNative(this.mNativePointer);
        this.mNativePointer = 0L;
        super.finalize();
    }

    public TPByteArrayJNI getDisplayParams(final int n) {
        final RenderProgram renderProgram = this.mRenderPrograms.get(n);
        if (renderProgram != null) {
            return renderProgram.getDisplayParams();
        }
        return null;
    }

    public long getRenderAdapter() {
        return this.mNativePointer;
    }

    public SyncInfo onGetSyncInfo(final int n) {
        final RenderProgram renderProgram = this.mRenderPrograms.get(n);
        if (renderProgram == null) {
            return null;
        }
        return renderProgram.getSyncInfo();
    }

    /**
     * Interrupting alone may not wake the thread if it is blocked in condVarWait. Both condition
     * variables are signalled so the loop can see the interrupt and exit. The thread must be dead
     * before native deinit and program release, because it uses both.
     */
    public void release() {
        LogD(this.mMySeqNum, -1, "begin releasing RenderComponent");
        this.interrupt();
        this.mCondMutex4Data.condVarSafeSignal();
        this.mCondMutex4Display.condVarSafeSignal();
        while (this.isAlive()) {
            try {
                Thread.sleep(1L);
            } catch (InterruptedException ex) {
                LogD(this.mMySeqNum, -1, ex + "");
            }
        }
        this.deinitNative(this.mNativePointer);
        this.releaseRp();
        LogD(this.mMySeqNum, -1, "end releasing RenderComponent");
    }

    @Override
    public void run() {
        int n = -1;
        // A Looper is prepared once for this thread, since view and audio objects created here may
        // need one.
        if (Looper.myLooper() == null) {
            Looper.prepare();
            LogD(this.mMySeqNum, -1, "Looper is prepared");
        }
        final TPMessage tpMessage = new TPMessageJNI();
        final TPByteArray array = tpMessage.array();
        final TPMessage tpMessage2 = new TPMessageJNI();
        // This object is created and discarded without being used.
        new TPMessageJNI().array();
        while (!Thread.interrupted()) {
            final boolean received = this.mMsgQueueFromRE.recv(tpMessage);
            if (received) {
                // The reply starts as a copy of the request. Handlers only change the param0
                // status or swap in an ID 16 response.
                tpMessage2.copyFrom(tpMessage);
                // The read position is reset so the first int read is the program id. A negative
                // id is sent to every existing program.
                array.flush();
                final int int1 = array.getInt();
                n = int1;
                LogD(this.mMySeqNum, int1, "receive message from RenderEngine, ID = " + tpMessage.getID());
                if (int1 < 0) {
                    for (int i = 0; i < this.mRenderPrograms.size(); ++i) {
                        this.dispatchMessage(tpMessage, array, tpMessage2, this.mRenderPrograms.keyAt(i));
                    }
                } else {
                    this.dispatchMessage(tpMessage, array, tpMessage2, int1);
                }
            }
            // Each pass gives every active program one step with no message, so rendering goes on
            // without incoming traffic.
            for (int j = 0; j < this.mRenderPrograms.size(); ++j) {
                final int key = this.mRenderPrograms.keyAt(j);
                final RenderProgram renderProgram = this.mRenderPrograms.valueAt(j);
                // valueAt(j) is called here before the null check below, so a null entry would
                // throw at this point.
                if (this.mRenderPrograms.valueAt(j).isActive()) {
                    this.mRenderPrograms.valueAt(j).execute(null);
                }
                if (renderProgram != null) {
                    final SnapshotInfo videoOutSnapshotInfo = renderProgram.getVideoOutSnapshotInfo();
                    // A finished snapshot is reported to the render engine as message 16, param0
                    // 5. The payload is program id, result, then the URI, and its length is the
                    // URI length + 8 for two ints + 1 for the terminator. For example, a 20-char
                    // URI gives 29 bytes.
                    if (videoOutSnapshotInfo != null && videoOutSnapshotInfo.isSnapshotFinish()) {
                        final TPMessageJNI tpMessageJNI = new TPMessageJNI();
                        tpMessageJNI.setID(16);
                        tpMessageJNI.setParam0(5);
                        tpMessageJNI.setParamL(videoOutSnapshotInfo.getSnapshotExtraInfo());
                        tpMessageJNI.setDataLength(videoOutSnapshotInfo.getSnapshotUri().length() + 8 + 1);
                        final TPByteArray array2 = tpMessageJNI.array();
                        array2.seek(0);
                        array2.putInt(key);
                        array2.putInt(videoOutSnapshotInfo.getSnapshotResult());
                        array2.putString(videoOutSnapshotInfo.getSnapshotUri());
                        // Sending retries until it succeeds. An interrupt here is only re-flagged,
                        // so the loop ends after the send, not during it.
                        while (!this.mMsgQueueToRE.send(tpMessageJNI)) {
                            LogD(this.mMySeqNum, j, "send response message to PlayerEngine failed, try again");
                            try {
                                Thread.sleep(1L);
                            } catch (InterruptedException ex) {
                                Thread.currentThread().interrupt();
                            }
                        }
                        videoOutSnapshotInfo.setSnapshotFinish(false);
                    }
                }
            }
            // Every received render engine message gets exactly one reply, sent after the programs
            // have run their steps.
            if (received) {
                while (!this.mMsgQueueToRE.send(tpMessage2)) {
                    LogD(this.mMySeqNum, n, "send response message to RenderEngine failed, try again");
                    try {
                        Thread.sleep(1L);
                    } catch (InterruptedException ex2) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            if (this.mMsgQueueFromPE.recv(tpMessage)) {
                tpMessage2.copyFrom(tpMessage);
                array.flush();
                final int int2 = array.getInt();
                n = int2;
                LogD(this.mMySeqNum, int2, "receive message from PlayerEngine, ID = " + tpMessage.getID());
                // Message 37 stores display info and is answered here. Every other message goes to
                // one program: the first one in the map if the id is negative, else the one with
                // that id.
                if (tpMessage.getID() != 37) {
                    RenderProgram renderProgram2;
                    if (int2 < 0) {
                        // valueAt(0) expects at least one program to exist when a negative id
                        // arrives.
                        renderProgram2 = this.mRenderPrograms.valueAt(0);
                    } else {
                        renderProgram2 = this.mRenderPrograms.get(int2);
                    }
                    if (renderProgram2 != null && renderProgram2.isActive()) {
                        final TPMessage execute2 = renderProgram2.execute(tpMessage);
                        if (tpMessage.getID() == 34 && execute2 != null) {
                            tpMessage2.setParam0(execute2.getParam0());
                        }
                    }
                } else {
                    // display info for a program (or for all programs when the id is negative)
                    final int int3 = array.getInt();
                    final TPByteArrayJNI tpByteArrayJNI = new TPByteArrayJNI(int3);
                    ((TPByteArrayJNI) array).getObject(tpByteArrayJNI.getBufferPointer(), int3);
                    // The blob is kept by program id. Id -1 acts as the fallback used when a
                    // program is created, and storing it does not update programs that already
                    // exist.
                    this.mByteArray4DisplayInfo.put(int2, tpByteArrayJNI);
                    tpMessage2.setParam0(0);
                }
                while (!this.mMsgQueueToPE.send(tpMessage2)) {
                    LogD(this.mMySeqNum, n, "send response message to PlayerEngine failed, try again");
                    try {
                        Thread.sleep(1L);
                    } catch (InterruptedException ex3) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // The thread sleeps on the data condition only while every active program's queue is
            // empty and no message is waiting. Both checks run under the lock, so a signal cannot
            // be lost between the check and the wait.
            this.mCondMutex4Data.condLock();
            boolean b = true;
            for (int k = 0; k < this.mRenderPrograms.size(); ++k) {
                final RenderProgram renderProgram3 = this.mRenderPrograms.valueAt(k);
                if (renderProgram3 != null) {
                    if (renderProgram3.isActive()) {
                        b &= renderProgram3.isQueueIdle();
                    }
                }
            }
            if (b && this.isMsgIdle()) {
                this.mCondMutex4Data.condVarWait();
            }
            this.mCondMutex4Data.condUnlock();
            // When data is pending but every active program is still busy rendering, the thread
            // waits for a display signal instead of spinning.
            if (!b) {
                this.mCondMutex4Display.condLock();
                boolean b2 = true;
                for (int l = 0; l < this.mRenderPrograms.size(); ++l) {
                    final RenderProgram renderProgram4 = this.mRenderPrograms.valueAt(l);
                    if (renderProgram4 != null) {
                        if (renderProgram4.isActive()) {
                            b2 &= renderProgram4.isRenderBusy();
                        }
                    }
                }
                if (b2 && this.isMsgIdle()) {
                    this.mCondMutex4Display.condVarWait();
                }
                this.mCondMutex4Display.condUnlock();
            }
            // This 1 ms pause caps the loop rate. An interrupt is re-flagged so the while
            // condition ends the loop.
            try {
                Thread.sleep(1L);
            } catch (InterruptedException ex4) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void startThread() {
        this.start();
    }

    private native void deinitNative(final long p0);

    private native void finalizeNative(final long p0);

    private native long constructNative();

    public interface OnProgramChangeListener {
        void onProgramAdd(final TPTextureVideoView p0, final int p1, final RenderComponent p2);
    }
}
