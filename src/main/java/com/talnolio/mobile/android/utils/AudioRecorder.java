/*
 * Records the microphone to a file on a new thread. getInstance hands out one shared object.
 * startRecord raises both flags and starts the thread running record, which reads while recording
 * is true; stopRecord and cancelRecord clear that flag from any thread, which is why the flags are
 * volatile. cancelRecord also suppresses the completion report. Callbacks run on the recording
 * thread, not the caller's.
 */
package com.talnolio.mobile.android.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone as 16 kHz mono 16-bit PCM into a file, from startRecord until stopRecord,
 * and reports the file and its length in seconds; cancelRecord ends it without a report.
 */
public class AudioRecorder {

    private static final int SAMPLE_RATE = 16000;
    private static AudioRecorder instance;
    private volatile boolean recording;
    private volatile boolean cancelled;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public void startRecord(final String path, final RecordCallback callback) {
        recording = true;
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                record(path, callback);
            }
        }).start();
    }

    public void stopRecord() {
        recording = false;
    }

    public void cancelRecord() {
        cancelled = true;
        recording = false;
    }

    private void record(String path, RecordCallback callback) {
        // Floors the buffer at 2048 bytes, which also covers a negative error code returned by
        // getMinBufferSize.
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 2048);
        AudioRecord audioRecord = null;
        long bytes = 0;
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A failure here, a file error or a failed read ends up in the catch below, which
            // reports onRecordError; finally releases the recorder in every case.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            audioRecord.startRecording();
            byte[] buffer = new byte[size];
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    bytes += read;
                }
            }
        } catch (IOException | RuntimeException e) {
            recording = false;
            callback.onRecordError();
            return;
        } finally {
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
        if (!cancelled) {
            // At 16000 samples of 2 bytes each, 32000 bytes make one second, and division
            // truncates: 48000 bytes report 1 second. The file holds raw PCM with no header.
            callback.onRecordComplete(path, bytes / (SAMPLE_RATE * 2));
        }
    }

    public interface RecordCallback {
        void onRecordComplete(String path, long seconds);

        void onRecordError();
    }
}
