/*
 * Provides a video player widget that wraps an AliyunRenderView in a layout with a play/pause
 * button, seek bar, time labels, full-screen button, cover image, start button and loading
 * spinner. initAttributes binds these views, wires their clicks to the private handlers and
 * registers player event wrappers through bindPlayerListeners. The wrappers that are inner classes
 * update the shared flags playing, seeking and completed, and the views, as the player reports
 * state, position, buffering, first frame, errors and completion. The error and completion
 * wrappers also pass those events on through notify* methods to the public listener fields that
 * callers fill with the setOn* setters. A Handler runs two timers: message 0 refreshes the
 * progress display, and HIDE_CONTROLS_WHAT counts one-second ticks until the control overlay
 * hides. A typical order is setPlayUrl to load and prepare a source, then a start or control tap
 * to play, then destroy, which stops and releases the player and drops the handler.
 */
package com.talnolio.mobile.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayer.OnVerifyTimeExpireCallback;
import com.aliyun.player.AliPlayer.Status;
import com.aliyun.player.IPlayer;
import com.aliyun.player.IPlayer.OnCompletionListener;
import com.aliyun.player.IPlayer.OnErrorListener;
import com.aliyun.player.IPlayer.OnInfoListener;
import com.aliyun.player.IPlayer.OnLoadingStatusListener;
import com.aliyun.player.IPlayer.OnPreparedListener;
import com.aliyun.player.IPlayer.OnRenderingStartListener;
import com.aliyun.player.IPlayer.OnSeekCompleteListener;
import com.aliyun.player.IPlayer.OnSeiDataListener;
import com.aliyun.player.IPlayer.OnSnapShotListener;
import com.aliyun.player.IPlayer.OnStateChangedListener;
import com.aliyun.player.IPlayer.OnSubtitleDisplayListener;
import com.aliyun.player.IPlayer.OnTrackChangedListener;
import com.aliyun.player.IPlayer.OnVideoRenderedListener;
import com.aliyun.player.IPlayer.OnVideoSizeChangedListener;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.ui.widget.layout.CommonWidgetLayout;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ScreenUtils;
import com.talnodor.martian.utils.glide.GlideUtils;

import java.lang.ref.WeakReference;

public class MediaPlayer extends CommonWidgetLayout {
    private static final int    HIDE_CONTROLS_WHAT   = 0x01;
    private              String url;
    /**
     * Set by onPlaybackCompleted and reset(). While it is true, seekTo issues no seek and a
     * control tap replays from the start instead of toggling pause.
     */
    private              boolean    completed        = false;
    /**
     * True from the moment seekTo issues a seek until the first rendered frame calls finishSeek.
     * While it is set, updateProgress leaves the bar and labels alone, so a stale position cannot
     * pull the bar back from the user's target.
     */
    private              boolean    seeking          = false;
    /**
     * The public listener fields are filled by the setOn* setters and read only by the notify*
     * methods; a null field means that event goes nowhere.
     */
    public               OnVideoSizeChangedListener videoSizeListener;
    public               OnErrorListener            errorListener;
    public               OnLoadingStatusListener    loadingStatusListener;
    public               OnSeekCompleteListener     seekCompleteListener;
    public               OnRenderingStartListener   renderingStartListener;
    public               OnSeiDataListener          seiDataListener;
    public               OnInfoListener             infoListener;
    public               OnStateChangedListener     stateListener;
    public               OnVideoRenderedListener    videoRenderedListener;
    public               OnTrackChangedListener     trackChangedListener;
    public               OnSubtitleDisplayListener  subtitleListener;
    public               OnCompletionListener       completionListener;
    public               OnSnapShotListener         snapShotListener;
    public               OnVerifyTimeExpireCallback verifyTimeExpireCallback;
    private              View                       fullClickView;
    private              AliyunRenderView           renderView;
    private              FrameLayout contentLayout;
    private              LinearLayout controlLayout;
    private              ImageView controlButton;
    private              FrameLayout controlContainer;
    private              View       bottomBar;
    private              TextView currentTimeText;
    private              SeekBar  progressBar;
    private              TextView totalTimeText;
    private              ImageView    fullScreenButton;
    private              FrameLayout  fullScreenFrame;
    private              ProgressBar loadingView;
    private              ImageView   coverView;
    private              ImageView      startButton;
    public               StartClickListener startClickListener;
    /**
     * Stays -1 until the first seek, then holds the wall-clock time of the last seek actually sent
     * to the player. seekTo uses it to allow at most one seek per second.
     */
    private              long               lastSeekTime   = -1L;
    /**
     * Mirrors whether controlLayout is shown. Surface taps flip it, and the auto-hide tick clears
     * it.
     */
    private              boolean            controlsVisible = false;
    /**
     * Written by the state-change and error wrappers and set early by onControlClick. It decides
     * whether a control tap pauses or plays, and whether position events move the bar.
     */
    private              boolean            playing;
    /**
     * Surface taps toggle the controls only when this is true. Start and control taps set it;
     * reset() clears it.
     */
    private              boolean            interactive     = false;
    /**
     * Only flipped and reported by toggleScreenOrientation; changing orientation or size is left
     * to fullScreenListener.
     */
    private              boolean            fullScreen      = false;
    /**
     * Counts one-second auto-hide ticks. It is set back to zero only when the controls actually
     * hide.
     */
    private              int                hideCounter     = 0;
    private FullScreenListener fullScreenListener;
    private ProgressListener   progressListener;
    // what 0 refreshes the progress; HIDE_CONTROLS_WHAT counts seconds until the controls hide
    private Handler            handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each tick adds one and reposts itself one second later until the count exceeds
                // 5. A show at t=0 ticks at 1 s … 6 s, and at 6 s the count reaches 6 and the
                // overlay hides. A tap that hides the controls early leaves its count, so the next
                // show starts from that count.
                case HIDE_CONTROLS_WHAT:
                    hideCounter = hideCounter + 1;
                    if (hideCounter > 5) {
                        hideCounter = 0;
                        // Clears any extra ticks still queued, for example from repeated shows, so
                        // the hidden overlay is not counted again.
                        handler.removeMessages(HIDE_CONTROLS_WHAT);
                        // Checks the flag because the user may already have hidden the overlay by
                        // tapping; flipping it again would desynchronise it from the view.
                        if (controlsVisible) {
                            controlLayout.setVisibility(GONE);
                            controlsVisible = !controlsVisible;
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(HIDE_CONTROLS_WHAT, 1000);
                    }
                    break;
                case 0:
                    updateProgress();
                    break;
            }
        }
    };

    public MediaPlayer(Context context) {
        super(context);
    }

    public MediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 布局 */
    @Override
    protected int getlyout() {
        // initAttributes looks up every view id in this layout, so each id it uses must exist
        // here.
        return R.layout.wigdget_mediaplayer_layout;
    }

    /**
     * Full-screen frame tap; flips the full-screen flag and notifies, without resizing anything
     * itself.
     */
    private void onFullScreenClick(View view) {
        toggleScreenOrientation();
    }

    /**
     * Ignored until playback has been started by a start or control tap. Showing the overlay posts
     * the first auto-hide tick; hiding it cancels pending ticks so a later tick cannot act on a
     * stale state.
     */
    private void onSurfaceClick(View view) {
        if (interactive) {
            if (controlsVisible) {
                handler.removeMessages(HIDE_CONTROLS_WHAT);
                controlLayout.setVisibility(GONE);
            } else {
                handler.sendEmptyMessageDelayed(HIDE_CONTROLS_WHAT, 1000);
                controlLayout.setVisibility(VISIBLE);
            }
            controlsVisible = !controlsVisible;
        }
    }

    /**
     * Hides the start button and disables it for two seconds to swallow repeated taps. The
     * external callback runs before playback begins, and interactive is set so surface taps can
     * then show the controls. replay() prepares and starts from scratch, so this also restarts
     * after completion or reset().
     */
    private void onStartClick(View view) {
        startButton.setVisibility(GONE);
        startButton.setEnabled(false);
        startButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                startButton.setEnabled(true);
            }
        }, 2000);
        if (startClickListener != null) {
            startClickListener.onClick();
        }
        interactive = true;
        replay();
        // Cleared after replay so the replay does not run under the completed flag.
        completed = false;
    }

    /**
     * The external start callback fires on every control tap, even when no render view is bound.
     * After completion a tap replays. Otherwise it toggles on the playing flag, which is set here
     * ahead of the player and later overwritten by WeakStateChangedListener when the real state
     * arrives.
     */
    private void onControlClick(View view) {
        if (startClickListener != null) {
            startClickListener.onClick();
        }
        if (renderView != null) {
            interactive = true;
            if (completed) {
                replay();
                completed = false;
            } else {
                if (playing) {
                    playing = false;
                    renderView.pause();
                    setControltate(false);
                } else {
                    playing = true;
                    play();
                    setControltate(true);
                }
            }
        }
    }

    /**
     * Marks completion so the next control tap replays, refreshes the labels once, cancels any
     * pending refresh and shows the start icon.
     */
    private void onPlaybackCompleted() {
        completed = true;
        updateProgress();
        stopProgressTimer();
        setControltate(false);
    }

    /**
     * Restarts the player and clears the seek guard together, so progress refreshes resume along
     * with playback.
     */
    private void resumePlayback() {
        renderView.start();
        seeking = false;
        setControltate(true);
    }

    private void clearSeeking() {
        seeking = false;
    }

    /**
     * Reads the current position from the seek bar, not from the player, so it relies on
     * WeakInfoListener or a seek having already moved the bar. Only the duration comes from the
     * player. For example, a bar at 42000 with a duration of 120000 sets the max to 120000, keeps
     * the progress at 42000 and formats both labels from those values.
     */
    private void updateProgress() {
        if (renderView != null) {
            int curPosition = progressBar.getProgress();
            // The player's long duration is narrowed to int, because SeekBar max and progress are
            // ints.
            int duration    = (int) renderView.getDuration();
            Log.d("dev0929", "curPosition = " + curPosition + " , " + "duration = " + duration + " ， inSeek = " + seeking);
            if (!seeking) {
                currentTimeText.setText(TimeUtils.formatTime(curPosition));
                totalTimeText.setText(TimeUtils.formatTime(duration));
                progressBar.setMax(duration);
                progressBar.setProgress(curPosition);
            }
        }
    }

    // 开始播放
    private void start2() {
        Log.e("dev0929", "VodmodeAtivity start() mPlayer  =  " + renderView);
        if (renderView != null) {
            renderView.start();
        }
    }

    /**
     * Removes any pending refresh before posting, so repeated calls leave only one message 0
     * queued. The null check covers calls after releasePlayer or destroy have dropped the handler.
     */
    private void startProgressTimer() {
        if (handler != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    private void stopProgressTimer() {
        handler.removeMessages(0);
    }

    /** 创建播放器监听 */
    private void bindPlayerListeners() {
        // Each wrapper holds the render view only through a WeakReference. The inner-class
        // wrappers also reach this widget's fields and views. attachListeners is called only after
        // every setter has run.
        if (renderView != null) {
            renderView.setOnInfoListener(new WeakInfoListener(renderView));
        }
        renderView.setOnErrorListener(new WeakErrorListener(renderView));
        renderView.setOnSeiDataListener(new WeakSeiDataListener(renderView));
        renderView.setOnSnapShotListener(new WeakSnapShotListener(renderView));
        renderView.setOnPreparedListener(new WeakPreparedListener(renderView));
        renderView.setOnCompletionListener(new WeakCompletionListener(renderView));
        renderView.setOnTrackChangedListener(new WeakTrackChangedListener(renderView));
        renderView.setOnSeekCompleteListener(new WeakSeekCompleteListener(renderView));
        renderView.setOnVideoRenderedListener(new WeakVideoRenderedListener(renderView));
        renderView.setOnLoadingStatusListener(new WeakLoadingStatusListener(renderView));
        renderView.setOnRenderingStartListener(new WeakRenderingStartListener(renderView));
        renderView.setOnVerifyTimeExpireCallback(new WeakVerifyTimeExpireCallback(renderView));
        renderView.setOnStateChangedListener(new WeakStateChangedListener(renderView));
        renderView.setOnSubtitleDisplayListener(new WeakSubtitleListener(renderView));
        renderView.setOnVideoSizeChangedListener(new WeakVideoSizeListener(renderView));
        renderView.attachListeners();
    }

    private boolean isReady() {
        return true;
    }

    private void setupPlayer() {
        bindPlayerListeners();
    }

    /**
     * The notify* methods forward an event to the matching public listener field when it is set,
     * and do nothing when it is null.
     */
    public void notifyTrackChangeFailed(TrackInfo trackInfo, ErrorInfo description) {
        if (trackChangedListener != null) {
            trackChangedListener.onChangedFail(trackInfo, description);
        }
    }

    public void notifyTrackChangeSucceeded(TrackInfo trackInfo) {
        if (trackChangedListener != null) {
            trackChangedListener.onChangedSuccess(trackInfo);
        }
    }

    public void notifyCompletion() {
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    /**
     * Resets to the start and shows the cover, then stops and releases the player and removes all
     * queued messages. With the player released and the handler null, the widget is not set up to
     * play again.
     */
    public void destroy() {
        reset();
        releasePlayer();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void notifyError(ErrorInfo errorInfo) {
        if (errorListener != null) {
            errorListener.onError(errorInfo);
        }
    }

    /**
     * Called when the first frame renders after a start or seek. It clears the guard first so that
     * updateProgress actually writes the labels and bar.
     */
    public void finishSeek() {
        seeking = false;
        updateProgress();
    }

    public void notifyInfo(InfoBean infoBean) {
        if (infoListener != null) {
            infoListener.onInfo(infoBean);
        }
    }

    public void notifyLoadingBegin() {
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingBegin();
        }
    }

    public void notifyLoadingEnd() {
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingEnd();
        }
    }

    public void notifyLoadingProgress(int percent, float netSpeed) {
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingProgress(percent, netSpeed);
        }
    }

    public void notifyRenderingStart() {
        if (renderingStartListener != null) {
            renderingStartListener.onRenderingStart();
        }
    }

    public void notifySeekComplete() {
        if (seekCompleteListener != null) {
            seekCompleteListener.onSeekComplete();
        }
    }

    public void notifySeiData(int type, byte[] data) {
        if (seiDataListener != null) {
            seiDataListener.onSeiData(type, data);
        }
    }

    public void notifySnapShot(Bitmap bitmap, int with, int height) {
        if (snapShotListener != null) {
            snapShotListener.onSnapShot(bitmap, with, height);
        }
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        // Views are bound before setupPlayer runs, so renderView is set when the event wrappers
        // are created. The widget starts with the start icon, the cover and the start button
        // showing.
        renderView = (AliyunRenderView) holder.findView(R.id.surfaceview);
        fullClickView = holder.findView(R.id.full_click);
        contentLayout = (FrameLayout) holder.findView(R.id.layout_content1);
        controlLayout = (LinearLayout) holder.findView(R.id.conture_parent);
        controlButton = (ImageView) holder.findView(R.id.control_btn);
        controlContainer = (FrameLayout) holder.findView(R.id.conntrol);
        bottomBar = holder.findView(R.id.view_control_bottom);
        currentTimeText = (TextView) holder.findView(R.id.current_time);
        progressBar = (SeekBar) holder.findView(R.id.progress1);
        totalTimeText = (TextView) holder.findView(R.id.total_time);
        fullScreenButton = (ImageView) holder.findView(R.id.full_activity_btn);
        fullScreenFrame = (FrameLayout) holder.findView(R.id.full_fl);
        loadingView = (ProgressBar) holder.findView(R.id.progress_bar);
        coverView = (ImageView) holder.findView(R.id.video_cover);
        startButton = (ImageView) holder.findView(R.id.start_btn);
        // An empty click listener makes the overlay clickable, so taps on the overlay itself are
        // consumed by it rather than passed to views underneath.
        controlLayout.setOnClickListener(view -> {
        });
        fullScreenFrame.setOnClickListener(view -> onFullScreenClick(view));
        fullClickView.setOnClickListener(view -> onSurfaceClick(view));
        startButton.setOnClickListener(view -> onStartClick(view));
        controlContainer.setOnClickListener(view -> onControlClick(view));
        setupPlayer();
        isReady();
        setControltate(false);
        setisShowcover(true);
        // onProgressChanged reports every change to progressListener, including programmatic ones
        // from updateProgress, position events and seekTo. A seek is sent only when the user lifts
        // their finger, so dragging does not seek at every step.
        progressBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progressListener != null) {
                    progressListener.onProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (renderView != null) {
                    MediaPlayer.this.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    public void notifyStateChanged(int newState) {
        if (stateListener != null) {
            stateListener.onStateChanged(newState);
        }
    }

    public void notifySubtitleAdded(int index, String url) {
        if (subtitleListener != null) {
            subtitleListener.onSubtitleExtAdded(index, url);
        }
    }

    public void notifySubtitleHidden(int trackIndex, long subtitleID) {
        if (subtitleListener != null) {
            subtitleListener.onSubtitleHide(trackIndex, subtitleID);
        }
    }

    public void notifySubtitleShown(int trackIndex, long subtitleID, String subtitle) {
        if (subtitleListener != null) {
            subtitleListener.onSubtitleShow(trackIndex, subtitleID, subtitle);
        }
    }

    /**
     * With no callback set, the source is reported as still valid.
     */
    public AliPlayer.Status notifyVerifyAuth(VidAuth vidAuth) {
        if (verifyTimeExpireCallback != null) {
            return verifyTimeExpireCallback.onVerifyAuth(vidAuth);
        }
        return AliPlayer.Status.Valid;
    }

    /**
     * Same rule as notifyVerifyAuth: it returns the callback's verdict for STS info, or Valid when
     * none is set.
     */
    public AliPlayer.Status notifyVerifySts(StsInfo vidSts) {
        if (verifyTimeExpireCallback != null) {
            return verifyTimeExpireCallback.onVerifySts(vidSts);
        }
        return AliPlayer.Status.Valid;
    }

    public void notifyVideoRendered(long timeMs, long pts) {
        if (videoRenderedListener != null) {
            videoRenderedListener.onVideoRendered(timeMs, pts);
        }
    }

    public void notifyVideoSizeChanged(int width, int height) {
        if (videoSizeListener != null) {
            videoSizeListener.onVideoSizeChanged(width, height);
        }
    }

    /**
     * Does not touch the playing flag; the state-change wrapper clears it when the player reports
     * a non-started state.
     */
    public void pause() {
        if (renderView != null) {
            renderView.pause();
            setControltate(false);
        }
    }

    /**
     * Shows the spinner, which WeakStateChangedListener hides once the player reports started. It
     * prepares again before starting, so playback begins from a fresh preparation. There is no
     * null check, so renderView must already be bound.
     */
    public void replay() {
        Log.d("dev0929", "VodmodeAtivity replay()");
        loadingView.setVisibility(VISIBLE);
        renderView.prepare();
        renderView.start();
        setControltate(true);
    }

    public void play() {
        if (renderView != null) {
            renderView.start();
            setControltate(true);
        }
    }

    /** setProgress() setOnSeekBarChangeListener 监听 */
    public void seekTo(int position) {
        progressBar.setProgress(position);
        if (renderView == null) {
            return;
        }
        // After completion no seek is sent, and the guard is cleared so updateProgress is not
        // blocked.
        if (completed) {
            seeking = false;
            return;
        }
        // The first seek is always sent. Later seeks go out only if more than 1000 ms have passed
        // since the last one sent. For seeks at t=0, 600 and 1500 ms, the first is sent, the
        // second is dropped (600 ms gap) and the third is sent (1500 ms gap). A dropped seek
        // leaves the bar at its target while the player stays where it was.
        if (lastSeekTime < 0) {//首次拖动进度条
            lastSeekTime = System.currentTimeMillis();
            seeking = true;
            renderView.seekTo(position, IPlayer.SeekMode.Inaccurate);
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            long lastSeekDelta = currentTimeMillis - lastSeekTime;//计算时间差
            if (lastSeekDelta > 1000) {
                seeking = true;
                renderView.seekTo(position, IPlayer.SeekMode.Inaccurate);
                lastSeekTime = currentTimeMillis;
            }
        }
    }

    public void prepareSeek(int position) {
        if (renderView == null) {
            return;
        }
    }

    public void toggleFullScreen() {
        toggleScreenOrientation();
    }

    /**
     * Shows the bottom bar and removes the overlay's background, because resource id 0 clears a
     * background.
     */
    public void showControlBar() {
        bottomBar.setVisibility(VISIBLE);
        controlLayout.setBackgroundResource(0);
    }

    public void hideFullScreenButton() {
        fullScreenFrame.setVisibility(GONE);
    }

    /**
     * True means playback is running and shows the pause icon; false shows the start icon.
     */
    public void setControltate(boolean isplay) {
        if (isplay) {
            controlButton.setImageResource(R.drawable.video_pause);
        } else {
            controlButton.setImageResource(R.drawable.video_start_btn);
        }
    }

    /**
     * Loads the image through Glide with a default video placeholder and makes the cover visible
     * right away.
     */
    public void setCover(String url) {
        GlideUtils.loadImage(MartianApp.getContext(), url, R.drawable.image_default_video, coverView);
        coverView.setVisibility(VISIBLE);
    }

    /** startButton 设置监听 */
    public void setCover_start_btn(StartClickListener startClickListenter) {
        this.startClickListener = startClickListenter;
    }

    /**
     * Like the other setOn* setters, this stores a listener in a public field; passing null stops
     * forwarding for that event.
     */
    public void setOnCompletionListener(OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setOnErrorListener(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnInfoListener(OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener loadingStatusListener) {
        this.loadingStatusListener = loadingStatusListener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener renderingStartListener) {
        this.renderingStartListener = renderingStartListener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener seekCompleteListener) {
        this.seekCompleteListener = seekCompleteListener;
    }

    public void setOnSeiDataListener(OnSeiDataListener seiDataListener) {
        this.seiDataListener = seiDataListener;
    }

    public void setOnSnapShotListener(OnSnapShotListener snapShotListener) {
        this.snapShotListener = snapShotListener;
    }

    public void setOnStateChangedListener(OnStateChangedListener stateChangedListener) {
        this.stateListener = stateChangedListener;
    }

    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener subtitleDisplayListener) {
        this.subtitleListener = subtitleDisplayListener;
    }

    public void setOnTrackChangedListener(OnTrackChangedListener trackChangedListener) {
        this.trackChangedListener = trackChangedListener;
    }

    public void setOnVerifyTimeExpireCallback(OnVerifyTimeExpireCallback onVidTimeExpireCallback) {
        this.verifyTimeExpireCallback = onVidTimeExpireCallback;
    }

    public void setOnVideoRenderedListener(OnVideoRenderedListener videoRenderedListener) {
        this.videoRenderedListener = videoRenderedListener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener videoSizeChangedListener) {
        this.videoSizeListener = videoSizeChangedListener;
    }

    /**
     * Receives the new full-screen flag each time toggleScreenOrientation runs.
     */
    public void setOnisLandscapeFullScreen(FullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    /** 设置视频链接 */
    public void setPlayUrl(String url) {
        this.url = url;
        renderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        renderView.setDataSource(urlSource);
        renderView.prepare();
    }

    /**
     * A ratio of 0 means the full screen height; otherwise the height is screen width × ratio. For
     * example, a width of 1080 with ratio 0.5625 gives (int) 607.5 = 607. It edits the current
     * layout params, so the view must already have them from a parent.
     */
    public void setheight(float heightRatio) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (heightRatio == 0) {
            layoutParams.height = ScreenUtils.getScreenHeight();
        } else {
            layoutParams.height = (int) (ScreenUtils.getScreenWidth() * heightRatio);
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(layoutParams);
    }

    /**
     * Showing is immediate. Hiding keeps the cover for another 300 ms after the call, while the
     * start button hides at once.
     */
    public void setisShowcover(boolean isshow) {
        if (isshow) {
            coverView.setVisibility(VISIBLE);
            startButton.setVisibility(VISIBLE);
        } else {
            coverView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    coverView.setVisibility(GONE);
                }
            }, 300);
            startButton.setVisibility(GONE);
        }
    }

    /**
     * Stops before release. It also removes all queued messages and drops the handler, so the
     * refresh and auto-hide timers end with the player.
     */
    public void releasePlayer() {
        if (renderView != null) {
            renderView.stop();
            renderView.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Marks the widget completed and not interactive: seeks are ignored, surface taps stop
     * toggling controls, and the next control tap replays. It seeks to 0 before stopping, then
     * shows the cover and start button.
     */
    public void reset() {
        if (renderView != null) {
            completed = true;
            interactive = false;
            renderView.seekTo(0, IPlayer.SeekMode.Inaccurate);
            renderView.stop();
            setisShowcover(true);
        }
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Hides the content frame after a 300 ms delay, using the same delay as the cover hide in
     * setisShowcover.
     */
    public void hideContentDelayed() {
        contentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentLayout.setVisibility(GONE);
            }
        }, 300);
    }

    /**
     * Flips the flag, sets the button image and reports the new value. Any actual orientation or
     * layout change is up to fullScreenListener.
     */
    public void toggleScreenOrientation() {
        if (fullScreen) {
            LogUtils.debug("ali  横屏变竖屏");
            fullScreen = false;
            fullScreenButton.setImageResource(R.drawable.image_tp_quanping);
        } else {
            LogUtils.debug("ali  竖屏变横屏");
            fullScreen = true;
            fullScreenButton.setImageResource(R.drawable.image_tp_quanping);
        }
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenChanged(fullScreen);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public interface FullScreenListener {
        void onFullScreenChanged(boolean fullscreen);
    }

    /**
     * Called with every bar progress value, whether the user dragged it or code set it.
     */
    public interface ProgressListener {
        void onProgressChanged(int position);
    }

    /**
     * Being static, this wrapper has no reference to the widget; it can reach only the render view
     * through the weak reference.
     */
    public static class WeakVideoSizeListener implements OnVideoSizeChangedListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakVideoSizeListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            AliyunRenderView view = viewRef.get();
        }
    }


    /**
     * An inner class, so it writes the widget's playing flag. Once the render view has been
     * collected, state changes are ignored.
     */
    public class WeakStateChangedListener implements OnStateChangedListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakStateChangedListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onStateChanged(int newState) {
            AliyunRenderView view = viewRef.get();
            if (view != null) {
                // The started state is treated as playing and hides the loading spinner; every
                // other state clears the playing flag.
                if (newState == IPlayer.started) {
                    playing = true;
                    loadingView.setVisibility(GONE);
                } else {
                    playing = false;
                }
            }
        }
    }

    public static class WeakSubtitleListener implements OnSubtitleDisplayListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakSubtitleListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSubtitleExtAdded(int trackIndex, String trackUrl) {
            AliyunRenderView view = viewRef.get();
        }

        @Override
        public void onSubtitleHide(int trackIndex, long id) {
            AliyunRenderView view = viewRef.get();
        }

        @Override
        public void onSubtitleHeader(int trackIndex, String header) {
        }

        @Override
        public void onSubtitleShow(int trackIndex, long id, String data) {
            AliyunRenderView view = viewRef.get();
        }
    }

    /**
     * On CurrentPosition events it copies the player's position into the time label and the bar,
     * but only while playing. This is the position that updateProgress later reads back from the
     * bar. The long extra value is narrowed to int for the bar.
     */
    public class WeakInfoListener implements OnInfoListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakInfoListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            AliyunRenderView view = viewRef.get();
            if (view != null) {
                switch (infoBean.getCode()) {
                    case CurrentPosition:
                        if (playing) {
                            currentTimeText.setText(TimeUtils.formatTime((int) infoBean.getExtraValue()));
                            progressBar.setProgress((int) infoBean.getExtraValue());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Unlike most wrappers, it acts even when the weak reference is empty. It clears the playing
     * flag, hides the spinner, shows the start icon and then forwards the error to errorListener.
     */
    public class WeakErrorListener implements OnErrorListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakErrorListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            AliyunRenderView view = viewRef.get();
            playing = false;
            loadingView.setVisibility(GONE);
            setControltate(false);
            notifyError(errorInfo);
        }
    }

    public static class WeakSnapShotListener implements OnSnapShotListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakSnapShotListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSnapShot(Bitmap bitmap, int with, int height) {
            AliyunRenderView view = viewRef.get();
        }
    }

    public static class WeakSeiDataListener implements OnSeiDataListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakSeiDataListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSeiData(int type, byte[] data) {
            AliyunRenderView view = viewRef.get();
        }
    }

    public static class WeakPreparedListener implements OnPreparedListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakPreparedListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onPrepared() {
            AliyunRenderView view = viewRef.get();
        }
    }

    public static class WeakVideoRenderedListener implements OnVideoRenderedListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakVideoRenderedListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onVideoRendered(long timeMs, long pts) {
            AliyunRenderView view = viewRef.get();
        }
    }

    public static class WeakSeekCompleteListener implements com.aliyun.player.IPlayer.OnSeekCompleteListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakSeekCompleteListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSeekComplete() {
            AliyunRenderView view = viewRef.get();
        }
    }

    public static class WeakTrackChangedListener implements OnTrackChangedListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakTrackChangedListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            AliyunRenderView view = viewRef.get();
        }

        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {
            AliyunRenderView view = viewRef.get();
        }
    }

    /**
     * Shows the spinner when buffering starts and hides it when buffering ends. Buffering progress
     * is not acted on.
     */
    public class WeakLoadingStatusListener implements OnLoadingStatusListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakLoadingStatusListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onLoadingBegin() {
            AliyunRenderView view = viewRef.get();
            if (view != null) {
                loadingView.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onLoadingProgress(int percent, float kbps) {
            AliyunRenderView view = viewRef.get();
        }

        @Override
        public void onLoadingEnd() {
            AliyunRenderView view = viewRef.get();
            if (view != null) {
                loadingView.setVisibility(GONE);
            }
        }
    }

    /**
     * The first rendered frame ends a pending seek, refreshes the labels and hides the cover
     * (after its 300 ms delay) and the start button.
     */
    public class WeakRenderingStartListener implements OnRenderingStartListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakRenderingStartListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onRenderingStart() {
            AliyunRenderView view = viewRef.get();
            finishSeek();
            setisShowcover(false);
        }
    }

    /**
     * Runs the widget's own completion handling first, so the flags and icon are updated before
     * completionListener is called.
     */
    public class WeakCompletionListener implements OnCompletionListener {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakCompletionListener(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onCompletion() {
            AliyunRenderView view = viewRef.get();
            onPlaybackCompleted();
            notifyCompletion();
        }
    }

    /**
     * Passes verification to the render view. If the view has been collected, it reports Valid.
     */
    public static class WeakVerifyTimeExpireCallback implements OnVerifyTimeExpireCallback {
        public WeakReference<AliyunRenderView> viewRef;

        public WeakVerifyTimeExpireCallback(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public Status onVerifyAuth(VidAuth vidAuth) {
            AliyunRenderView view = viewRef.get();
            if (view != null) {
                return view.verifyAuth(vidAuth);
            }
            return Status.Valid;
        }

        @Override
        public Status onVerifySts(StsInfo vidSts) {
            AliyunRenderView view = viewRef.get();
            if (view != null) {
                return view.verifySts(vidSts);
            }
            return Status.Valid;
        }
    }

    /**
     * Fired before playback starts on start-button taps, and on every control-button tap.
     */
    public interface StartClickListener {
        void onClick();
    }
}
