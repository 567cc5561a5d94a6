/*
 * Plays a live stream from one cloud-SDK device and offers pause, resume, quality, recording,
 * sound, snapshot and orientation controls. Overridable hooks such as getLayoutId, setViewEnabled
 * and onPlayTimeChanged let a subclass fill in the layout and button states. initView makes the
 * storage folders, gets the SDK context and the EXTRA_DEVICE device, and finds the video views.
 * initData then resets the flags and creates the player bound to the view holder. The SDK reports
 * back through the PlayerCallback methods, which push view updates onto the UI thread through
 * handler or a view's post. The boolean flags track what the controls last asked of the player,
 * and stopPlayback resets them whenever it releases the player.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.ui.tplink.common.ViewUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.vmscloudsdk.VMSCloudSDK;
import com.jaltatia.vmscloudsdk.VMSSDKContext;
import com.jaltatia.vmscloudsdk.VMSSDKPlayer;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ScreenUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PlayerActivity extends BaseActivity implements VMSSDKPlayer.PlayerCallback {
    public static final String EXTRA_DEVICE_KEY = "EXTRA_DEVICE";
    private static final String TAG = "zw==TAG";
    protected boolean isPlaying;
    protected boolean isPaused;
    protected boolean isHighQuality;
    protected boolean isRecording;
    /**
     * Null before initPlayer and after releasePlayer; most controls return early while it is null.
     */
    VMSSDKPlayer player = null;
    protected RelativeLayout videoLayout;
    protected ViewGroup viewHolder;
    protected View topControllerView;
    protected RelativeLayout titleBar;
    protected TextView titleText;
    protected TextView timeText;
    protected TextView recordDurationText;
    protected TextView speedText;
    protected String recordPath;
    /**
     * External storage root; snapshots go in its CloudCamera folder, which takeSnapshot builds
     * file names from.
     */
    File storageDir = Environment.getExternalStorageDirectory();
    File snapshotDir = new File(storageDir, "CloudCamera");
    /**
     * Built on the thread that constructs the activity, so posted runnables run on that thread's
     * looper, the UI thread.
     */
    protected Handler handler = new Handler();
    protected VMSSDKDevice device;
    protected int currentIndex = -1;
    protected int displayMode = 1;
    protected VMSSDKContext sdkContext;
    /**
     * Set by takeSnapshotOnce and cleared only by initData, which limits the cover snapshot to one
     * per entry.
     */
    protected boolean snapshotPending = false;
    protected boolean isSoundOn = true;
    protected ImageView playButton;
    protected ImageView orientationButton;
    protected ImageView snapRecordImage;
    protected TextView flowText;
    protected boolean isStopped;
    protected ImageView qualityButton;
    protected ImageView recordButton;
    protected ImageView snapshotButton;
    protected ImageView stopButton;
    protected ImageView fullscreenButton;
    protected ImageView soundButton;
    /**
     * Recording target folder, assigned in initView before any recording can start.
     */
    File cameraDir;
    protected String pendingText;

    private void initPlayer() {
        // Needs sdkContext and device from initView; the activity is both the player's init
        // context and its callback.
        player = sdkContext.createCloudSDKPlayer(device);
        player.init(PlayerActivity.this);
        player.setViewHolder(viewHolder);
        player.setPlayerCallback(PlayerActivity.this);
    }

    /**
     * Every flag goes off except sound, which counts as on, so the first toggleSound turns it off.
     */
    private void resetState() {
        isPlaying = false;
        isHighQuality = false;
        isRecording = false;
        isSoundOn = true;
        isPaused = false;
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            // Nulling the field lets startPlayback and startRealPlay build a new player later.
            player = null;
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The screen stays awake while this window is visible, so long viewing does not dim it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getLayoutId());
        // mkdir creates only the last folder; if it fails the error is only logged and later
        // writes there may fail.
        if (!snapshotDir.exists() && !snapshotDir.mkdir()) {
            Log.e(TAG, "sdk dir create fail!");
        }
        // The camera folder gets the same create-or-log handling; toggleRecord writes recordings
        // here.
        cameraDir = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator);
        if (!cameraDir.exists() && !cameraDir.mkdir()) {
            Log.e(TAG, "sdk dir create fail!");
        }
        // The SDK and the device come before initView: PreviewActivity's talk setup uses them there
        // when the microphone is already allowed. The base calls initData next: it resets the flags
        // and starts the stream.
        sdkContext = VMSCloudSDK.getInstance().getSdkContext(getApplicationContext());
        sdkContext.enableAsyncCall();
        sdkContext.genRequestID();
        // updateTitle and initPlayer both read device, so this extra must be present.
        device = getIntent().getParcelableExtra(EXTRA_DEVICE_KEY);
        initView();
        // titleBar is only looked up in portrait by initTitleBar, hence the null check.
        if (titleBar != null) {
            NavigationBarUtils.initNavigationBar(this, titleBar);
        }
        StatusBarUtils.setLightMode(this, true);
    }

    public void doClick(View v) {
        v.getId();
    }

    protected void initData() {
        // Clearing this lets takeSnapshotOnce fire again for the new entry.
        snapshotPending = false;
        resetState();
        updateTitle();
        // Builds the player only if none exists yet, so a repeated call adds no second player.
        startRealPlay();
    }

    protected void initView() {
        // In landscape the title views are not looked up, so titleBar and titleText stay null.
        if (!com.talnolio.mobile.android.ui.tplink.common.ScreenUtils.isLandscape(this)) {
            initTitleBar();
        }
        videoLayout = findViewById(R.id.layout_video);
        viewHolder = findViewById(R.id.player_view_holder);
        topControllerView = findViewById(R.id.player_controller_btn_top);
        // Reattaches a player that already exists to the view holder of the current layout.
        if (player != null) {
            player.setViewHolder(viewHolder);
        }

    }


    @Override
    public void onBackPressed() {
        // The branch for a true ScreenUtils.isLandscape restores the portrait layout, the same as
        // toggleOrientation does.
        if (com.talnolio.mobile.android.ui.tplink.common.ScreenUtils.isLandscape(this)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 如果当前是全屏状态，则转为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            topControllerView.setVisibility(View.VISIBLE);
            if (titleBar != null) {
                titleBar.setVisibility(View.VISIBLE);
            }
            adjustVideoHeight(0.5625f);
        } else {
            // 否则执行退出
            super.onBackPressed();
        }
    }

    @Override
    public int onChangeQuality(int quality) {
        Log.e(TAG, "onChangeQuality:: quality = " + quality);
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public int onDataRecv(TPByteArrayJNI tpByteArrayJNI) {
        Log.e(TAG, "onDataRecv:: pointer = " + tpByteArrayJNI.getBufferPointer() + "; size = " + tpByteArrayJNI.size());
        return 0;
    }

    @Override
    public int onDataStatistics(final long dataSize, final double dataSpeed) {
        Log.e(TAG, "onDataStatistics:: dataSize = " + dataSize + "; dataSpeed = " + dataSpeed);
        if (speedText != null) {
            // post queues the text change onto the speed view's UI thread.
            speedText.post(new Runnable() {
                @Override
                public void run() {
                    // The speed is divided by 1000 and shown with two decimals; for example 25600
                    // becomes "25.60Kb/s".
                    ViewUtils.setViewText(speedText, String.format("%1$.2f", dataSpeed / 1000d) + "Kb/s");
                }
            });
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback returns at once when player is already null, as after onPause has stopped
        // it.
        stopPlayback();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only a running stream is stopped; stopping also releases the player, so onResume must
        // build a new one.
        if (isPlaying) {
            stopPlayback();
        }
    }

    @Override
    public int onPlayStatusChange(int status, int errorCode) {
        Log.e(TAG, "onPlayStatusChange:: status = " + status + "; errorCode = " + errorCode);
        return 0;
    }

    public void onPlayError(int errorCode) {
    }

    @Override
    public int onPlayTimeUpdate(final long playTime) {
        Log.e(TAG, "onPlayTimeUpdate:: playTime = " + playTime);
        // playTime is taken as seconds: times 1000 gives Date milliseconds, formatted with
        // date_format in the default locale and time zone.
        final Date currentTime = new Date(1000 * playTime);
        final String timePattern = getResources().getString(R.string.date_format);
        SimpleDateFormat dateFormat = new SimpleDateFormat(timePattern, Locale.getDefault());
        final String time = dateFormat.format(currentTime);
        // Formatting happens on the callback's thread; only the text change and the
        // onPlayTimeChanged hook run via handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setViewText(timeText, time);
                onPlayTimeChanged(playTime);
            }
        });
        return 0;
    }

    /**
     * Subclass hook, called on the UI thread right after the time text is updated.
     */
    protected void onPlayTimeChanged(long playTime) {
    }

    @Override
    public int onRecordDurationUpdate(final long duration) {
        Log.e("zw==DurationUpdate", "onRecordDurationUpdate:: duration = " + duration);
        // The duration in seconds is shown as mm:ss in UTC so no zone offset shifts it; 125 gives
        // 125000 ms, shown as "02:05". Hours are dropped, so 3725 also shows "02:05".
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        final String text = dateFormat.format(duration * 1000);
        if (recordDurationText != null) {
            recordDurationText.post(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.setViewText(recordDurationText, text);

                }
            });
        }
        return 0;
    }

    @Override
    public int onRecordStatusChange(int status, int errorCode, final String filePath) {
        Log.e(TAG, "onRecordStatusChange:: status = " + status + "; errorCode = " + errorCode + "; filePath = " + filePath);
        // Only status 0 with error 0 triggers the gallery update; every other report is just
        // logged.
        if (errorCode == 0 && status == 0) {
            // After a 1000 ms delay, the file is sent to the media scanner and its path is shown
            // as a toast.
            handler.postDelayed(new Runnable() {
                // 通知图库更新
                @Override
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(filePath));
                    intent.setData(uri);
                    sendBroadcast(intent);
                    ToastUtils.show(filePath);
                }
            }, 1000);
        }
        return 0;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // 如果已经处于播放中，则不进行回复操作
        if (isPlaying == false) {
            // Because onPause released the player, coming back here builds a fresh one through
            // startPlayback.
            startPlayback();
        }
    }

    @Override
    public int onSnapshot(final int errorCode, final String filePath) {
        Log.e(TAG, "onSnapshot:: errorCode = " + errorCode + "; filePath = " + filePath);
        // Runs on the UI thread; only errorCode 0 leads to the media-scanner broadcast and the
        // path toast.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (errorCode == 0) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File file = new File(filePath);
                    if (file.exists() == false) {
                        file.mkdir();
                    }
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    sendBroadcast(intent);
                    ToastUtils.show(filePath);
                }
            }
        });
        return 0;
    }

    protected void onSnapshotSaved(String filePath) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The stream is paused and the activity finishes, so leaving the screen closes it rather
        // than keeping it open.
        pausePlayback();
        finish();
    }


    protected void takeSnapshot() {
        // The name is snapshotDir, then prefix_snapshot, then seconds since epoch, then
        // suffix_jpg, with no separator after the folder, so the prefix string must supply one.
        // Two shots in the same second get the same path.
        String filePath = snapshotDir.toString() + getString(R.string.prefix_snapshot)
                + System.currentTimeMillis() / 1000 + getString(R.string.suffix_jpg);
        player.snapshot(filePath);
    }

    protected void initTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        titleText = findViewById(R.id.title_bar_center_tv);
    }

    /**
     * Empty here; pausePlayback, resumePlayback and updateControlIcon all call it, so one override
     * changes all three.
     */
    protected void setViewEnabled(View v, boolean enabled) {
    }

    protected void stopPlayback() {
        // Does nothing without a player; otherwise it stops, releases and resets every flag, so a
        // new player is needed to play again.
        if (player == null) {
            return;
        }
        isPlaying = false;
        isPaused = false;
        player.stop();
        releasePlayer();
        resetState();
    }

    protected boolean isPlayingStatus() {
        // True only for a non-null player whose getPlayStatus returns 2.
        return player != null && player.getPlayStatus() == 2;
    }

    protected void togglePlay() {
        // Three-way choice: playing leads to pause, paused leads to resume, and neither starts a
        // player if none exists.
        if (isPlaying) {
            pausePlayback();
        } else if (isPaused) {
            resumePlayback();
        } else {
            startPlayback();
        }
    }

    protected void pausePlayback() {
        if (player == null) {
            return;
        }
        // The flags change only after the pause call, and only when a player exists.
        player.pause();
        isPaused = true;
        isPlaying = false;
        setViewEnabled(playButton, true);
    }

    protected void startPlayback() {
        if (player == null) {
            initPlayer();
        }
    }

    protected void resumePlayback() {
        if (player == null) {
            return;
        }
        player.resume();
        // Both flags are set after resume, so togglePlay pauses on its next call.
        isPaused = false;
        isPlaying = true;
        setViewEnabled(playButton, true);
    }

    protected void toggleQuality() {
        if (player == null) {
            return;
        }
        // The flag flips first, then picks the stream: on sends 0, off sends 1, so from the reset
        // state the first call sends 0.
        isHighQuality = !isHighQuality;
        if (isHighQuality) {
            player.changeQuality(0);
        } else {
            player.changeQuality(1);
        }
        showToast("正在切换码流为：" + (isHighQuality ? "清晰" : "流畅"));
    }

    protected void toggleRecord() {
        if (player == null) {
            showToast("视频无法播放");
            return;
        }
        if (isRecording) {
            // The flag flips before the player call so the visibility line at the end sees the new
            // state.
            isRecording = !isRecording;
            player.stopRecord();
            ViewUtils.setViewsEnabled(true, recordButton);
        } else {
            isRecording = !isRecording;
            // The file is cameraDir plus seconds since epoch plus suffix_mp4, so two recordings
            // started in the same second share a path.
            recordPath = cameraDir.toString() + File.separator + (System.currentTimeMillis() / 1000)
                    + getString(R.string.suffix_mp4);
            player.startRecord(recordPath);
            // The record button is disabled when recording starts and enabled again on stop.
            ViewUtils.setViewsEnabled(false, recordButton);
        }
        // The duration label is shown only while recording, matching the flag set above.
        ViewUtils.setViewVisibility(recordDurationText, isRecording ? View.VISIBLE : View.GONE);
    }

    protected void toggleSound() {
        if (player == null) {
            return;
        }
        if (isSoundOn) {
            player.turnOffSound();
        } else {
            player.turnOnSound();
        }
        // Flips after the player call; from resetState's true the first call turns sound off.
        isSoundOn = !isSoundOn;
    }

    protected void toggleOrientation() {
        if (com.talnolio.mobile.android.ui.tplink.common.ScreenUtils.isLandscape(this)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            topControllerView.setVisibility(View.VISIBLE);
            if (titleBar != null) {
                titleBar.setVisibility(View.VISIBLE);
            }
            adjustVideoHeight(0.5625f);
        } else {
            // Landscape goes full screen, hides the top controls and title bar, and asks for full
            // screen height; the portrait branch undoes each step.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            topControllerView.setVisibility(View.GONE);
            if (titleBar != null) {
                titleBar.setVisibility(View.GONE);
            }
            adjustVideoHeight(0.0f);
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    public void adjustVideoHeight(float ratio) {
        ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
        // Only 0 is special and gives full screen height; any other ratio gives 70% of screen
        // width, so 0.5625 on a 1080-wide screen gives (int)(1080 * 0.7) = 756.
        if (ratio == 0) {
            params.height = ScreenUtils.getScreenHeight();

        } else {
            params.height = (int) (ScreenUtils.getScreenWidth() * 0.7);
        }
        // The width always fills the parent, whichever height branch ran.
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        videoLayout.setLayoutParams(params);
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 截取设备封面图，每次进入只截取一次
     */
    protected void takeSnapshotOnce() {
        // Returns when there is no player or a cover snapshot was already asked for. The flag is
        // set before the call, so a failed snapshot is not retried until initData clears it.
        if (player == null || snapshotPending) {
            return;
        }
        snapshotPending = true;
        player.snapshot(CloudConfig.getDeviceImagePath(device.getID()));
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    protected void updateTitle() {
        // Needs device from initView; titleText is null when the activity started in landscape.
        ViewUtils.setViewText(titleText, device.getName());
    }

    protected void startRealPlay() {
        // Same guard as startPlayback: creates the player only when none exists.
        if (player == null) {
            initPlayer();
        }
    }

    protected void onPlayerStop() {
        stopPlayback();
        // stopPlayback does not touch isStopped, so it is set here afterwards.
        isStopped = true;
    }

    protected void updateControlIcon(View view, boolean show) {
        setViewEnabled(view, show);
    }

    protected void showErrorCode(int errCode) {
        // Zero counts as success and shows nothing; any other code is shown in the toast.
        if (errCode != 0) {
            showToast("操作失败(" + errCode + ")");
        }
    }

}
