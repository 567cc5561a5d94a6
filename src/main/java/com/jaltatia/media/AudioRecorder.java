/*
 * Captures microphone PCM with AudioRecord and pushes it into a TPAVFrameQueue, one 10 ms period
 * per frame, with microsecond timestamps. The static factories try the candidate sample rates in
 * ascending order and keep the first rate whose AudioRecord initializes. The constructor sizes the
 * buffers, builds the recorder and its echo and noise effects, and creates the record thread.
 * startRecording starts a handler thread for position callbacks, whose first periodic notification
 * seeds timestampUs, and then starts the record thread, which produces no frames until that seed
 * is set. stopRecording stops, joins and releases everything, so an instance records at most once.
 */
package com.jaltatia.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;
import android.os.Handler;

import com.jaltatia.applibs.util.TPBasicUtil;
import com.jaltatia.foundation.Logger;
import com.jaltatia.media.common.MyHandlerThread;
import com.jaltatia.media.common.TPAVFrameQueue;
import com.jaltatia.media.jni.TPAVFrame;

public class AudioRecorder implements AudioRecord.OnRecordPositionUpdateListener {
    private static final String TAG = AudioRecorder.class.getSimpleName();
    private static final boolean VERBOSE = false;
    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("TPMediaKit");
    }

    private final static int DEFAULT_AUDIO_SOURCE = AudioSource.MIC;
    /**
     * Candidate rates, which both factories try in this ascending order.
     */
    private final static int[] SAMPLE_RATES = new int[] { 8000, 16000, 44100 };
    private final static int DEFAULT_CHANNEL_COUNT = 1;
    private final static int DEFAULT_PERIOD_MS = 10;
    private final static int DEFAULT_AUDIO_FORMAT= AudioFormat.ENCODING_PCM_16BIT;
    private final static int DEFAULT_CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;

    private AudioRecord audioRecord = null;
    private AcousticEchoCanceler echoCanceler = null;
    private NoiseSuppressor     noiseSuppressor = null;
    private int audioSource;
    private int sampleRate;
    private int channelConfig;
    private int audioFormat;
    private int channelCount;
    private int bitsPerSample; // 8 or 16
    private int periodMs;
    private int minBufferSize; // min buffer size for building audio record
    /**
     * Samples per channel in one read: 80 at 8000 Hz with the 10 ms period, unless the platform
     * minimum buffer forces it larger.
     */
    private int samplesPerBuffer;
    private int readBufferSize;
    /**
     * Zero means no periodic notification has arrived yet; it is seeded only once.
     */
    private long startTimeUs = 0;
    /**
     * Units per second for frame time, so timestamps are in microseconds.
     */
    private int  timeScale = 1000000;
    /**
     * Written by the callback thread on the first notification and advanced by the record thread
     * after each read.
     */
    private long timestampUs = 0;
    private TPAVFrameQueue frameQueue;
    /**
     * Volatile so the record thread's loop sees the changes made by startRecording and
     * stopRecording.
     */
    private volatile boolean running;
    private long notificationIntervalMs;
    private MyHandlerThread callbackThread;

    RecordThread recordThread;

    /**
     * Reads one period per iteration into a queue slot until running is cleared.
     */
    private class RecordThread extends Thread {

        public RecordThread() {
            super("tp-recorder");
        }

        @Override
        public void run() {
            TPAVFrame frame;
            // Scratch buffer, used only to drain audio when the queue gives no frame.
            byte[] bytes = new byte[readBufferSize];

            Logger.debug(TAG, "Recording...");
            while (running) {
                // Loops without reading until onPeriodicNotification seeds the timestamp, so the
                // first frame never carries time zero.
                if (timestampUs <= 0) {
                    continue;
                }

                frame = frameQueue.appendPos(0);
                if (frame != null) {
                    // Reads straight into the frame's buffer; a non-positive result leaves the
                    // slot unappended.
                    int recvSize = audioRecord.read(frame.audioStream, readBufferSize);
                    if (recvSize > 0) {
                        frame.samplingFrequency = sampleRate;
                        frame.numberOfBits = bitsPerSample;
                        frame.numberOfChannels = channelCount;
                        // Counts samples across all channels, so 160 bytes of 16-bit audio give
                        // 80.
                        frame.numberSamples = recvSize / (bitsPerSample / 8);
                        frame.linesize = recvSize;
                        frame.time = timestampUs;
                        frame.timeScale = timeScale;
                        frame.ptsTimeScale = timeScale;
                        frame.format = 20;
                        // Advances by the duration of the bytes just read: 160 bytes at 16 bits,
                        // mono, 8000 Hz give 160*8*1000000/16/1/8000 = 10000 µs. The long literal
                        // keeps the product from overflowing int.
                        timestampUs = timestampUs + recvSize * 8L * timeScale / bitsPerSample / channelCount / sampleRate;
                         // send audio frame to JNI
                        frame.syncToNative();
                        // The frame is fully filled and synced to native before it is appended and
                        // the consumer is woken.
                        frameQueue.append();
                        frameQueue.notifyConsumer();
                    }
                } else {
                    // When the queue hands out no frame, the period is still read and discarded so
                    // that capture keeps draining; the timestamp does not advance for dropped
                    // audio.
                    int readSize = audioRecord.read(bytes,0, readBufferSize);
                    Logger.debug(TAG, "dropping data: " + readSize + ", mReadBuffSize = " + readBufferSize);
                }
            }

            Logger.debug(TAG, "Record exited");
        }
    }

    /**
     * Builds a mono 16-bit microphone recorder at the first candidate rate that works, and throws
     * when no rate yields an initialized recorder.
     */
    public static AudioRecorder create(TPAVFrameQueue outQueue) throws Exception {
        AudioRecorder recorder = null;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            try {
                recorder = new AudioRecorder(
                        DEFAULT_AUDIO_SOURCE,
                        SAMPLE_RATES[i],
                        DEFAULT_CHANNEL_CONFIG,
                        DEFAULT_AUDIO_FORMAT, outQueue);
                Logger.info(TAG, "Getting recordering instance:" + SAMPLE_RATES[i]);
            } catch (Exception e) {
                recorder = null;
                Logger.errorWithException(TAG, "Failed to get recorder:" + SAMPLE_RATES[i], e);
            }
            if (recorder != null) {
                break;
            }
        }
        if (recorder == null) {
            throw new Exception("Permission denied or no avail recorder");
        }
        return recorder;
    }

    /**
     * Mono 16-bit capture at sampleRate or at the next higher candidate rate.
     */
    public static AudioRecorder createAtSampleRate(TPAVFrameQueue outQueue, int sampleRate) throws Exception {
        return createWithChannels(outQueue, sampleRate, DEFAULT_CHANNEL_COUNT, DEFAULT_AUDIO_FORMAT);
    }

    // channelCount 1 or 2
    public static AudioRecorder createWithChannels(TPAVFrameQueue outQueue, int sampleRate, int channelCount, int audioFormat) throws Exception {
        AudioRecorder recorder = null;
        int i = 0;
        final int channelConfig;

        // Counts other than 1 or 2 fall back to CHANNEL_IN_DEFAULT, which configure treats as
        // mono.
        switch (channelCount) {
            case 1:
                channelConfig = AudioFormat.CHANNEL_IN_MONO;
                break;
            case 2:
                channelConfig = AudioFormat.CHANNEL_IN_STEREO;
                break;
            default:
                channelConfig = AudioFormat.CHANNEL_IN_DEFAULT;
                break;
        }

        do {
            // Rates below the request are skipped: asking for 22050 tries only 44100, and asking
            // for more than 44100 tries nothing and throws.
            if (SAMPLE_RATES[i] >= sampleRate) {
                try {
                    recorder = new AudioRecorder(DEFAULT_AUDIO_SOURCE, SAMPLE_RATES[i],
                            channelConfig, audioFormat, outQueue);

                    Logger.info(TAG, "Getting recordering instance:" + SAMPLE_RATES[i]);
                } catch (Exception e) {
                    recorder = null;
                    Logger.errorWithException(TAG, "Failed to get recorder:" + SAMPLE_RATES[i], e);
                }
            }
            if (recorder != null) {
                break;
            }
        } while(++i < SAMPLE_RATES.length);
        if (recorder == null) {
            throw new Exception("Permission denied or no avail recorder");
        }
        return recorder;
    }

    /**
     * periodMs must be set before configure, which derives every buffer size from it; configure
     * throws when the AudioRecord cannot be initialized.
     */
    public AudioRecorder(int audioSource, int sampleRate, int channelConfig, int audioFormat, TPAVFrameQueue outQueue) throws Exception {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        this.periodMs = DEFAULT_PERIOD_MS;
        this.frameQueue = outQueue;
        this.running = false;

        configure();
    }

    private void configure() throws Exception {
        // Any format other than 16-bit PCM is treated as 8 bits per sample.
        if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
            bitsPerSample = 16;
        } else {
            bitsPerSample = 8;
        }

        // Unrecognized channel masks throw, so after this switch channelCount is 1 or 2.
        switch (channelConfig) {
            case AudioFormat.CHANNEL_IN_DEFAULT:
            case AudioFormat.CHANNEL_CONFIGURATION_MONO:
            case AudioFormat.CHANNEL_IN_MONO:
                channelCount = 1;
                break;
            case AudioFormat.CHANNEL_CONFIGURATION_STEREO:
            case AudioFormat.CHANNEL_IN_STEREO:
            case AudioFormat.CHANNEL_IN_FRONT | AudioFormat.CHANNEL_IN_BACK:
                channelCount = 2;
                break;
            default:
                throw new Exception("Invalid channel config");
        }

        // At 8000 Hz, mono, 16-bit this gives 80 samples per period and a buffer of 80*2*1*16/8 =
        // 320 bytes.
        samplesPerBuffer = (sampleRate * periodMs) / 1000;
        // two periods' worth of samples
        minBufferSize = samplesPerBuffer * 2 * channelCount * bitsPerSample / 8;
        // If the platform minimum is larger, it wins, and samplesPerBuffer becomes half of it in
        // per-channel samples; for example, 640 bytes gives 640/4 = 160.
        if (minBufferSize < AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)) {
            minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            Logger.debug(TAG, "Using min buffer size:" + minBufferSize);
            samplesPerBuffer = (minBufferSize / ((2 * channelCount * bitsPerSample) / 8));
        }

        audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, minBufferSize);

        // Throwing here is what makes the factories fall through to the next rate.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            throw new Exception("AudioRecord initialization failed:" + audioRecord.getState());
        }

        // The effects attach to this recorder's session; the null check covers create returning no
        // effect.
        if (AcousticEchoCanceler.isAvailable()) {
            echoCanceler = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
            if (echoCanceler != null) {
                echoCanceler.setEnabled(true);
            }
        }

        // Noise suppression is only enabled when the echo canceler was created
        if (NoiseSuppressor.isAvailable()) {
            noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
            if (echoCanceler != null && noiseSuppressor != null) {
                noiseSuppressor.setEnabled(true);
            }
        }
        // One period in bytes, which is half of minBufferSize: 80 mono 16-bit samples give 160
        // bytes.
        readBufferSize = (channelCount * samplesPerBuffer * bitsPerSample) / 8;
        // Created here but started only by startRecording; a Thread can start only once, so the
        // recorder cannot be restarted.
        recordThread = new RecordThread();
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getSamplesPerBuffer() {
        return samplesPerBuffer;
    }

    @Override
    public void onMarkerReached(AudioRecord track) {
        // This class sets no marker position, so nothing is handled here.
        ;
    }

    @Override
    public void onPeriodicNotification(AudioRecord track) {
        // Runs on the callback thread, and only the first notification matters; it is backdated by
        // one notification interval (10000 µs) to approximate when the first period began.
        if (startTimeUs == 0) {
            // give it a rough approximate time stamp
            startTimeUs = TPBasicUtil.tpgetmicrosecond() - notificationIntervalMs * 1000;
            timestampUs = startTimeUs;
        }
    }

    public int getPeriodMs() {
        return periodMs;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public int startRecording() {
        Handler handler;

        // Position callbacks are delivered on this thread's handler.
        callbackThread = new MyHandlerThread("audio track callback");
        callbackThread.start();
        // Polls every millisecond until the handler thread publishes its mHandler.
        while (true) {
            handler = callbackThread.mHandler;
            if (handler != null) {
                break;
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                Logger.debug(TAG, "Wait for getting mHandler, while sleep is interrupted."+e);
                callbackThread.quit();
                // If interrupted before the handler exists, the handler thread is quit and nothing
                // starts, though 0 is still returned.
                return 0;
            }
        }
        audioRecord.setRecordPositionUpdateListener(this, handler);
        // For each candidate rate, sampleRate/100 frames is 10 ms: 8000 gives 80*1000/8000 = 10,
        // and 44100 gives 441*1000/44100 = 10.
        notificationIntervalMs = (sampleRate / 100) * 1000 / sampleRate;
        audioRecord.setPositionNotificationPeriod(sampleRate / 100);

        // running is set before the thread starts, or its loop would exit at once; the AudioRecord
        // starts before the first read.
        running = true;
        audioRecord.startRecording();
        recordThread.start();

        Logger.debug(TAG, "Audio recorder start");
        return 0;
    }

    public int stopRecording() {
        // The AudioRecord is stopped and running is cleared before the join, so the loop can end.
        audioRecord.stop();
        running = false;
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            Logger.logException(TAG, "", e);
        }
        // Release happens only after the join, once the record thread can no longer read from
        // audioRecord.
        audioRecord.release();
        if (AcousticEchoCanceler.isAvailable()) {
            if (echoCanceler != null) {
                echoCanceler.release();
            }
        }

        if (NoiseSuppressor.isAvailable()) {
            if (noiseSuppressor != null) {
                noiseSuppressor.release();
            }
        }
        Logger.debug(TAG, "Audio recorder stopped");
        // The callback thread is quit last, after the recorder that posts to it has been released.
        callbackThread.quit();
        return 0;
    }
}
