/*
 * Holds the output for one program. It may have a VideoOut fed from a native video frame queue and
 * an AudioOutThread fed from an audio queue, both built from raw queue pointers. RenderComponent's
 * thread calls execute with each message for this program and with null on every tick. execute
 * routes the message by ID to video, audio or both, and merges their status into one reused
 * response. initAVOut, reached from the constructor and from start, creates or restarts the
 * outputs. stop marks the program inactive, and release frees the video output.
 */
package com.jaltatia.media.rendercomponent;

import android.content.Context;
import android.media.AudioTrack;

import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.applibs.util.TPCondMutexJNI;
import com.jaltatia.applibs.util.TPMessage;
import com.jaltatia.applibs.util.TPMessageJNI;
import com.jaltatia.media.common.SnapshotInfo;
import com.jaltatia.media.common.SyncInfo;
import com.jaltatia.media.common.TPTextureVideoView;
import com.jaltatia.media.jni.JNITPAVFrameQueue;
import com.jaltatia.media.rendercomponent.Audio.AudioOutThread;
import com.jaltatia.media.rendercomponent.Video.VideoOut;

public class RenderProgram {
    /**
     * Set by message 27 and passed to every output created or restarted later. stop() resets it to
     * 0.
     */
    private int mRenderMode;
    private VideoOut mVideoOut;
    /**
     * Set true by initAVOut and false by stop(). RenderComponent forwards messages and ticks only
     * while it is true.
     */
    private boolean mIsActive;
    private AudioOutThread mAudioOutThread;
    /**
     * One object is reused for every reply. Callers get the same instance each time, and its
     * contents change on the next execute with a message.
     */
    private TPMessage mMessageForResponse;
    private SyncInfo mSyncInfo;
    /**
     * Starts at AudioTrack's maximum volume. It is passed to each audio thread created later.
     */
    private float mVolume;
    private final Context mContextForView;
    private int mSeqNumOfRC;
    private int mProgramId;
    /**
     * Kept so that a VideoOut created after setDisplayInfo also receives it.
     */
    private TPByteArrayJNI mByteArray4DisplayInfo;
    private TPCondMutexJNI mCondMutex4Data;
    private TPCondMutexJNI mCondMutex4Display;

    public RenderProgram(final Context mContextForView, final long videoQueuePointer, final long audioQueuePointer, final int mSeqNumOfRC, final int mProgramId, final int streamType, final TPByteArrayJNI displayParams, final TPCondMutexJNI mCondMutex4Data, final TPCondMutexJNI mCondMutex4Display) {
        this.mVideoOut = null;
        this.mAudioOutThread = null;
        this.mRenderMode = 0;
        this.mVolume = AudioTrack.getMaxVolume();
        this.mByteArray4DisplayInfo = null;
        this.mContextForView = mContextForView;
        this.mSeqNumOfRC = mSeqNumOfRC;
        this.mProgramId = mProgramId;
        this.mMessageForResponse = new TPMessageJNI();
        this.mCondMutex4Data = mCondMutex4Data;
        this.mCondMutex4Display = mCondMutex4Display;
        this.initAVOut(mContextForView, videoQueuePointer, audioQueuePointer, mSeqNumOfRC, mProgramId, streamType, displayParams);
    }

    private void initAVOut(final Context context, final long videoQueuePointer, final long audioQueuePointer, final int seqNum, final int programId, final int streamType, final TPByteArrayJNI displayParams) {
        // Sync data is reset to unknown, -1, on every start.
        this.mSyncInfo = new SyncInfo(-1L, -1, -1L, -1);
        this.mIsActive = true;
        if (videoQueuePointer != 0L) {
            // An existing VideoOut is restarted on the new queue instead of being replaced.
            if (this.mVideoOut == null) {
                (this.mVideoOut = new VideoOut(context, new JNITPAVFrameQueue(videoQueuePointer), seqNum, programId, this.mRenderMode, streamType, displayParams, this.mCondMutex4Data, this.mCondMutex4Display)).setDisplayInfo(this.mByteArray4DisplayInfo);
            } else {
                this.mVideoOut.restart(new JNITPAVFrameQueue(videoQueuePointer), this.mRenderMode, streamType, displayParams);
            }
        } else {
            // With no video queue, any VideoOut is freed and cleared, so getView() returns null.
            this.release();
        }
        // When the pointer is nonzero, a new audio thread is made on each call.
        if (audioQueuePointer != 0L) {
            final JNITPAVFrameQueue tpavFrameQueue = new JNITPAVFrameQueue(audioQueuePointer);
            // The audio queue shares the data condition mutex that RenderComponent's loop waits
            // on.
            tpavFrameQueue.setCondMutex(this.mCondMutex4Data.getPointer());
            (this.mAudioOutThread = new AudioOutThread(tpavFrameQueue, seqNum, programId, this.mRenderMode, this.mVolume)).start();
        } else {
            this.mAudioOutThread = null;
        }
    }

    /**
     * Sorts the message into what goes to video (videoMsg) and what goes to audio (audioMsg). It
     * then runs the video step, even with a null message, which is a render tick. The reply is ID
     * 16 from video if there is one, else a copy of the request whose param0 holds the first
     * nonzero status. It returns null for a tick.
     */
    public TPMessage execute(final TPMessage tpMessage) {
        TPMessage audioMsg = null;
        TPMessage videoMsg = null;
        boolean dropAudioThread = false;
        if (tpMessage != null) {
            // IDs not listed route to neither output. They are still copied into the response, and
            // the video tick below still runs.
            switch (tpMessage.getID()) {
                default: {
                    break;
                }
                case 68026444:
                case 68026438:
                case 34: {
                    videoMsg = tpMessage;
                    break;
                }
                case 68026434: {
                    final TPByteArray array = tpMessage.array();
                    // The volume is a double stored after the 4-byte program id. Only param0 2
                    // changes mVolume, but audio gets the message in every case.
                    array.seek(4);
                    if (tpMessage.getParam0() == 2) {
                        this.mVolume = (float)array.getDouble();
                    }
                    audioMsg = tpMessage;
                    break;
                }
                case 15:
                    // Only message 15 with param0 2 is an update here. Other message 15 values
                    // reach video as a plain tick.
                    if (tpMessage.getParam0() != 2) {
                        break;
                    }
                    // program info update is handled like message 31
                case 31: {
                    TPByteArrayJNI displayParams = null;
                    final TPByteArrayJNI array = (TPByteArrayJNI)tpMessage.array();
                    // The payload is the program id, the video pointer and the audio pointer.
                    // Message 15 also carries length-prefixed display params; message 31 carries
                    // none, so displayParams stays null for it.
                    array.seek(4);
                    final long videoQueuePointer = array.getLong();
                    final long audioQueuePointer = array.getLong();
                    if (tpMessage.getID() != 31) {
                        final int paramsLength = array.getInt();
                        displayParams = new TPByteArrayJNI(paramsLength);
                        array.getObject(displayParams.getBufferPointer(), paramsLength);
                    }
                    if (this.mVideoOut != null) {
                        // A running VideoOut gets the message. A stopped one is restarted only
                        // when a new video queue is given.
                        if (!this.mVideoOut.isStopped()) {
                            videoMsg = tpMessage;
                        } else if (this.mVideoOut.isStopped() && videoQueuePointer != 0L) {
                            this.mVideoOut.restart(new JNITPAVFrameQueue(videoQueuePointer), this.mRenderMode, tpMessage.getParam1(), displayParams);
                        }
                    } else if (videoQueuePointer != 0L) {
                        (this.mVideoOut = new VideoOut(this.mContextForView, new JNITPAVFrameQueue(videoQueuePointer), this.mSeqNumOfRC, this.mProgramId, this.mRenderMode, tpMessage.getParam1(), displayParams, this.mCondMutex4Data, this.mCondMutex4Display)).setDisplayInfo(this.mByteArray4DisplayInfo);
                    }
                    // With no audio thread, one is started when an audio queue is given. The
                    // message itself is not passed to the new thread.
                    if (this.mAudioOutThread == null) {
                        if (audioQueuePointer == 0L) {
                            break;
                        }
                        final JNITPAVFrameQueue tpavFrameQueue = new JNITPAVFrameQueue(audioQueuePointer);
                        tpavFrameQueue.setCondMutex(this.mCondMutex4Data.getPointer());
                        (this.mAudioOutThread = new AudioOutThread(tpavFrameQueue, this.mSeqNumOfRC, this.mProgramId, this.mRenderMode, this.mVolume)).start();
                        break;
                    } else {
                        // the running audio thread still gets the message; it is dropped afterwards when audio is gone
                        audioMsg = tpMessage;
                        dropAudioThread = (audioQueuePointer == 0L);
                        break;
                    }
                }
                // Both outputs see the new render mode.
                case 27: {
                    final TPByteArray array = tpMessage.array();
                    array.seek(4);
                    this.mRenderMode = array.getInt();
                    RenderComponent.LogD(this.mSeqNumOfRC, this.mProgramId, "RP:recieve message set_rendermode: " + this.mRenderMode);
                    videoMsg = tpMessage;
                    audioMsg = tpMessage;
                    break;
                }
                case 17: {
                    videoMsg = tpMessage;
                    audioMsg = tpMessage;
                    break;
                }
                case 1: {
                    videoMsg = tpMessage;
                    break;
                }
            }
            this.mMessageForResponse.copyFrom(tpMessage);
            // Param0 0 is the starting status, which the replies below may overwrite.
            this.mMessageForResponse.setParam0(0);
        }
        // The video step runs only while VideoOut is not stopped.
        if (this.mVideoOut != null && !this.mVideoOut.isStopped()) {
            final TPMessage videoReply = this.mVideoOut.execute(videoMsg);
            if (videoReply != null) {
                // A reply with ID 16 replaces the whole response. Otherwise, param0 is taken when
                // the reply is ID 34 or nonzero.
                if (videoReply.getID() == 16) {
                    this.mMessageForResponse.copyFrom(videoReply);
                } else if (videoReply.getID() == 34 || videoReply.getParam0() != 0) {
                    this.mMessageForResponse.setParam0(videoReply.getParam0());
                }
            }
        } else if (this.mVideoOut != null) {
            RenderComponent.LogD(this.mSeqNumOfRC, this.mProgramId, "Error: VideoOut is stopped when run execute ");
        }
        if (this.mAudioOutThread != null && audioMsg != null) {
            final TPMessage audioReply = this.mAudioOutThread.handleMsg(audioMsg);
            // A nonzero audio status is applied after video's and replaces it. If video gives 3
            // and audio gives 5, param0 ends as 5.
            if (audioReply != null && audioReply.getParam0() != 0) {
                this.mMessageForResponse.setParam0(audioReply.getParam0());
            }
        }
        // The audio thread is dropped only after it has handled the message. Its slot in the sync
        // data is reset to unknown.
        if (dropAudioThread) {
            RenderComponent.LogD(this.mSeqNumOfRC, this.mProgramId, "audioOutThread is released");
            this.mAudioOutThread = null;
            this.mSyncInfo.updateAudioInfo(-1L, -1);
        }
        if (tpMessage != null) {
            return this.mMessageForResponse;
        }
        return null;
    }

    public TPByteArrayJNI getDisplayParams() {
        if (this.mVideoOut != null) {
            return this.mVideoOut.getDisplayParams();
        }
        return null;
    }

    /**
     * Video data fills slot 0 and audio data fills slot 1 of the one shared SyncInfo, which is
     * returned as is.
     */
    public SyncInfo getSyncInfo() {
        if (this.mVideoOut != null) {
            this.mSyncInfo.updateFromSyncInfo(this.mVideoOut.getSyncInfo(), 0);
        }
        if (this.mAudioOutThread != null) {
            this.mSyncInfo.updateFromSyncInfo(this.mAudioOutThread.getSyncInfo(), 1);
        }
        return this.mSyncInfo;
    }

    /**
     * Null when there is no video output.
     */
    public SnapshotInfo getVideoOutSnapshotInfo() {
        if (this.mVideoOut == null) {
            return null;
        }
        return this.mVideoOut.getSnapshotInfo();
    }

    public TPTextureVideoView getView() {
        if (this.mVideoOut != null) {
            return this.mVideoOut.getView();
        }
        return null;
    }

    public boolean isActive() {
        return this.mIsActive;
    }

    /**
     * A program without video counts as idle.
     */
    public boolean isIdle() {
        return this.mVideoOut == null || this.mVideoOut.isIdle();
    }

    public boolean isQueueIdle() {
        return this.mVideoOut == null || this.mVideoOut.isQueueIdle();
    }

    /**
     * A program without video never counts as busy.
     */
    public boolean isRenderBusy() {
        return this.mVideoOut != null && this.mVideoOut.isBusy();
    }

    /**
     * Only the video output is freed and cleared. The audio thread reference is left as it is.
     */
    public void release() {
        if (this.mVideoOut != null) {
            this.mVideoOut.release();
            this.mVideoOut = null;
        }
    }

    public void setDisplayInfo(final TPByteArrayJNI mByteArray4DisplayInfo) {
        this.mByteArray4DisplayInfo = mByteArray4DisplayInfo;
        if (this.mVideoOut != null) {
            this.mVideoOut.setDisplayInfo(mByteArray4DisplayInfo);
        }
    }

    /**
     * Runs the same setup as construction and sets the program active again.
     */
    public void start(final Context context, final long videoQueuePointer, final long audioQueuePointer, final int seqNum, final int programId, final int streamType, final TPByteArrayJNI displayParams) {
        this.initAVOut(context, videoQueuePointer, audioQueuePointer, seqNum, programId, streamType, displayParams);
    }

    /**
     * VideoOut is kept, so a later start() restarts it rather than making a new one.
     */
    public void stop() {
        this.mAudioOutThread = null;
        this.mIsActive = false;
        this.mRenderMode = 0;
    }
}
