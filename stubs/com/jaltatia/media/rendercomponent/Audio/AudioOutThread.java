// Stand-in for the camera SDK's native audio output thread: plays nothing, answers messages and sync info.
package com.jaltatia.media.rendercomponent.Audio;

import com.jaltatia.applibs.util.TPMessage;
import com.jaltatia.media.common.SyncInfo;
import com.jaltatia.media.jni.JNITPAVFrameQueue;

public class AudioOutThread extends Thread {
    private final SyncInfo mSyncInfo = new SyncInfo(-1L, -1, -1L, -1);
    private float mVolume;

    public AudioOutThread(JNITPAVFrameQueue queue, int seqNum, int programId, int renderMode, float volume) {
        mVolume = volume;
    }

    @Override
    public void run() {
    }

    public TPMessage handleMsg(TPMessage message) {
        return null;
    }

    public SyncInfo getSyncInfo() {
        return mSyncInfo;
    }
}
