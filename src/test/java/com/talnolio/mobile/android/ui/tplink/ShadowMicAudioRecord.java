/*
 * Replaces the native side of AudioRecord so recording code runs in tests. native_start resets the
 * counters and starts a daemon thread named "audio-driver" that converts elapsed time into
 * captured frames and posts a position event each period. Reads block until enough frames have
 * elapsed, then hand out zeros, and native_stop ends both the thread and any waiting read.
 * captured() is shared by the driver thread and the reading thread, while framesRead is advanced
 * only by reads.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.media.AudioFormat;
import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The phone's microphone for tests: it captures silence in real time and, as the audio driver
 * does, reports the record position every notification period (Robolectric's own AudioRecord
 * reads at once and never reports a position, so a recorder waiting for the first report would
 * never read).
 */
@Implements(AudioRecord.class)
public class ShadowMicAudioRecord {
    /**
     * Passed as the event kind to postEventFromNative on each periodic position report.
     */
    private static final int NATIVE_EVENT_NEW_POS = 3;

    @RealObject
    private AudioRecord record;
    /**
     * Volatile because they are written on the caller's thread and read by the driver loop and by
     * waiting reads.
     */
    private volatile int periodFrames;
    private volatile boolean recording;
    private long startNanos;
    /**
     * Counts the frames handed out by reads since the last start; it is reset at each
     * native_start.
     */
    private long framesRead;

    /** Whether a stand-in microphone is capturing: its driver thread runs from start until stop. */
    public static boolean capturing() {
        // Matches on the thread name, so it stays true while any such thread is alive, including
        // one that has not yet seen recording turn false.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("audio-driver"));
    }

    @Implementation
    protected int native_set_pos_update_period(int updatePeriod) {
        // The period is kept in frames; a period of 0 makes the driver loop skip every report.
        periodFrames = updatePeriod;
        return AudioRecord.SUCCESS;
    }

    @Implementation
    protected int native_start(int syncEvent, int sessionId) {
        startNanos = System.nanoTime();
        framesRead = 0;
        recording = true;
        // Example: at 8000 Hz with a period of 800 frames, positions 800, 1600 and so on are
        // posted about every 100 ms. The loop polls once per millisecond and posts at most one
        // period per pass.
        Thread clock = new Thread(() -> {
            long frames = 0;
            while (recording) {
                if (periodFrames > 0 && captured() >= frames + periodFrames) {
                    frames += periodFrames;
                    // AudioRecord is passed inside a WeakReference, as the native layer would pass
                    // it, because postEventFromNative takes a reference to the record.
                    ReflectionHelpers.callStaticMethod(AudioRecord.class, "postEventFromNative",
                            ClassParameter.from(Object.class, new WeakReference<>(record)),
                            ClassParameter.from(int.class, NATIVE_EVENT_NEW_POS),
                            ClassParameter.from(int.class, (int) frames),
                            ClassParameter.from(int.class, 0),
                            ClassParameter.from(Object.class, null));
                }
                sleep(1);
            }
        }, "audio-driver");
        // A daemon thread cannot keep the JVM alive if a test never calls stop.
        clock.setDaemon(true);
        clock.start();
        return AudioRecord.SUCCESS;
    }

    @Implementation
    protected void native_stop() {
        // Clearing the flag ends the driver loop and releases any read blocked in waitFor, which
        // then returns 0.
        recording = false;
    }

    @Implementation
    protected int native_read_in_direct_buffer(Object buffer, int sizeInBytes, boolean isBlocking) {
        ByteBuffer out = (ByteBuffer) buffer;
        int size = waitFor(sizeInBytes);
        for (int i = 0; i < size; i++) {
            // Writes by absolute index, so the buffer's position is left unchanged.
            out.put(i, (byte) 0);
        }
        return size;
    }

    @Implementation
    protected int native_read_in_byte_array(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        int size = waitFor(sizeInBytes);
        Arrays.fill(audioData, offsetInBytes, offsetInBytes + size, (byte) 0);
        return size;
    }

    /** Blocks until sizeInBytes more have been captured; 0 once recording stops. */
    private int waitFor(int sizeInBytes) {
        int bytesPerFrame = record.getChannelCount()
                * (record.getAudioFormat() == AudioFormat.ENCODING_PCM_16BIT ? 2 : 1);
        // Example: 16-bit stereo is 4 bytes per frame, so a request for 1000 bytes needs 250
        // frames beyond framesRead. A request for 1002 bytes also waits for 250 frames and returns
        // 1000, rounded down to whole frames.
        long needed = framesRead + sizeInBytes / bytesPerFrame;
        while (recording && captured() < needed) {
            sleep(1);
        }
        // A stop during the wait returns 0 and leaves framesRead where it was.
        if (!recording) {
            return 0;
        }
        framesRead = needed;
        return sizeInBytes / bytesPerFrame * bytesPerFrame;
    }

    private long captured() {
        // Elapsed nanoseconds times the sample rate, divided by 10^9, gives frames; for example,
        // 0.5 s at 44100 Hz is 22050 frames.
        return (System.nanoTime() - startNanos) * record.getSampleRate() / 1_000_000_000L;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller's loop can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
