/*
 * Records 8 kHz mono 16-bit speech and feeds it to the inherited player's encoder for output to
 * dataUri. startEncoding configures and starts the encoder output, then creates a recorder on the
 * same frame queue. startCapture then begins recording. stop halts output, joins the player thread
 * and stops the recorder.
 */
package com.jaltatia.media;

import android.media.AudioFormat;

import com.jaltatia.foundation.Logger;
import com.jaltatia.media.jni.JNITPAVFrameQueue;
import com.jaltatia.media.jni.TPAudioInfo;
import com.jaltatia.media.jni.TPMediaPlayer;

public class SpeechSender extends TPMediaPlayer {
    @SuppressWarnings("unused")
    public static final int SAMPLE_RATE = 8000;
    @SuppressWarnings("unused")
    public static final int CHANNEL_MODE = 1;
    @SuppressWarnings("unused")
    public static final int BIT_DEPTH = 16;
    @SuppressWarnings("unused")
    public static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private JNITPAVFrameQueue frameQueue;
    private AudioRecorder recorder;
    private String dataUri;

    public SpeechSender(String dataUri) {
        this.dataUri = dataUri;
    }

    public boolean startEncoding() {
        setPlayMode(1);
        startThread();
        setDataOutUri(0, dataUri, 4);

        TPAudioInfo audioInfo =
                new TPAudioInfo(210, SAMPLE_RATE, 1, 16);
        encodeSetMediaInfo(audioInfo, null);

        // The recorder writes into this same queue, which is registered with the encoder first.
        frameQueue = new JNITPAVFrameQueue();
        frameQueue.allocAudioBuffers(1, 1024, 1);
        setEncoderFrameQueue(frameQueue, null);
        encoderConfigSpeech(1, frameQueue);

        procSetNS(0, 0 , true);
        procSetEqualizer(0, 0, true);
        procSetAGC(0, 0, true);

        this.encodeDataOutStart();
        try {
            // Requests 8000 Hz; creation falls back to 16000 or 44100, and encoder output is
            // already running if every rate fails.
            recorder = AudioRecorder.createWithChannels(frameQueue, SAMPLE_RATE, CHANNEL_MODE, ENCODING);
        } catch (Exception e) {
            Logger.error(TAG, "Failed to create audio recorder");
            return false;
        }
        return true;
    }

    public void startCapture() {
        // recorder stays null until startEncoding returns true, so this must follow that call.
        recorder.startRecording();
    }

    @Override
    public void stop() {
        this.encodeDataOutStop();
        this.joinThread();

        // A null recorder left by a failed start is skipped.
        if (recorder != null) {
            recorder.stopRecording();
            recorder = null;
        }

        frameQueue = null;
    }
}
