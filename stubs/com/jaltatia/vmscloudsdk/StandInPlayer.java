// Stand-in for the native side of the camera cloud SDK's player (VMSSDKPlayer's native methods): a camera stream that plays, pauses, snaps and records, and a talk channel that plays the app's microphone frames on the camera; answered on the SDK thread.
package com.jaltatia.vmscloudsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.jaltatia.media.jni.JNITPAVFrameQueue;
import com.jaltatia.media.jni.TPAVFrame;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class StandInPlayer extends VMSSDKPlayer {

    static final int STATUS_STOPPED = 0;
    static final int STATUS_LOADING = 1;
    static final int STATUS_PLAYING = 2;
    static final int STATUS_PAUSED = 3;
    /** The player's error for a device the signed-in account can't reach (the app shows "设备已不存在"). */
    static final int PLAY_ERR_NO_DEVICE = 26;

    private static long nextPointer = 1;

    private final StandInSDKContext context;
    private final VMSSDKDevice device;
    private PlayerCallback callback;
    private int status = STATUS_STOPPED;
    private int quality;
    private boolean sound;
    private volatile boolean talking;
    private volatile boolean speaking;
    private Thread sender;
    private String recordPath;
    private long recordStart;
    private long playStart;

    StandInPlayer(StandInSDKContext context, VMSSDKDevice device, int playerMode) {
        super(nextPointer());
        this.context = context;
        this.device = device;
    }

    private static synchronized long nextPointer() {
        return nextPointer++;
    }

    /** The SDK's init also starts its native render component (video decode and GL); this stream has no frames to render. */
    @Override
    public void init(Context context) {
        initNative(0, 0);
    }

    @Override
    public void initTalkPlayer(Context context) {
        initNative(1, 0);
    }

    private void report(Runnable event) {
        StandInCloud.post(event);
    }

    private boolean deviceReachable() {
        return context.ownDevice(device.getID()) != null;
    }

    private void setStatus(int newStatus, int errCode) {
        status = newStatus;
        PlayerCallback cb = callback;
        if (cb != null) {
            report(() -> cb.onPlayStatusChange(newStatus, errCode));
        }
    }

    @Override
    protected void initNative(int isTalkPlayer, long pointer) {
        status = STATUS_STOPPED;
    }

    @Override
    protected void deinitNative(long pointer) {
        stopSpeakNative(pointer);
        callback = null;
    }

    @Override
    protected void registerPlayerCallbackNative(long pointer, PlayerCallback callback, int isTalkPlayer) {
        this.callback = callback;
    }

    @Override
    protected void setSpeedNative(int speedLevel, int reverse, long pointer) {
    }

    @Override
    protected void setDecodeModeNative(long pointer, int mode) {
    }

    @Override
    protected int getPlayStatusNative(long pointer) {
        return status;
    }

    @Override
    protected boolean isInStoppedStatusNative(long pointer) {
        return status == STATUS_STOPPED;
    }

    @Override
    protected int startRealPlayNative(long pointer, int quality) {
        return start(quality, System.currentTimeMillis() / 1000);
    }

    private int start(int quality, long startSec) {
        this.quality = quality;
        if (!deviceReachable()) {
            setStatus(STATUS_STOPPED, PLAY_ERR_NO_DEVICE);
            return PLAY_ERR_NO_DEVICE;
        }
        playStart = startSec;
        setStatus(STATUS_LOADING, 0);
        setStatus(STATUS_PLAYING, 0);
        PlayerCallback cb = callback;
        if (cb != null) {
            report(() -> cb.onPlayTimeUpdate(startSec));
            // The stream's data rate: main stream (quality 0) 2 Mbit/s, sub stream 512 kbit/s, at 25 frames/s.
            long bytesPerSecond = (quality == 0 ? 2048 : 512) * 1000L / 8;
            report(() -> cb.onDataStatistics(bytesPerSecond, bytesPerSecond * 8));
        }
        return 0;
    }

    @Override
    protected int startPlaybackNative(long pointer, String replayFilePath, int[] channelArr, long startSec, long endSec, int speedRate, int reverse) {
        return start(0, startSec);
    }

    @Override
    protected int stopNative(long pointer) {
        if (recordPath != null) {
            stopRecordNative(pointer);
        }
        setStatus(STATUS_STOPPED, 0);
        return 0;
    }

    @Override
    protected int pauseNative(long pointer) {
        if (status != STATUS_PLAYING) {
            return -1;
        }
        setStatus(STATUS_PAUSED, 0);
        return 0;
    }

    @Override
    protected int resumeNative(long pointer) {
        if (status != STATUS_PAUSED) {
            return -1;
        }
        setStatus(STATUS_PLAYING, 0);
        return 0;
    }

    @Override
    protected int seekNative(long pointer, long seconds) {
        playStart = seconds;
        PlayerCallback cb = callback;
        if (cb != null) {
            report(() -> cb.onPlayTimeUpdate(seconds));
        }
        return 0;
    }

    @Override
    protected int changeQualityNative(long pointer, int quality) {
        this.quality = quality;
        PlayerCallback cb = callback;
        if (cb != null) {
            report(() -> cb.onChangeQuality(quality));
        }
        return 0;
    }

    @Override
    protected int turnOnSoundNative(long pointer) {
        sound = true;
        return 0;
    }

    @Override
    protected int turnOffSoundNative(long pointer) {
        sound = false;
        return 0;
    }

    /** Saves the current picture of the stream (the camera's name on its frame) as a JPEG. */
    @Override
    protected int snapshotNative(long pointer, String picturePath) {
        if (status != STATUS_PLAYING && status != STATUS_PAUSED) {
            return -1;
        }
        int errCode = 0;
        Bitmap frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(32);
        canvas.drawText(String.valueOf(device.getName()), 24, 48, paint);
        File file = new File(picturePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            errCode = -1;
        }
        int result = errCode;
        PlayerCallback cb = callback;
        if (cb != null) {
            report(() -> cb.onSnapshot(result, picturePath));
        }
        return errCode;
    }

    @Override
    protected int startRecordNative(long pointer, String videoPath) {
        if (status != STATUS_PLAYING) {
            return -1;
        }
        File file = new File(videoPath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            return -1;
        }
        recordPath = videoPath;
        recordStart = System.currentTimeMillis();
        PlayerCallback cb = callback;
        if (cb != null) {
            report(() -> cb.onRecordStatusChange(1, 0, videoPath));
            report(() -> cb.onRecordDurationUpdate(0));
        }
        return 0;
    }

    @Override
    protected int stopRecordNative(long pointer) {
        if (recordPath == null) {
            return -1;
        }
        String path = recordPath;
        long duration = (System.currentTimeMillis() - recordStart) / 1000;
        recordPath = null;
        PlayerCallback cb = callback;
        if (cb != null) {
            report(() -> cb.onRecordDurationUpdate(duration));
            report(() -> cb.onRecordStatusChange(0, 0, path));
        }
        return 0;
    }

    /** The talk channel opens when the device answers: the player then reports it playing (2). */
    @Override
    protected int startVoiceTalkNative(long pointer, int sampleRate, int codec) {
        StandInCloud.Device camera = context.ownDevice(device.getID());
        if (camera == null) {
            return StandInCloud.ERR_NO_SUCH_DEVICE;
        }
        if (!talking) {
            talking = true;
            camera.talking = true;
            setStatus(STATUS_PLAYING, 0);
        }
        return 0;
    }

    @Override
    protected int stopVoiceTalkNative(int audioChannel, long pointer) {
        talking = false;
        stopSpeakNative(pointer);
        StandInCloud.Device camera = context.ownDevice(device.getID());
        if (camera != null) {
            camera.talking = false;
        }
        setStatus(STATUS_STOPPED, 0);
        return 0;
    }

    /** Sends the microphone to the camera: the frames the app's recorder puts in the talk queue, until speaking stops. */
    @Override
    protected int startSpeakNative(long pointer) {
        if (!talking) {
            return -1;
        }
        if (!speaking) {
            speaking = true;
            StandInCloud.Device camera = context.ownDevice(device.getID());
            JNITPAVFrameQueue queue = new JNITPAVFrameQueue(getFrameQueue4TalkNative(pointer));
            sender = new Thread(() -> {
                try {
                    while (speaking) {
                        TPAVFrame frame = queue.take(100);
                        if (frame != null && camera != null && frame.samplingFrequency > 0 && frame.numberOfChannels > 0) {
                            // The camera plays numberSamples (all channels) at samplingFrequency.
                            synchronized (StandInCloud.class) {
                                camera.talkHeardUs += frame.numberSamples * 1000000L / frame.numberOfChannels / frame.samplingFrequency;
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }, "VMSCloudSDK-talk");
            sender.start();
        }
        return 0;
    }

    @Override
    protected int stopSpeakNative(long pointer) {
        speaking = false;
        if (sender != null) {
            sender.interrupt();
            sender = null;
        }
        return 0;
    }

    @Override
    protected long getFrameQueue4TalkNative(long pointer) {
        return pointer;
    }

    @Override
    protected int getAudioSampleRate4TalkNative(long pointer) {
        return 16000;
    }
}
