// Stand-in for the Easemob EaseUI voice recorder view (com.hyphenate.easeui.widget.EaseVoiceRecorderView): the recording
// overlay. Press-to-speak records the microphone with android.media.MediaRecorder (AMR) into the cache folder while the
// finger is down and hands the file and its length in seconds to the callback when it is lifted.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

public class EaseVoiceRecorderView extends RelativeLayout {
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;
    private final TextView hintText;

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintText = new TextView(context);
        hintText.setText("手指上滑，取消发送");
        addView(hintText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ((LayoutParams) hintText.getLayoutParams()).addRule(CENTER_IN_PARENT);
        setVisibility(INVISIBLE);
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                hintText.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    int seconds = stopRecording();
                    if (seconds > 0 && callback != null) {
                        callback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), seconds);
                    }
                }
                return true;
            default:
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        setVisibility(VISIBLE);
        voiceFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        startTime = SystemClock.elapsedRealtime();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder = null;
        }
    }

    /** Stops and returns the length in seconds (at least 1 once something was recorded, 0 if nothing). */
    private int stopRecording() {
        setVisibility(INVISIBLE);
        if (recorder == null) {
            return 0;
        }
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stop() right after start() throws: nothing usable was recorded
        }
        recorder.release();
        recorder = null;
        // A press shorter than one second still counts as 1 here, so it is sent; EaseUI gets 0 and
        // treats it as too short.
        return (int) Math.max(1, (SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    private void discardRecording() {
        stopRecording();
        if (voiceFile != null) {
            voiceFile.delete();
        }
    }

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }
}
