/*
 * Plays a device's video through the SDK player and provides protected pause, quality, sound,
 * recording, snapshot and fullscreen actions. initView(Bundle) sets the layout from getLayoutId
 * and creates the snapshot and recording folders. It then runs initData to get the SDK context and
 * device, and initView to find the player container. onResume starts playback by building a new
 * player, and onPause and onStop stop and release it. As the player's callback, the activity posts
 * time, bitrate and record-time text to its views and hands saved files to the media scanner.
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

import com.bumptech.glide.Glide;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.ui.tplink.common.ViewUtils;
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

public class BasePlayerBackActivity extends BaseActivity
        implements VMSSDKPlayer.PlayerCallback {

    /**
     * Intent extra key under which callers put the Parcelable device that initData reads.
     */
    public static final String EXTRA_DEVICE_KEY = "EXTRA_DEVICE";

    protected VMSSDKDevice device;

    protected VMSSDKContext sdkContext;

    protected TextView titleCenterView;
    protected TextView titleRightView;
    protected ImageView snapshotPreview;
    protected TextView playTimeView;
    protected TextView recordTimeView;
    protected TextView bitrateView;
    protected RelativeLayout videoLayout;
    protected ViewGroup playerContainer;
    protected RelativeLayout controllerLayout;
    protected RelativeLayout titleBarLayout;
    protected ImageView fullscreenButton;
    protected ImageView qualityButton;
    protected ImageView playButton;
    protected ImageView soundButton;
    protected ImageView recordButton;
    protected ImageView snapshotButton;

    /**
     * Null whenever no playback session exists. initPlayer replaces it and releasePlayer clears
     * it. stopPlayback and the quality, record and sound toggles return early while it is null.
     */
    VMSSDKPlayer player = null;

    File storageDir = Environment.getExternalStorageDirectory();
    /**
     * Resolved when the fields are created, before initView(Bundle) runs. Snapshots from takeSnapshot
     * are named from this path.
     */
    File cloudDir = new File(storageDir, "CloudCamera");
    /**
     * Set in initView(Bundle) to DCIM/Camera on external storage. toggleRecord writes recordings
     * there, so it is null until that method has run.
     */
    File dcimDir;

    protected Handler handler = new Handler();
    /**
     * playing and paused together decide what togglePlayPause does: pause while playing, resume
     * when paused, otherwise start a new player.
     */
    protected boolean playing;
    protected boolean paused;
    protected boolean highQuality;
    protected boolean recording;
    protected int playMode = -1;
    protected int streamQuality = 1;
    protected String currentPath;
    protected String recordFilePath;
    protected boolean snapshotTaken = false;
    protected boolean soundOn = true;

    /**
     * Releases any existing player first, so at most one is held. It then creates one for the
     * current device and attaches it to playerContainer with this activity as callback. sdkContext
     * and device must already be set by initData.
     */
    private void initPlayer() {
        releasePlayer();
        player = sdkContext.createCloudSDKPlayer(device);
        player.init(this);
        player.setViewHolder(playerContainer);
        player.setPlayerCallback(this);

    }

    /**
     * Restores defaults: sound on, high quality off, not playing, paused or recording. snapshotTaken
     * is left alone, so takeSnapshotOnce still fires at most once per initData.
     */
    private void resetState() {
        playing = false;
        highQuality = false;
        recording = false;
        soundOn = true;
        paused = false;
    }

    /**
     * Does nothing when no player exists. The field is nulled after release, so later null checks
     * see no player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * A value of exactly 0 makes the video fill the screen height. Any other value, such as 9f/16,
     * sets the height to 70% of the screen width, e.g. 756 pixels on a 1080-pixel-wide screen.
     */
    public void adjustVideoHeight(float video) {
        ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
        // 全屏
        if (video == 0) {
            layoutParams.height = ScreenUtils.getScreenHeight();
        } else {
            layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.7);
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayout.setLayoutParams(layoutParams);
    }

    /**
     * Loads the image at filePath into snapshotPreview with Glide and hides it again 3 seconds
     * later. Nothing happens when the subclass has no preview view.
     */
    protected void showSnapshotPreview(String filePath) {
        if (snapshotPreview != null) {
            ViewUtils.setViewsVisible(true, snapshotPreview);
            Glide.with(this).load(filePath).into(snapshotPreview);
            snapshotPreview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.setViewsVisible(false, snapshotPreview);
                }
            }, 3 * 1000);
        }
    }

    public void doClick(View v) {
        v.getId();
    }


    /**
     * The name joins the CloudCamera path, the snapshot prefix string, the current time in whole
     * seconds and the JPEG suffix, with no separator added here. The result is reported back
     * through onSnapshot.
     */
    protected void takeSnapshot() {
        String filePath = cloudDir.toString() +
                getString(R.string.prefix_snapshot) +
                (System.currentTimeMillis() / 1000) +
                getString(R.string.suffix_jpg);
        player.snapshot(filePath);
    }

    /**
     * Without a player this does nothing. Otherwise it stops and releases the player and restores
     * every flag to its default, so the next togglePlayPause or onResume starts a fresh player.
     */
    protected void stopPlayback() {
        if (player == null) {
            return;
        }
        playing = false;
        paused = false;
        player.stop();
        releasePlayer();
        resetState();
    }

    protected void togglePlayPause() {
        if (playing) {
            pausePlayback();
        } else {
            if (paused) {
                resumePlayback();
            } else {
                startPlayback();
            }
        }
    }

    protected void toggleQuality() {
        if (player == null) {
            return;
        }
        highQuality = !highQuality;
        // highQuality true sends quality 0, false sends quality 1.
        if (highQuality) {
            player.changeQuality(0);
        } else {
            player.changeQuality(1);
        }
        showTip("正在切换码流为：" + (highQuality ? "清晰" : "流畅"));
    }

    /**
     * Each call flips recording and starts or stops the SDK recording. A new file goes in dcimDir,
     * named by the current time in seconds plus the MP4 suffix; at 1234567890 ms that is 1234567
     * plus the suffix.
     */
    protected void toggleRecord() {
        if (player == null) {
            showTip("视频无法播放");
            return;
        }
        if (recording) {
            recording = !recording;
            player.stopRecord();
        } else {
            recording = !recording;
            recordFilePath = dcimDir.toString() + File.separator + System.currentTimeMillis() / 1000 + getString(R.string.suffix_mp4);
            player.startRecord(recordFilePath);
        }
        // The counter restarts at 00:00 and is visible only while recording.
        // onRecordDurationUpdate advances it afterwards.
        recordTimeView.setText("00:00");
        ViewUtils.setViewVisibility(recordTimeView, recording ? View.VISIBLE : View.GONE);
    }

    /**
     * soundOn starts true from resetState, so the first call turns the sound off.
     */
    protected void toggleSound() {
        if (player == null) {
            return;
        }
        if (soundOn) {
            player.turnOffSound();
        } else {
            player.turnOnSound();
        }
        soundOn = !soundOn;
    }

    protected void takeSnapshotOnce() {
        // Only the first call after initData takes a snapshot, saved at the path
        // CloudConfig gives for this device ID.
        if (player != null && !snapshotTaken) {
            snapshotTaken = true;

            player.snapshot(CloudConfig.getDeviceImagePath(device.getID()));
        }
    }

    /**
     * Empty here. pausePlayback and resumePlayback call it, so subclasses can override it to
     * change the play button's state.
     */
    protected void setViewEnabled(View view, boolean isEnabled) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Order matters: the layout must exist before initView looks up views, initData must set
        // sdkContext and device first, and initNavigationBar needs titleBarLayout from initView.
        setContentView(getLayoutId());
        // 创建sdk目录
        if (!cloudDir.exists()) {
            // A failed mkdir is only logged, and setup goes on regardless.
            if (!cloudDir.mkdir()) {
                Log.e("TAG", "sdk dir create fail!");
            }
        }

        // mkdir creates only the last folder, so Camera cannot be created this way when DCIM does
        // not exist yet.
        dcimDir = new File(Environment.getExternalStorageDirectory() + File.separator +
                "DCIM" + File.separator +
                "Camera" + File.separator);
        if (!dcimDir.exists()) {
            if (!dcimDir.mkdir()) {
                Log.e("zw==TAG", "sdk dir create fail!");
            }
        }
        initData();
        initView();
        NavigationBarUtils.initNavigationBar(this, titleBarLayout);
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * Runs from initView(Bundle) before initView(). getParcelableExtra gives null when the caller
     * put no device. The snapshot flag and the playback flags are cleared here.
     */
    protected void initData() {
        sdkContext = VMSCloudSDK.getInstance().getSdkContext(getApplicationContext());
        sdkContext.enableAsyncCall();
        sdkContext.genRequestID();
        device = getIntent().getParcelableExtra(EXTRA_DEVICE_KEY);
        snapshotTaken = false;
        resetState();
    }


    /**
     * Title views are found only in portrait, so in landscape titleCenterView and titleRightView
     * stay null. A player that already exists is reattached to the newly found container.
     */
    protected void initView() {
        if (!com.talnolio.mobile.android.ui.tplink.common.ScreenUtils.isLandscape(this)) {
            initTitleViews();
        }
        playerContainer = findViewById(R.id.player_view_holder);       // 播放器surface的父视图容器
        controllerLayout = findViewById(R.id.player_controller);   // 播放控制器的布局容器
        videoLayout = findViewById(R.id.layout_video);             // 视频布局容器
        titleBarLayout = findViewById(R.id.title_bar);             // 标题栏布局容器


        if (player != null) {
            player.setViewHolder(playerContainer);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Returns 0 here. Subclasses supply their layout, since initView(Bundle) passes this value to
     * setContentView.
     */
    protected int getLayoutId() {
        return 0;
    }


    /**
     * In landscape, back first returns to portrait instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (com.talnolio.mobile.android.ui.tplink.common.ScreenUtils.isLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int onChangeQuality(int quality) {
        Log.v("TAG", "onChangeQuality:: quality = " + quality);
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public int onDataRecv(TPByteArrayJNI tpByteArrayJNI) {
        Log.v("TAG", "onDataRecv:: pointer = " + tpByteArrayJNI.getBufferPointer() + "; size = " + tpByteArrayJNI.size());
        return 0;
    }

    /**
     * The text is posted to bitrateView rather than set directly. v is divided by 1000 and shown
     * with two decimals, and l by integer division; v=2048 and l=5600 give 2.05KB/5KB.
     */
    @Override
    public int onDataStatistics(final long l, final double v) {
        if (bitrateView != null) {
            bitrateView.post(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.setViewText(bitrateView, String.format("%1$.2f", v / 1000.0) + "KB" + "/" + (l / 1000) + "KB");
                }
            });
        }

        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Playback is stopped here only if it is playing. onStop stops it unconditionally, and
     * onResume starts it again when not playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (playing) {
            stopPlayback();
        }
    }

    public void onPlayError(int error) {
    }

    @Override
    public int onPlayStatusChange(int status, int errorCode) {
        Log.v("TAG", "onPlayStatusChange:: status = " + status + "; errorCode = " + errorCode);
        return 0;
    }

    /**
     * 子类继承，如果需要播放时刷新视图，需要重写该方法
     */
    protected void onPlayTimeChanged(long timestamp) {

    }

    /**
     * timestamp is in seconds. It is multiplied by 1000 for Date and formatted with the
     * date_format string in the default locale and time zone. The text and onPlayTimeChanged then
     * run through the handler.
     */
    @Override
    public int onPlayTimeUpdate(final long timestamp) {
        Date date = new Date(timestamp * 1000);
        String dateFormat = getResources().getString(R.string.date_format);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        final String timeString = sdf.format(date);

        handler.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setViewText(playTimeView, timeString);
                onPlayTimeChanged(timestamp);
            }
        });


        return 0;
    }

    /**
     * time is in seconds. Formatting its milliseconds in UTC as mm:ss yields a duration rather
     * than a clock time, so 75 becomes 01:15. Minutes restart at each hour, so 3675 also shows
     * 01:15.
     */
    @Override
    public int onRecordDurationUpdate(final long time) {
        Log.v("TAG", "onRecordDurationUpdate:: duration = " + time);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        final String timeString = sdf.format(time * 1000);
        if (recordTimeView != null) {
            recordTimeView.post(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.setViewText(recordTimeView, timeString);
                }
            });
        }

        return 0;
    }

    @Override
    public int onRecordStatusChange(int status, int errorCode, final String filePath) {
        Log.v("TAG", "onRecordStatusChange:: status = " + status + "; errorCode = " + errorCode + "; filePath = " + filePath);
        // Only status 0 with error code 0 leads to the media scan and a toast of the path, one
        // second later through the handler.
        if (errorCode == 0 && status == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(filePath)));
                    sendBroadcast(intent);
                    ToastUtils.show(filePath);
                }
            }, 1 * 1000);
        }
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!playing) {
            startPlayback();
        }
    }

    /**
     * On error code 0 the file is sent to the media scanner so the media library can index it, and
     * its path is shown in a toast.
     */
    @Override
    public int onSnapshot(final int errorCode, final String filePath) {
        Log.v("TAG", "onSnapshot:: errorCode = " + errorCode + "; filePath = " + filePath);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (errorCode == 0) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    intent.setData(Uri.fromFile(file));
                    sendBroadcast(intent);
                    ToastUtils.show(filePath);
                }
            }
        });
        return 0;
    }


    @Override
    protected void onStop() {
        super.onStop();
        stopPlayback();
    }


    protected void initTitleViews() {
        titleCenterView = findViewById(R.id.title_bar_center_tv);
        titleRightView = findViewById(R.id.title_bar_right_tv);
    }

    /**
     * Asks the player for its status instead of reading the playing flag, and is false when there
     * is no player.
     */
    protected boolean isPlayingNow() {
        return player != null && player.getPlayStatus() == 2;
    }


    /**
     * Not null-checked. togglePlayPause reaches it only while playing is true, which startPlayback
     * sets after creating a player.
     */
    protected void pausePlayback() {
        player.pause();
        paused = true;
        playing = false;
        setViewEnabled(playButton, true);
    }


    /**
     * Always builds a new player, so starting replaces any earlier session. playing is set without
     * waiting for a status callback.
     */
    protected void startPlayback() {
        initPlayer();
        playing = true;
    }

    /**
     * The current orientation decides the direction. Landscape returns to portrait with the
     * controls and title bar shown. Portrait switches to fullscreen landscape with them hidden and
     * the video at full screen height.
     */
    protected void toggleFullScreen() {
        if (com.talnolio.mobile.android.ui.tplink.common.ScreenUtils.isLandscape(this)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            controllerLayout.setVisibility(View.VISIBLE);
            titleBarLayout.setVisibility(View.VISIBLE);
            adjustVideoHeight(9f / 16);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            controllerLayout.setVisibility(View.GONE);
            titleBarLayout.setVisibility(View.GONE);
            adjustVideoHeight(0f);
        }
    }

    protected void resumePlayback() {
        player.resume();
        paused = false;
        playing = true;
        setViewEnabled(playButton, true);
    }

    /**
     * Empty here, so the messages from toggleQuality and toggleRecord appear only if a subclass
     * overrides it.
     */
    public void showTip(String message) {

    }

}
