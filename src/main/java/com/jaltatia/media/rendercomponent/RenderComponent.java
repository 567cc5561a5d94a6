/*
 * Runs a render thread that carries messages between native message queues and drives one
 * RenderProgram per program id. Each pass of the loop does these steps in order. It takes at most
 * one message from the render-engine queue and dispatches it. It ticks every active program and
 * reports any finished snapshots. It answers the render-engine message, then takes and answers at
 * most one player-engine message. It then sleeps on a shared condition until there is work. Both
 * incoming queues get the two condition mutexes made in the constructor, which are the ones the
 * loop waits on. release() interrupts and signals the thread, waits for it to end, and only then
 * frees native state and the programs.
 */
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

public class RenderComponent extends Thread {
    private final Context mContextForView;
    /**
     * Handle returned by constructNative; exposed through getRenderAdapter, passed to deinitNative
     * in release() and to finalizeNative in finalize(), after which it is zero.
     */
    private long mNativePointer;
    private final TPMessageQueue mMsgQueueFromRE;
    private final TPMessageQueue mMsgQueueToRE;
    public static final String TAG;
    private final TPMessageQueue mMsgQueueFromPE;
    /**
     * Keyed by program id. Entries are added only in dispatchMessage, for message 15 with param0
     * 0, and are removed only all together by releaseRp.
     */
    private final SparseArray<RenderProgram> mRenderPrograms;
    private final TPMessageQueue mMsgQueueToPE;
    private final OnProgramChangeListener mProgramChangeListener;
    private final TPCondMutexJNI mCondMutex4Data;
    private final TPCondMutexJNI mCondMutex4Display;
    /**
     * Display info from player-engine message 37, keyed by the id that came with it. Only the
     * entry for a program's own id, or else the one under -1, is read, and only when that program
     * is first created.
     */
    private final SparseArray<TPByteArrayJNI> mByteArray4DisplayInfo;
    private static final int TPPLAYER_MAX_PROGRAMS = 64;
    /**
     * Shared by all instances and used to number them for logs.
     */
    private static int mRenderComponentSeqNum;
    private int mMySeqNum;

    static {
        // Native libraries are loaded once, when the class is initialized, so constructNative can
        // be called from the first constructor call.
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
        // The native object is made before anything else, so its handle is already in the first
        // log line.
        this.mNativePointer = this.constructNative();
        // The count wraps so numbers stay within 1 to 10000. For example, after 10000 the next
        // instance increments to 10001, which is over the limit, so it gets 1.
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
        // The same two condition mutexes that run() waits on are handed to both incoming queues.
        mMsgQueueFromRE.setCondMutex(this.mCondMutex4Data.getPointer(), this.mCondMutex4Display.getPointer());
        mMsgQueueFromPE.setCondMutex(this.mCondMutex4Data.getPointer(), this.mCondMutex4Display.getPointer());
        this.mProgramChangeListener = mProgramChangeListener;
        this.mContextForView = mContextForView;
        this.mRenderPrograms = new SparseArray<>();
        // Initial capacity is one more than TPPLAYER_MAX_PROGRAMS.
        this.mByteArray4DisplayInfo = new SparseArray<>(65);
    }

    /**
     * Static so that RenderProgram can log with the same seqNum and programId prefix.
     */
    public static void LogD(final int seqNum, final int programId, final String message) {
        Logger.debug(RenderComponent.TAG, "SeqNum: " + seqNum + ", ProgramId: " + programId + ", " + message);
    }

    /**
     * Handles one render engine message for the program with id programId. Message 15 with param0 0
     * creates or restarts the program, and param0 2 updates it. Any other message goes only to an
     * active program. A response with ID 16 is copied into reply.
     */
    private void dispatchMessage(final TPMessage tpMessage, final TPByteArray array, final TPMessage reply, final int programId) {
        final RenderProgram renderProgram = this.mRenderPrograms.get(programId);
        if (tpMessage.getID() == 15) {
            if (tpMessage.getParam0() == 0 || tpMessage.getParam0() == 2) {
                LogD(this.mMySeqNum, programId, "ProgramInfo param0 = " + tpMessage.getParam0() + ", param1 = " + tpMessage.getParam1());
                // The array is already past the 4-byte program id that run() read. What follows is
                // the video queue pointer, the audio queue pointer, then a length-prefixed block
                // of display params.
                final long videoQueuePointer = array.getLong();
                final long audioQueuePointer = array.getLong();
                LogD(this.mMySeqNum, programId, "#### video: " + videoQueuePointer + ", audio = " + audioQueuePointer);
                final int paramsLength = array.getInt();
                // The display params are copied into a new native buffer of exactly paramsLength
                // bytes, which the program then keeps.
                final TPByteArrayJNI displayParams = new TPByteArrayJNI(paramsLength);
                ((TPByteArrayJNI) array).getObject(displayParams.getBufferPointer(), paramsLength);
                RenderProgram program = renderProgram;
                if (tpMessage.getParam0() == 0) {
                    if (renderProgram != null) {
                        program = renderProgram;
                        // A known id is restarted through initAVOut with the new queue pointers.
                        // It keeps the display info it already has.
                        renderProgram.start(this.mContextForView, videoQueuePointer, audioQueuePointer, this.mMySeqNum, programId, tpMessage.getParam1(), displayParams);
                    } else {
                        // New programs get the two shared condition mutexes, so their outputs use
                        // the same conditions this thread sleeps on.
                        program = new RenderProgram(this.mContextForView, videoQueuePointer, audioQueuePointer, this.mMySeqNum, programId, tpMessage.getParam1(), displayParams, this.mCondMutex4Data, this.mCondMutex4Display);
                        // display info for this program, falling back to the one stored for all programs (-1)
                        TPByteArrayJNI byteArrayJNI4DisplayInfo;
                        if ((byteArrayJNI4DisplayInfo = this.mByteArray4DisplayInfo.get(programId)) == null) {
                            byteArrayJNI4DisplayInfo = this.mByteArray4DisplayInfo.get(-1);
                        }
                        if (byteArrayJNI4DisplayInfo != null) {
                            program.setDisplayInfo(byteArrayJNI4DisplayInfo);
                        }
                        this.mRenderPrograms.put(programId, program);
                    }
                } else if (tpMessage.getParam0() == 2 && renderProgram != null && renderProgram.isActive()) {
                    // RenderProgram.execute treats message 15 with param0 2 like message 31. An
                    // inactive or unknown program ignores the update, and then no listener call
                    // follows.
                    renderProgram.execute(tpMessage);
                    program = renderProgram;
                }
                // The listener is told only when a video queue exists and a program took the
                // message. With audio only there is no view to attach.
                if (videoQueuePointer != 0L && program != null) {
                    this.mProgramChangeListener.onProgramAdd(program.getView(), programId, this);
                }
            }
        } else if (renderProgram != null && renderProgram.isActive()) {
            // Any message other than 15 reaches only an existing, active program.
            final TPMessage response = renderProgram.execute(tpMessage);
            if (tpMessage.getID() == 27) {
                // The render mode sits right after the 4-byte program id.
                array.seek(4);
                final int renderMode = array.getInt();
                if (renderMode == 4 || renderMode == 5) {
                    LogD(this.mMySeqNum, programId, "stop a Render Program");
                    // stop() clears the active flag. After that, every message but 15 with param0
                    // 0 is ignored for this id, and the tick in run() skips it.
                    renderProgram.stop();
                }
            }
            // Without a reply of ID 16, reply keeps the copy of the request that run() put there.
            if (response.getID() == 16) {
                reply.copyFrom(response);
            }
        }
    }

    /**
     * Returns false as soon as either incoming queue has a message to peek, or any active program
     * reports it is not idle.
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

    /**
     * Used only under mCondMutex4Data in run(), just before a possible wait.
     */
    private boolean isMsgIdle() {
        final TPMessageJNI tpMessageJNI = new TPMessageJNI();
        return !this.mMsgQueueFromPE.peek(tpMessageJNI) && !this.mMsgQueueFromRE.peek(tpMessageJNI);
    }

    /**
     * Calls each program's release(), which frees its video output, then empties the map. After
     * this, no program id is known.
     */
    private void releaseRp() {
        for (int i = 0; i < this.mRenderPrograms.size(); ++i) {
            if (this.mRenderPrograms.valueAt(i) != null) {
                this.mRenderPrograms.valueAt(i).release();
            }
        }
        this.mRenderPrograms.clear();
    }

    @Override
    protected void finalize() throws Throwable {
        Logger.debug(RenderComponent.TAG, "RenderComponent:" + this.mMySeqNum + " finalize native:" + this.mNativePointer);
        // Runs when the object is collected. It uses the same handle that release() passed to
        // deinitNative.
        this.finalizeNative(this.mNativePointer);
        this.mNativePointer = 0L;
        super.finalize();
    }

    public TPByteArrayJNI getDisplayParams(final int programId) {
        final RenderProgram renderProgram = this.mRenderPrograms.get(programId);
        if (renderProgram != null) {
            return renderProgram.getDisplayParams();
        }
        return null;
    }

    /**
     * Returns the native handle, or zero once finalize() has run.
     */
    public long getRenderAdapter() {
        return this.mNativePointer;
    }

    /**
     * Returns null for an unknown id. Otherwise it returns the program's own SyncInfo object,
     * refreshed from its video and audio outputs.
     */
    public SyncInfo onGetSyncInfo(final int programId) {
        final RenderProgram renderProgram = this.mRenderPrograms.get(programId);
        if (renderProgram == null) {
            return null;
        }
        return renderProgram.getSyncInfo();
    }

    public void release() {
        LogD(this.mMySeqNum, -1, "begin releasing RenderComponent");
        // The interrupt comes before the signals. Then a thread woken from condVarWait, or one
        // about to check under the lock in run(), sees the flag and does not wait again.
        this.interrupt();
        this.mCondMutex4Data.condVarSafeSignal();
        this.mCondMutex4Display.condVarSafeSignal();
        // Polls every millisecond until run() returns. This must not be called from the render
        // thread itself, because isAlive() would stay true forever.
        while (this.isAlive()) {
            try {
                Thread.sleep(1L);
            } catch (InterruptedException ex) {
                LogD(this.mMySeqNum, -1, ex + "");
            }
        }
        // The native side and the programs are freed only after the loop has ended, so run() never
        // touches them afterward.
        this.deinitNative(this.mNativePointer);
        this.releaseRp();
        LogD(this.mMySeqNum, -1, "end releasing RenderComponent");
    }

    @Override
    public void run() {
        int programId = -1;
        // Programs and their views are created on this thread inside dispatchMessage, so the
        // thread is given a Looper of its own if it lacks one.
        if (Looper.myLooper() == null) {
            Looper.prepare();
            LogD(this.mMySeqNum, -1, "Looper is prepared");
        }
        // One request and one reply object are reused for every message. The request's array is
        // read in place for the program id and payload.
        final TPMessage tpMessage = new TPMessageJNI();
        final TPByteArray array = tpMessage.array();
        final TPMessage reply = new TPMessageJNI();
        new TPMessageJNI().array();
        // Thread.interrupted() clears the flag. Each caught InterruptedException below sets it
        // again so that this check still ends the loop.
        while (!Thread.interrupted()) {
            final boolean received = this.mMsgQueueFromRE.recv(tpMessage);
            if (received) {
                // The reply starts as a copy of the request, so the sender gets its own message
                // back unless a program changes it.
                reply.copyFrom(tpMessage);
                array.flush();
                final int reProgramId = array.getInt();
                programId = reProgramId;
                LogD(this.mMySeqNum, reProgramId, "receive message from RenderEngine, ID = " + tpMessage.getID());
                // A negative id sends the message to each program that exists.
                if (reProgramId < 0) {
                    for (int i = 0; i < this.mRenderPrograms.size(); ++i) {
                        this.dispatchMessage(tpMessage, array, reply, this.mRenderPrograms.keyAt(i));
                    }
                } else {
                    this.dispatchMessage(tpMessage, array, reply, reProgramId);
                }
            }
            // Every active program is ticked with execute(null) on every pass, so video keeps
            // rendering even when no message arrives.
            for (int j = 0; j < this.mRenderPrograms.size(); ++j) {
                final int key = this.mRenderPrograms.keyAt(j);
                final RenderProgram renderProgram = this.mRenderPrograms.valueAt(j);
                if (this.mRenderPrograms.valueAt(j).isActive()) {
                    this.mRenderPrograms.valueAt(j).execute(null);
                }
                if (renderProgram != null) {
                    final SnapshotInfo videoOutSnapshotInfo = renderProgram.getVideoOutSnapshotInfo();
                    // A finished snapshot is sent to the render-engine queue as ID 16 with param0
                    // 5. Its payload is the program key, the result, and then the URI.
                    if (videoOutSnapshotInfo != null && videoOutSnapshotInfo.isSnapshotFinish()) {
                        final TPMessageJNI tpMessageJNI = new TPMessageJNI();
                        tpMessageJNI.setID(16);
                        tpMessageJNI.setParam0(5);
                        tpMessageJNI.setParamL(videoOutSnapshotInfo.getSnapshotExtraInfo());
                        // The data length is the URI length plus 8 for the two ints plus 1 more
                        // byte. A 20-character URI gives 29.
                        tpMessageJNI.setDataLength(videoOutSnapshotInfo.getSnapshotUri().length() + 8 + 1);
                        final TPByteArray snapshotArray = tpMessageJNI.array();
                        snapshotArray.seek(0);
                        snapshotArray.putInt(key);
                        snapshotArray.putInt(videoOutSnapshotInfo.getSnapshotResult());
                        snapshotArray.putString(videoOutSnapshotInfo.getSnapshotUri());
                        // Retries every millisecond until the queue accepts. An interrupt is only
                        // recorded, so release() waits until the send succeeds.
                        while (!this.mMsgQueueToRE.send(tpMessageJNI)) {
                            LogD(this.mMySeqNum, j, "send response message to PlayerEngine failed, try again");
                            try {
                                Thread.sleep(1L);
                            } catch (InterruptedException ex) {
                                Thread.currentThread().interrupt();
                            }
                        }
                        // Clearing the flag makes each snapshot get reported once.
                        videoOutSnapshotInfo.setSnapshotFinish(false);
                    }
                }
            }
            if (received) {
                // The answer to the render-engine message goes out only after the tick and the
                // snapshot reports.
                while (!this.mMsgQueueToRE.send(reply)) {
                    LogD(this.mMySeqNum, programId, "send response message to RenderEngine failed, try again");
                    try {
                        Thread.sleep(1L);
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            if (this.mMsgQueueFromPE.recv(tpMessage)) {
                reply.copyFrom(tpMessage);
                array.flush();
                final int peProgramId = array.getInt();
                programId = peProgramId;
                LogD(this.mMySeqNum, peProgramId, "receive message from PlayerEngine, ID = " + tpMessage.getID());
                // Message 37 carries display info rather than a program command.
                if (tpMessage.getID() != 37) {
                    RenderProgram renderProgram;
                    if (peProgramId < 0) {
                        // A negative id goes to the first program, or to none before any exists.
                        renderProgram = this.mRenderPrograms.size() > 0 ? this.mRenderPrograms.valueAt(0) : null;
                    } else {
                        renderProgram = this.mRenderPrograms.get(peProgramId);
                    }
                    if (renderProgram != null && renderProgram.isActive()) {
                        final TPMessage response = renderProgram.execute(tpMessage);
                        // For ID 34, the reply takes only param0 from the response. For other IDs,
                        // the reply stays a copy of the request.
                        if (tpMessage.getID() == 34 && response != null) {
                            reply.setParam0(response.getParam0());
                        }
                    }
                } else {
                    // display info for a program (or for all programs when the id is negative)
                    final int paramsLength = array.getInt();
                    final TPByteArrayJNI displayInfo = new TPByteArrayJNI(paramsLength);
                    ((TPByteArrayJNI) array).getObject(displayInfo.getBufferPointer(), paramsLength);
                    // The stored entry replaces any earlier one for this id. Programs that already
                    // exist do not receive it.
                    this.mByteArray4DisplayInfo.put(peProgramId, displayInfo);
                    reply.setParam0(0);
                }
                while (!this.mMsgQueueToPE.send(reply)) {
                    LogD(this.mMySeqNum, programId, "send response message to PlayerEngine failed, try again");
                    try {
                        Thread.sleep(1L);
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // The thread sleeps on the data condition only while every active program's queue is
            // empty, no message is waiting and release() has not interrupted it. These checks run
            // under the lock, so a signal cannot be lost between the check and the wait.
            this.mCondMutex4Data.condLock();
            boolean allQueuesIdle = true;
            for (int k = 0; k < this.mRenderPrograms.size(); ++k) {
                final RenderProgram renderProgram = this.mRenderPrograms.valueAt(k);
                if (renderProgram != null) {
                    if (renderProgram.isActive()) {
                        // A program with no video output counts as idle here.
                        allQueuesIdle &= renderProgram.isQueueIdle();
                    }
                }
            }
            if (allQueuesIdle && this.isMsgIdle() && !this.isInterrupted()) {
                this.mCondMutex4Data.condVarWait();
            }
            this.mCondMutex4Data.condUnlock();
            // There is queued data, so the thread waits on the display condition only when every
            // active program's renderer is busy. For example, with two active programs, one busy
            // and one not, allRenderBusy is false and the loop goes on at once.
            if (!allQueuesIdle) {
                this.mCondMutex4Display.condLock();
                boolean allRenderBusy = true;
                for (int l = 0; l < this.mRenderPrograms.size(); ++l) {
                    final RenderProgram renderProgram = this.mRenderPrograms.valueAt(l);
                    if (renderProgram != null) {
                        if (renderProgram.isActive()) {
                            allRenderBusy &= renderProgram.isRenderBusy();
                        }
                    }
                }
                if (allRenderBusy && this.isMsgIdle() && !this.isInterrupted()) {
                    this.mCondMutex4Display.condVarWait();
                }
                this.mCondMutex4Display.condUnlock();
            }
            try {
                // A 1 ms pause on every pass caps how fast the loop can spin.
                Thread.sleep(1L);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void startThread() {
        this.start();
    }

    private native void deinitNative(final long pointer);

    private native void finalizeNative(final long pointer);

    private native long constructNative();

    /**
     * Called on the render thread when a program with a video queue is created, restarted or
     * updated.
     */
    public interface OnProgramChangeListener {
        void onProgramAdd(final TPTextureVideoView view, final int programId, final RenderComponent renderComponent);
    }
}
