/*
 * Times a recording session on the main thread and returns a file path to the caller. Tapping
 * tv_record either starts the tick loop or calls stopRecording, and the loop also stops itself
 * once maxDuration is reached. stopRecording and the picker result both end in deliver, which sets
 * RESULT_OK with the path and finishes the activity.
 */
package com.talnolio.mobile.android.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.TimeUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * Video recording screen. No camera can be had here: "recording" runs a timer up to the "duration"
 * extra (ms) and, when stopped, hands back a new .mp4 file path in the "path" extra, as the camera
 * recorder does; "选择文件" picks a video instead and hands back a copy of it the same way.
 */
@NavigationBarConfig(titleText = "视频录制", backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleColor = R.color.black)
public class RecorderVideoNewActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the chooser's result.
     */
    private static final int PICK_VIDEO = 1;

    /**
     * Bound to the main looper, so tick can update timeText directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView timeText;
    private TextView recordText;
    private int maxDuration;
    /**
     * Wall-clock start time in ms. tick measures elapsed time against it, so a late tick does not
     * make the display drift.
     */
    private long startTime;
    private boolean recording;

    /**
     * Reposts itself every second until elapsed reaches maxDuration. With duration 10000, it
     * updates at roughly 0, 1000, … ms, and the tick at or after 10000 ms calls stopRecording
     * instead of reposting.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed = System.currentTimeMillis() - startTime;
            timeText.setText(TimeUtils.formatTime((int) elapsed));
            if (elapsed >= maxDuration) {
                stopRecording();
            } else {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recorder_video_new);
        NavigationBarUtils.initNavigationBar(this, findViewById(R.id.navigationBar));
        StatusBarUtils.setLightMode(this, true);
        // Limit in ms; 180000, which is three minutes, when the caller passes none.
        maxDuration = getIntent().getIntExtra("duration", 180000);
        timeText = findViewById(R.id.tv_time);
        recordText = findViewById(R.id.tv_record);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The same button starts and stops recording, and the recording flag decides which.
        recordText.setOnClickListener(v -> {
            if (recording) {
                stopRecording();
            } else {
                recording = true;
                startTime = System.currentTimeMillis();
                recordText.setText("停止录制");
                // Uses post rather than postDelayed, so the first tick updates the time at once.
                handler.post(tick);
            }
        });
        findViewById(R.id.tv_pick).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"), PICK_VIDEO);
        });
    }

    private void stopRecording() {
        recording = false;
        // Removed before the file is created, so no pending tick can call stopRecording a second
        // time.
        handler.removeCallbacks(tick);
        // The name carries the current ms, so each stop yields a distinct file in the app's
        // external files directory.
        File file = new File(getExternalFilesDir(null), "VID_" + System.currentTimeMillis() + ".mp4");
        try {
            file.createNewFile();
        } catch (IOException e) {
            ToastUtils.show("录制失败");
            return;
        }
        deliver(file.getPath());
    }

    private void deliver(String path) {
        Intent data = new Intent();
        data.putExtra("path", path);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_VIDEO && data != null && data.getData() != null) {
            String path = FileUtils.getPathFromUri(this, data.getData(), ".mp4");
            // A null path leaves the screen open without a result, as does a chooser that returns
            // no data.
            if (path != null) {
                deliver(path);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the loop so that no tick runs against a destroyed activity.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
