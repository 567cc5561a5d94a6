/*
 * Implements a video player widget: it inflates a layout with a render view, seek bar, time
 * labels, cover image and start, play/pause and full-screen controls, and drives the render view
 * from taps and player events. Taps reach replay, pausePlayer, resumePlayer and seekTo through the
 * click handlers wired in initAttributes. The inner callback classes bound in bindPlayerListeners
 * feed player events back into the shared flags isPlaying, isSeeking and isCompleted and into the
 * visible controls. A Handler carries two messages: what 0 for a single progress refresh and
 * HIDE_CONTROLS_MSG for the controls auto-hide countdown. The public notify and dispatch methods
 * pass events on to optional outside listeners stored by the setOn methods, and release stops the
 * player and clears the handler.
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
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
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

public class MediaPlayerScan extends CommonWidgetLayout {
    /**
     * Called from both the start button and the play/pause button before playback changes; null
     * means no one is told.
     */
    public StartClickListener startClickListener;

    private LinearLayout controlsLayout;
    private FrameLayout fullScreenLayout;
    private FrameLayout contentLayout;
    private AliyunRenderView renderView;
    private SeekBar seekBar;
    private View fullClickView;
    private ImageView controlButton;
    private FrameLayout controlLayout;
    private TextView currentTimeText;
    private View bottomControlView;
    private ImageView fullScreenButton;
    private TextView totalTimeText;
    private ProgressBar loadingBar;
    private ImageView coverImage;
    private ImageView startButton;

    private ProgressListener progressListener;
    private FullScreenListener fullScreenListener;

    /**
     * Outside listeners, each stored by the matching setOn method and called only through the
     * notify or dispatch method of the same event; each may be null, which every forwarder checks.
     */
    public IPlayer.OnLoadingStatusListener loadingStatusListener;
    public IPlayer.OnSnapShotListener snapShotListener;
    public IPlayer.OnSeekCompleteListener seekCompleteListener;
    public IPlayer.OnSeiDataListener seiDataListener;
    public IPlayer.OnVideoRenderedListener videoRenderedListener;
    public IPlayer.OnInfoListener infoListener;
    public IPlayer.OnSubtitleDisplayListener subtitleListener;
    public IPlayer.OnErrorListener errorListener;
    public IPlayer.OnTrackChangedListener trackChangedListener;
    public IPlayer.OnCompletionListener completionListener;
    public IPlayer.OnStateChangedListener stateChangedListener;
    public IPlayer.OnRenderingStartListener renderingStartListener;
    public IPlayer.OnVideoSizeChangedListener videoSizeListener;
    public AliPlayer.OnVerifyTimeExpireCallback verifyCallback;


    private String playUrl;
    /**
     * Set from taps in onControlButtonClick and overwritten by StateChangedCallback whenever the
     * player reports a new state. InfoCallback only moves the time label and seek bar while this
     * is true.
     */
    private boolean isPlaying;
    /**
     * While true, updateProgress leaves the labels and seek bar alone so a pending seek is not
     * drawn over; cleared by onRenderingStarted, startPlayback, finishSeek and a seek on a
     * completed video.
     */
    private boolean isSeeking = false;
    /**
     * When true, the play/pause button replays from a fresh prepare instead of resuming, and
     * seekTo only moves the seek bar.
     */
    private boolean isCompleted = false;
    /**
     * Time in milliseconds of the last seek sent to the player; -1 means none yet, which lets the
     * first seek through without throttling.
     */
    private long lastSeekTime = -1;
    private boolean controlsVisible = false;
    /**
     * Stays false until the user starts playback, so tapping the video cannot show controls before
     * then; resetPlayer sets it back to false.
     */
    private boolean canToggleControls = false;
    private boolean isFullScreen = false;
    /**
     * Counts one-second HIDE_CONTROLS_MSG ticks; it returns to 0 only when the controls are hidden
     * by the countdown, so a manual hide leaves the count where it stopped.
     */
    private int hideCounter = 0;
    private static final int HIDE_CONTROLS_MSG = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view. release and
     * destroyPlayer set this field to null, after which scheduleProgressUpdate does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // One-shot progress refresh posted by scheduleProgressUpdate; nothing here reposts
                // it.
                case 0:
                    updateProgress();
                    break;
                // Each tick reposts itself after 1000 ms until the counter passes 5. Starting from
                // 0 after onControlsClick shows the controls, ticks 1 to 5 repost and tick 6 hides
                // them, roughly six seconds after the tap.
                case HIDE_CONTROLS_MSG:
                    hideCounter++;
                    if (hideCounter > 5) {
                        hideCounter = 0;
                        handler.removeMessages(HIDE_CONTROLS_MSG);
                        if (controlsVisible) {
                            controlsLayout.setVisibility(View.GONE);
                            controlsVisible = !controlsVisible;
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(HIDE_CONTROLS_MSG, 1000);
                    }
                    break;
            }
        }
    };

    public MediaPlayerScan(Context context) {
        super(context);
    }

    public MediaPlayerScan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getlyout() {
        return R.layout.scan_mediaplayer_layout;
    }

    private boolean canSeek() {
        return true;
    }

    /**
     * Tapping the full-screen area only flips the full-screen flag and tells the listener.
     */
    private void onFullScreenClick(View view) {
        toggleScreenOrientation();
    }

    /**
     * Tapping the video toggles the controls panel once canToggleControls is set. Showing it
     * starts the auto-hide countdown; hiding it by hand cancels the pending tick so the countdown
     * cannot hide it again.
     */
    private void onControlsClick(View view) {
        if (this.canToggleControls) {
            if (this.controlsVisible) {
                this.handler.removeMessages(HIDE_CONTROLS_MSG);
                controlsLayout.setVisibility(GONE);
            } else {
                this.handler.sendEmptyMessageDelayed(HIDE_CONTROLS_MSG, 1000L);
                controlsLayout.setVisibility(VISIBLE);
            }
            this.controlsVisible = !this.controlsVisible;
        }
    }

    /**
     * The start button is hidden and disabled for 2000 ms so repeated taps in that time cannot
     * start several replays. isCompleted is cleared after replay so the next play/pause tap pauses
     * or resumes instead of replaying again.
     */
    private void onStartClick(View view) {
        this.startButton.setVisibility(GONE);
        this.startButton.setEnabled(false);
        this.startButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                startButton.setEnabled(true);
            }
        }, 2000L);
        if (this.startClickListener != null)
            this.startClickListener.onStart();
        canToggleControls = true;
        replay();
        isCompleted = false;
    }

    /**
     * Play/pause button: after a completion it replays from the start; otherwise it flips
     * isPlaying and pauses or resumes, setting the button icon to match. It also enables tapping
     * to show controls.
     */
    private void onControlButtonClick(View view) {
        if (this.startClickListener != null) {
            startClickListener.onStart();
        }
        if (renderView != null) {
            this.canToggleControls = true;
            if (this.isCompleted) {
                replay();
                isCompleted = false;
            } else if (this.isPlaying) {
                this.isPlaying = false;
                renderView.pause();
                this.setControltate(false);
            } else {
                this.isPlaying = true;
                resumePlayer();
                this.setControltate(true);
            }
        }
    }

    /**
     * Runs before the outside completion listener. It draws the final position, drops any pending
     * refresh, shows the play icon, and marks the video complete so the next play/pause tap
     * replays.
     */
    private void onPlaybackCompleted() {
        this.isCompleted = true;
        this.updateProgress();
        this.cancelProgressUpdate();
        this.setControltate(false);
    }

    /**
     * Starts the render view and clears the seek flag so updateProgress can draw again.
     */
    private void startPlayback() {
        renderView.start();
        this.isSeeking = false;
        this.setControltate(true);
    }

    private void finishSeek() {
        this.isSeeking = false;
    }

    /**
     * Reads the position back from the seek bar, which InfoCallback and seekTo keep moving, and
     * sets the bar's maximum to the player's duration. For example, a duration of 90000 and a bar
     * at 45000 leaves the thumb at the middle. Nothing is drawn while a seek is pending.
     */
    private void updateProgress() {
        if (renderView != null) {
            int curPosition = seekBar.getProgress();
            int duration = (int) renderView.getDuration();
            Log.d("lfj0929", "curPosition = " + curPosition + " , duration = " + duration + " \uff0c inSeek = " + this.isSeeking);
            if (!this.isSeeking) {
                currentTimeText.setText(TimeUtils.formatTime(curPosition));
                totalTimeText.setText(TimeUtils.formatTime(duration));
                seekBar.setMax(duration);
                seekBar.setProgress(curPosition);
            }
        }
    }

    private void startPlayer() {
        Log.e("lfj0929", "VodmodeAtivity start() mPlayer  =  " + renderView);
        if (renderView != null) {
            renderView.start();
        }
    }

    /**
     * Replaces any queued refresh with one that runs after 1000 ms, so repeated calls still yield
     * a single update.
     */
    private void scheduleProgressUpdate() {
        if (handler != null) {
            this.handler.removeMessages(0);
            this.handler.sendEmptyMessageDelayed(0, 1000L);
        }
    }

    private void cancelProgressUpdate() {
        handler.removeMessages(0);
    }

    /**
     * Wraps every player event in a callback holding the render view. Error events go through an
     * anonymous subclass that hides the loading bar and passes the error to errorListener.
     * Completion reaches the outside listener through CompletionCallback.
     */
    private void bindPlayerListeners() {
        if (renderView != null) {
            renderView.setOnInfoListener(new MediaPlayerScan.InfoCallback(renderView));
        }
        renderView.setOnErrorListener(new ErrorCallback(renderView) {
            @Override
            public void onError(ErrorInfo errorInfo) {
                super.onError(errorInfo);
                loadingBar.setVisibility(GONE);
                notifyError(errorInfo);
            }
        });
        renderView.setOnSeiDataListener(new SeiDataCallback(renderView));
        renderView.setOnSnapShotListener(new SnapShotCallback(renderView));
        renderView.setOnPreparedListener(new PreparedCallback(renderView));
        renderView.setOnCompletionListener(new CompletionCallback(renderView));
        renderView.setOnTrackChangedListener(new TrackChangedCallback(renderView));
        renderView.setOnSeekCompleteListener(new SeekCompleteCallback(renderView));
        renderView.setOnVideoRenderedListener(new VideoRenderedCallback(renderView));
        renderView.setOnLoadingStatusListener(new LoadingCallback(renderView));
        renderView.setOnRenderingStartListener(new RenderingStartCallback(renderView));
        renderView.setOnVerifyTimeExpireCallback(new VerifyCallback(renderView));
        renderView.setOnStateChangedListener(new StateChangedCallback(renderView));
        renderView.setOnSubtitleDisplayListener(new SubtitleCallback(renderView));
        renderView.setOnVideoSizeChangedListener(new VideoSizeCallback(renderView));
        // Called after every setter, so the listeners above are in place by the time attachListeners
        // runs.
        renderView.attachListeners();
    }

    private void initPlayer() {
        bindPlayerListeners();
    }

    public void notifyTrackChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
        if (this.trackChangedListener != null) {
            this.trackChangedListener.onChangedFail(trackInfo, errorInfo);
        }
    }

    public void notifyTrackChangedSuccess(TrackInfo trackInfo) {
        if (this.trackChangedListener != null) {
            this.trackChangedListener.onChangedSuccess(trackInfo);
        }
    }

    public void notifyCompletion() {
        if (this.completionListener != null) {
            this.completionListener.onCompletion();
        }
    }

    /**
     * resetPlayer rewinds and shows the cover before destroyPlayer stops and releases the player.
     * destroyPlayer already clears and nulls the handler, so the check below then finds it null.
     */
    public void release() {
        resetPlayer();
        destroyPlayer();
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
     * Called when the first frame is drawn: a pending seek counts as done, and the labels and seek
     * bar are refreshed from the bar's position.
     */
    public void onRenderingStarted() {
        isSeeking = false;
        updateProgress();
    }

    public void notifyInfo(InfoBean infoBean) {
        if (this.infoListener != null) {
            this.infoListener.onInfo(infoBean);
        }
    }

    public void notifyLoadingBegin() {
        if (this.loadingStatusListener != null) {
            this.loadingStatusListener.onLoadingBegin();
        }
    }

    public void notifyLoadingEnd() {
        if (this.loadingStatusListener != null) {
            this.loadingStatusListener.onLoadingEnd();
        }
    }

    public void notifyLoadingProgress(int percent, float netSpeed) {
        if (this.loadingStatusListener != null) {
            this.loadingStatusListener.onLoadingProgress(percent, netSpeed);
        }
    }

    public void notifyRenderingStart() {
        if (this.renderingStartListener != null) {
            this.renderingStartListener.onRenderingStart();
        }
    }

    public void notifySeekComplete() {
        if (this.seekCompleteListener != null) {
            this.seekCompleteListener.onSeekComplete();
        }
    }

    public void notifySeiData(int type, byte[] bytes) {
        if (this.seiDataListener != null) {
            this.seiDataListener.onSeiData(type, bytes);
        }
    }

    public void notifySnapShot(Bitmap bitmap, int with, int height) {
        if (this.snapShotListener != null) {
            this.snapShotListener.onSnapShot(bitmap, with, height);
        }
    }

    /**
     * Finds every child view through the holder before anything touches them: initPlayer binds
     * callbacks to the render view, and the two setters after it need the control button, cover
     * and start button.
     */
    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        renderView = this.holder.findView(R.id.surfaceview);
        fullClickView = this.holder.findView(R.id.full_click);
        contentLayout = this.holder.findView(R.id.layout_content1);
        controlsLayout = this.holder.findView(R.id.conture_parent);
        controlButton = this.holder.findView(R.id.control_btn);
        controlLayout = this.holder.findView(R.id.conntrol);
        bottomControlView = this.holder.findView(R.id.view_control_bottom);
        currentTimeText = this.holder.findView(R.id.current_time);
        seekBar = this.holder.findView(R.id.progress1);
        loadingBar = this.holder.findView(R.id.progress_bar);
        totalTimeText = this.holder.findView(R.id.total_time);
        fullScreenButton = this.holder.findView(R.id.full_activity_btn);
        fullScreenLayout = this.holder.findView(R.id.full_fl);
        coverImage = this.holder.findView(R.id.video_cover);
        startButton = this.holder.findView(R.id.start_btn);
        // An empty listener makes the controls panel clickable, so taps on it are used up there
        // and do not reach views behind it.
        controlsLayout.setOnClickListener(v -> {
        });
        fullScreenLayout.setOnClickListener(v -> {
            onFullScreenClick(v);
        });
        fullClickView.setOnClickListener(v -> {
            onControlsClick(v);
        });
        startButton.setOnClickListener(v -> {
            onStartClick(v);
        });
        controlLayout.setOnClickListener(v -> {
            onControlButtonClick(v);
        });
        initPlayer();
        canSeek();
        // Starts with the play icon and with the cover and start button showing, until the user
        // starts playback.
        setControltate(false);
        setisShowcover(true);
        // Any progress change, whether from the user, InfoCallback or seekTo, is reported to
        // progressListener. The actual seek happens once, when the finger lifts.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progressListener != null) {
                    progressListener.onProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (renderView != null) {
                    seekTo(seekBar.getProgress());
                }
            }
        });
    }

    public void notifyStateChanged(int newState) {
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }

    public void notifySubtitleExtAdded(int trackIndex, String url) {
        if (this.subtitleListener != null) {
            this.subtitleListener.onSubtitleExtAdded(trackIndex, url);
        }
    }

    public void notifySubtitleHide(int trackIndex, long id) {
        if (this.subtitleListener != null) {
            this.subtitleListener.onSubtitleHide(trackIndex, id);
        }
    }

    public void notifySubtitleShow(int trackIndex, long id, String data) {
        if (this.subtitleListener != null) {
            this.subtitleListener.onSubtitleShow(trackIndex, id, data);
        }
    }

    /**
     * Without an outside verify callback, auth and STS info are reported as valid.
     */
    public AliPlayer.Status dispatchVerifyAuth(VidAuth vidAuth) {
        if (this.verifyCallback != null) {
            return this.verifyCallback.onVerifyAuth(vidAuth);
        }
        return AliPlayer.Status.Valid;
    }

    public AliPlayer.Status dispatchVerifySts(StsInfo stsInfo) {
        if (this.verifyCallback != null) {
            return this.verifyCallback.onVerifySts(stsInfo);
        }
        return AliPlayer.Status.Valid;
    }

    public void notifyVideoRendered(long timeMs, long pts) {
        if (this.videoRenderedListener != null) {
            this.videoRenderedListener.onVideoRendered(timeMs, pts);
        }
    }

    public void notifyVideoSizeChanged(int width, int height) {
        if (this.videoSizeListener != null) {
            this.videoSizeListener.onVideoSizeChanged(width, height);
        }
    }

    public void pausePlayer() {
        if (renderView != null) {
            renderView.pause();
            setControltate(false);
        }
    }

    /**
     * Shows the loading bar, then prepares and starts at once. The bar is hidden again when the
     * player enters the started state, when loading ends, or on error.
     */
    public void replay() {
        Log.d("lfj0929", "VodmodeAtivity replay()");
        loadingBar.setVisibility(VISIBLE);
        renderView.prepare();
        renderView.start();
        setControltate(true);
    }

    //resume playing
    public void resumePlayer() {
        if (renderView != null) {
            renderView.start();
            setControltate(true);
        }
    }

    /**
     * The seek bar moves on every call, but the player is only asked to seek if the video has not
     * completed and either no seek has been sent yet or more than 1000 ms passed since the last
     * one sent. For example, calls at 0, 600 and 1200 ms seek at 0 and 1200 and drop 600.
     * Inaccurate mode is used.
     */
    public void seekTo(int position) {
        seekBar.setProgress(position);
        if (renderView == null) {
            return;
        }
        if (this.isCompleted) {
            this.isSeeking = false;
            return;
        }
        if (this.lastSeekTime < 0) {
            this.lastSeekTime = System.currentTimeMillis();
            this.isSeeking = true;
            renderView.seekTo(position, IPlayer.SeekMode.Inaccurate);
        } else {
            long currentTime = System.currentTimeMillis();
            if (currentTime - this.lastSeekTime > 1000L) {
                this.isSeeking = true;
                renderView.seekTo(position, IPlayer.SeekMode.Inaccurate);
                this.lastSeekTime = currentTime;
            }
        }
    }

    public void onSeekPreview(int position) {
        if (renderView == null) {
        }
    }

    public void toggleFullScreen() {
        toggleScreenOrientation();
    }

    /**
     * Shows the bottom control strip; resource 0 removes the controls panel's background.
     */
    public void showBottomControls() {
        bottomControlView.setVisibility(VISIBLE);
        controlsLayout.setBackgroundResource(0);
    }


    public void hideFullScreenButton() {
        fullScreenLayout.setVisibility(GONE);
    }


    /**
     * true shows the pause icon (playing) and false the play icon; this is the only place the
     * button image changes.
     */
    public void setControltate(boolean state) {
        if (state) {
            controlButton.setImageResource(R.drawable.video_pause);
        } else {
            controlButton.setImageResource(R.drawable.video_start_btn);
        }
    }


    /**
     * Loads through the application context with a default video drawable, and shows the cover
     * right away.
     */
    public void setCover(String coverUrl) {
        GlideUtils.loadImage(MartianApp.getContext(), coverUrl, R.drawable.image_default_video, coverImage);
        coverImage.setVisibility(VISIBLE);
    }

    /**
     * Despite its name, this only stores the start listener.
     */
    public void setCover_start_btn(StartClickListener listener) {
        this.startClickListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
        this.loadingStatusListener = listener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        this.renderingStartListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    public void setOnSeiDataListener(IPlayer.OnSeiDataListener listener) {
        this.seiDataListener = listener;
    }

    public void setOnSnapShotListener(IPlayer.OnSnapShotListener listener) {
        this.snapShotListener = listener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    public void setOnSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener listener) {
        this.subtitleListener = listener;
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener listener) {
        this.trackChangedListener = listener;
    }

    public void setOnVerifyTimeExpireCallback(AliPlayer.OnVerifyTimeExpireCallback listener) {
        this.verifyCallback = listener;
    }

    public void setOnVideoRenderedListener(IPlayer.OnVideoRenderedListener listener) {
        this.videoRenderedListener = listener;
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
        this.videoSizeListener = listener;
    }

    // SeekBar progress callback.
    public static interface ProgressListener {
        public void onProgress(int progress);
    }

    public void setOnisLandscapeFullScreen(FullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    /**
     * Completion first updates this view's state and then tells the outside completion listener.
     */
    public class CompletionCallback implements IPlayer.OnCompletionListener {
        public CompletionCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public void onCompletion() {
            AliyunRenderView activity = renderRef.get();
            onPlaybackCompleted();
            notifyCompletion();
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    /**
     * Static, so it cannot touch this view; bindPlayerListeners subclasses it to add the UI work.
     */
    public static class ErrorCallback implements IPlayer.OnErrorListener {
        public ErrorCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            AliyunRenderView activity = renderRef.get();
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    /**
     * Moves the time label and seek bar only for CurrentPosition events while playing and while
     * the render view is still reachable; the long extra value is cast to int for both.
     */
    public class InfoCallback implements IPlayer.OnInfoListener {
        public InfoCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            AliyunRenderView activity = renderRef.get();
            if (activity != null && infoBean.getCode() == InfoCode.CurrentPosition && isPlaying) {
                currentTimeText.setText(TimeUtils.formatTime((int) infoBean.getExtraValue()));
                seekBar.setProgress((int) infoBean.getExtraValue());
            }
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    /**
     * Loading progress shows the loading bar and loading end hides it, both only while the render
     * view is still reachable.
     */
    public class LoadingCallback implements IPlayer.OnLoadingStatusListener {
        public LoadingCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public void onLoadingBegin() {
            AliyunRenderView activity = renderRef.get();
        }

        @Override
        public void onLoadingEnd() {
            AliyunRenderView activity = renderRef.get();
            if (activity != null) {
                loadingBar.setVisibility(GONE);
            }
        }

        @Override
        public void onLoadingProgress(int percent, float netSpeed) {
            AliyunRenderView activity = renderRef.get();
            if (activity != null) {
                loadingBar.setVisibility(VISIBLE);
            }
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    public static class PreparedCallback implements IPlayer.OnPreparedListener {
        public PreparedCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public void onPrepared() {
            AliyunRenderView activity = renderRef.get();
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    /**
     * Stops and releases the render view, then drops all queued handler messages and nulls the
     * handler.
     */
    public void destroyPlayer() {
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
     * Rewinds to 0 and stops, but marks the video complete so the next play/pause tap replays with
     * a fresh prepare. It also blocks the controls toggle and shows the cover and start button
     * again.
     */
    public void resetPlayer() {
        if (renderView != null) {
            isCompleted = true;
            canToggleControls = false;
            renderView.seekTo(0L, IPlayer.SeekMode.Inaccurate);
            renderView.stop();
            setisShowcover(true);
        }
    }

    /**
     * On the first frame it clears any pending seek, refreshes progress, and starts hiding the
     * cover, which disappears 300 ms later.
     */
    public class RenderingStartCallback implements IPlayer.OnRenderingStartListener {
        public RenderingStartCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public void onRenderingStart() {
            AliyunRenderView activity = renderRef.get();
            onRenderingStarted();
            setisShowcover(false);
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    public static class SeekCompleteCallback implements IPlayer.OnSeekCompleteListener {
        public SeekCompleteCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public void onSeekComplete() {
            AliyunRenderView activity = renderRef.get();
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    public static class SeiDataCallback implements IPlayer.OnSeiDataListener {
        public SeiDataCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public void onSeiData(int type, byte[] bytes) {
            AliyunRenderView activity = renderRef.get();
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    public static class SnapShotCallback implements IPlayer.OnSnapShotListener {
        public SnapShotCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public void onSnapShot(Bitmap bitmap, int with, int height) {
            AliyunRenderView activity = renderRef.get();
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    /**
     * Tracks whether the player is in the started state (state 3).
     **/
    public class StateChangedCallback implements IPlayer.OnStateChangedListener {
        public StateChangedCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        /**
         * The started state hides the loading bar; every other state clears isPlaying without
         * touching the bar.
         */
        @Override
        public void onStateChanged(int newState) {
            AliyunRenderView activity = renderRef.get();
            if (activity != null) {
                if (newState == IPlayer.started) {
                    isPlaying = true;
                    loadingBar.setVisibility(GONE);
                } else {
                    isPlaying = false;
                }
            }
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    public static class SubtitleCallback implements IPlayer.OnSubtitleDisplayListener {
        public SubtitleCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public void onSubtitleExtAdded(int trackIndex, String url) {
            AliyunRenderView activity = renderRef.get();
        }

        @Override
        public void onSubtitleHeader(int trackIndex, String header) {
        }

        @Override
        public void onSubtitleHide(int trackIndex, long id) {
            AliyunRenderView activity = renderRef.get();
        }

        @Override
        public void onSubtitleShow(int trackIndex, long id, String data) {
            AliyunRenderView activity = renderRef.get();
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    /**
     * Called on start-button and play/pause-button taps, before playback changes.
     */
    public static interface StartClickListener {
        public void onStart();
    }

    /**
     * Receives the flag value after toggleScreenOrientation flips it; the widget changes no
     * orientation or layout itself.
     */
    public static interface FullScreenListener {
        public void onFullScreenChanged(boolean isFullScreen);
    }

    public static class TrackChangedCallback implements IPlayer.OnTrackChangedListener {
        public TrackChangedCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            AliyunRenderView activity = renderRef.get();
        }

        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {
            AliyunRenderView activity = renderRef.get();
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    /**
     * Verification asks the render view; once it has been collected the answer is always valid.
     */
    public static class VerifyCallback implements AliPlayer.OnVerifyTimeExpireCallback {
        public VerifyCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public AliPlayer.Status onVerifyAuth(VidAuth vidAuth) {
            AliyunRenderView activity = renderRef.get();
            if (activity != null) {
                return activity.verifyAuth(vidAuth);
            } else {
                return AliPlayer.Status.Valid;
            }
        }

        @Override
        public AliPlayer.Status onVerifySts(StsInfo stsInfo) {
            AliyunRenderView activity = renderRef.get();
            if (activity != null) {
                return activity.verifySts(stsInfo);
            } else {
                return AliPlayer.Status.Valid;
            }
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    public static class VideoRenderedCallback implements IPlayer.OnVideoRenderedListener {
        public VideoRenderedCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public void onVideoRendered(long timeMs, long pts) {
            AliyunRenderView activity = renderRef.get();
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    public static class VideoSizeCallback implements IPlayer.OnVideoSizeChangedListener {
        public VideoSizeCallback(AliyunRenderView aliyunRenderView) {
            renderRef = new WeakReference<>(aliyunRenderView);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            AliyunRenderView activity = renderRef.get();
        }

        public WeakReference<AliyunRenderView> renderRef;
    }

    /**
     * Must run after initAttributes has found the render view. It sets the surface type before the
     * data source, then prepares without starting; playback begins from the start button through
     * replay, which prepares again.
     */
    public void setPlayUrl(String url) {
        this.playUrl = url;
        renderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);
        UrlSource mUrlSource = new UrlSource();
        mUrlSource.setUri(url);
        renderView.setDataSource(mUrlSource);
        renderView.prepare();
    }



    /**
     * A scale of 0 makes the widget the full screen height; otherwise the height is the screen
     * width times scale, truncated. For example, width 1080 and scale 0.5625 give 607. Needs
     * layout params to exist already, which holds once the view has a parent.
     */
    public void setheight(float scale) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (scale == 0) {
            params.height = ScreenUtils.getScreenHeight();
        } else {
            params.height = (int) ((float) ScreenUtils.getScreenWidth() * scale);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
    }


    /**
     * Showing is immediate. Hiding removes the start button at once but keeps the cover for
     * another 300 ms.
     */
    public void setisShowcover(boolean state) {
        if (state) {
            coverImage.setVisibility(VISIBLE);
            startButton.setVisibility(VISIBLE);
        } else {
            coverImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    coverImage.setVisibility(GONE);
                }
            }, 300);
            startButton.setVisibility(GONE);
        }
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Hides the content area 300 ms after the call rather than at once.
     */
    public void hideContentLayout() {
        contentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentLayout.setVisibility(GONE);
            }
        }, 300);
    }


    /**
     * Only flips the flag and passes it to fullScreenListener; both branches set the same button
     * image.
     */
    public void toggleScreenOrientation() {
        if (this.isFullScreen) {
            LogUtils.debug("ali  \u6a2a\u5c4f\u53d8\u7ad6\u5c4f");
            this.isFullScreen = false;
            fullScreenButton.setImageResource(R.drawable.image_tp_quanping);
        } else {
            LogUtils.debug("ali  \u7ad6\u5c4f\u53d8\u6a2a\u5c4f");
            this.isFullScreen = true;
            fullScreenButton.setImageResource(R.drawable.image_tp_quanping);
        }
        if (this.fullScreenListener != null) {
            this.fullScreenListener.onFullScreenChanged(this.isFullScreen);
        }
    }

    public boolean isFullScreenMode() {
        return this.isFullScreen;
    }

}
