/*
 * A video widget that plays one URL through an AliyunRenderView and lays a cover image, start
 * button, play/pause control, seek bar, time labels and loading spinner over it. Player events
 * arrive through small holder listener classes. The inner holders change this widget's own flags
 * and views, while the public notify methods pass events on to listener fields that a host can
 * set. Playback state lives in shared flags such as isPlaying, isCompleted, isSeeking and
 * controlsVisible, which the click handlers, seek bar callbacks, player callbacks and a Handler
 * all read and write. setPlayUrl must run before playback, because it resets the player, rebinds
 * listeners, applies cache and buffer settings from GlobalPlayerConfig and prepares the source;
 * destroy or releasePlayer ends use.
 */
package com.talnolio.mobile.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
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
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.ui.widget.layout.CommonWidgetLayout;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ScreenUtils;
import com.talnodor.martian.utils.glide.GlideUtils;

import java.lang.ref.WeakReference;

public class MediaListPlayer extends CommonWidgetLayout {
    /**
     * What value of the handler's repeating tick that counts toward hiding the control bar; what
     * value 0 is the progress refresh instead.
     */
    private static final int HIDE_CONTROLS_MSG = 1;

    private AliyunRenderView playerView;
    private View clickOverlay;
    private LinearLayout controlParent;
    private ImageView controlButton;
    private FrameLayout controlLayout;
    private FrameLayout fullScreenLayout;
    private ImageView startButton;

    private LinearLayout timeLayout;
    private View bottomControlView;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private ImageView fullScreenButton;
    private SeekBar seekBar;
    private ImageView coverView;
    private ProgressBar loadingProgressBar;
    private String playUrl;
    private FullScreenListener fullScreenListener;
    public ImageClickListener imageClickListener;
    private SeekBarListener seekBarListener;
    private ProgressListener progressListener;
    /**
     * Wall-clock time in ms when the user began dragging the seek bar, or 0 when no drag is in
     * progress; onProgressChanged uses it to show the time overlay only after a drag has lasted
     * over 200 ms.
     */
    private long seekStartTime;
    /**
     * Wall-clock time of the latest seek bar progress change, whether it came from the user or
     * from code.
     */
    private long lastProgressTime;
    private boolean isPlaying;
    /**
     * Set by pausePlayback and cleared by resumeOrStart; getLifePause exposes it so a host can
     * tell whether this widget paused the player.
     */
    private boolean lifePause;

    /**
     * Set when seekTo hands a seek to the player. It is cleared when rendering starts, in
     * resumePlayback, in resetSeeking or when a seek is skipped after completion; while it is
     * true, updateProgressUi leaves the labels and seek bar alone so the pending seek position is
     * not overwritten.
     */
    private boolean isSeeking = false;
    /**
     * True after playback reaches its end or the player is reset; while set, seekTo sends nothing
     * to the player and onControlClick replays instead of toggling pause.
     */
    private boolean isCompleted = false;
    /**
     * Time of the last seek sent to the player; -1 means no seek yet, so the first seekTo call
     * always goes through.
     */
    private long lastSeekTime = -1;
    /**
     * Flipped by screen taps, by resumeOrStart and by the hide tick; it can differ from the
     * control bar's real visibility, because only some of these paths change that view.
     */
    private boolean controlsVisible = false;
    private boolean isUserPaused = false;
    private boolean isFullScreen = false;
    /**
     * Number of hide ticks seen since the last reset of the count.
     */
    private int hideCountdown = 0;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates this widget. Message 0 refreshes the progress UI once and does not repost itself;
     * HIDE_CONTROLS_MSG reposts itself once a second until it hides the bar.
     */
    private Handler controlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    updateProgressUi();
                    break;
                case HIDE_CONTROLS_MSG:
                    hideCountdown++;
                    // Ticks 1 to 5 only repost themselves one second apart; the sixth tick resets
                    // the count and hides the bar if it is marked visible, so one chain takes
                    // about six seconds from its first message.
                    if (hideCountdown > 5) {
                        hideCountdown = 0;
                        // Removing queued hide ticks ends the chain here, including any second
                        // chain that was started in parallel.
                        controlHandler.removeMessages(HIDE_CONTROLS_MSG);
                        if (controlsVisible) {
                            controlParent.setVisibility(GONE);
                            controlsVisible = !controlsVisible;
                        }
                        break;
                    }
                    controlHandler.sendEmptyMessageDelayed(HIDE_CONTROLS_MSG, 1000L);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Listeners a host registers through the setOn methods below; each notify or verify method
     * forwards to one of these and does nothing, or reports Valid, when it is null.
     */
    public IPlayer.OnCompletionListener completionListener;
    public IPlayer.OnErrorListener errorListener;
    public IPlayer.OnInfoListener infoListener;
    public IPlayer.OnLoadingStatusListener loadingStatusListener;
    public IPlayer.OnRenderingStartListener renderingStartListener;
    public IPlayer.OnSeekCompleteListener seekCompleteListener;
    public IPlayer.OnSeiDataListener seiDataListener;
    public IPlayer.OnSnapShotListener snapShotListener;
    public IPlayer.OnStateChangedListener stateChangedListener;
    public IPlayer.OnSubtitleDisplayListener subtitleDisplayListener;
    public IPlayer.OnTrackChangedListener trackChangedListener;
    public AliPlayer.OnVerifyTimeExpireCallback verifyTimeExpireCallback;
    public IPlayer.OnVideoRenderedListener videoRenderedListener;
    public IPlayer.OnVideoSizeChangedListener videoSizeChangedListener;

    public MediaListPlayer(Context context) {
        super(context);
    }

    public MediaListPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the player's disk cache settings from GlobalPlayerConfig.cacheSettings. The cache
     * directory, the app cache path joined with cacheDirName, is first written back into that
     * shared settings object, so every instance that runs this leaves the same directory there.
     */
    private void configureCache() {
        CacheConfig cacheConfig = new CacheConfig();
        GlobalPlayerConfig.cacheSettings.cacheDir = FileUtils.getCacheDirPath(MartianApp.getContext()) + GlobalPlayerConfig.cacheDirName;
        cacheConfig.mEnable = GlobalPlayerConfig.cacheSettings.cacheEnabled;
        cacheConfig.mDir = GlobalPlayerConfig.cacheSettings.cacheDir;
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.cacheSettings.cacheMaxDurationS;
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.cacheSettings.cacheMaxSizeMB;
        playerView.setCacheConfig(cacheConfig);
    }

    /**
     * Cancels a pending progress refresh only; queued hide ticks stay.
     */
    private void stopProgressTimer() {
        controlHandler.removeMessages(0);
    }

    /**
     * Registers one new holder per player event and calls attachListeners on the render view last.
     * Only the first registration is guarded, so playerView must already have been found in the
     * layout; setPlayUrl runs this again after each reset.
     */
    private void bindPlayerListeners() {
        if (playerView != null) {
            playerView.setOnInfoListener(new InfoListenerHolder(playerView));
        }
        playerView.setOnErrorListener(new ErrorListenerHolder(playerView));
        playerView.setOnSeiDataListener(new SeiDataHolder(playerView));
        playerView.setOnSnapShotListener(new SnapShotHolder(playerView));
        playerView.setOnPreparedListener(new PreparedHolder(playerView));
        playerView.setOnCompletionListener(new CompletionHolder(playerView));
        playerView.setOnTrackChangedListener(new TrackListenerHolder(playerView));
        playerView.setOnSeekCompleteListener(new SeekCompleteHolder(playerView));
        playerView.setOnVideoRenderedListener(new VideoRenderedHolder(playerView));
        playerView.setOnLoadingStatusListener(new LoadingStatusHolder(playerView));
        playerView.setOnRenderingStartListener(new RenderingStartHolder(playerView));
        playerView.setOnVerifyTimeExpireCallback(new VerifyCallbackHolder(playerView));
        playerView.setOnStateChangedListener(new StateChangedHolder(playerView));
        playerView.setOnSubtitleDisplayListener(new SubtitleListenerHolder(playerView));
        playerView.setOnVideoSizeChangedListener(new VideoSizeChangedHolder(playerView));

        playerView.attachListeners();
    }

    private void initPlayerListeners() {
        bindPlayerListeners();
    }

    /**
     * Finds the child views in the inflated layout through holder, wires the click and touch
     * handlers, binds the player listeners and sets the idle look: start icon on the control
     * button, cover shown, start button hidden.
     */
    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        playerView = (AliyunRenderView) holder.findView(R.id.surfaceview);
        clickOverlay = holder.findView(R.id.full_click);
        controlParent = (LinearLayout) holder.findView(R.id.conture_parent);
        controlButton = (ImageView) holder.findView(R.id.control_btn);
        controlLayout = (FrameLayout) holder.findView(R.id.conntrol);
        bottomControlView = holder.findView(R.id.view_control_bottom);
        currentTimeView = (TextView) holder.findView(R.id.current_time);
        seekBar = (SeekBar) holder.findView(R.id.progress1);
        loadingProgressBar = (ProgressBar) holder.findView(R.id.progress_bar);
        totalTimeView = (TextView) holder.findView(R.id.total_time);
        fullScreenButton = (ImageView) holder.findView(R.id.full_activity_btn);
        fullScreenLayout = (FrameLayout) holder.findView(R.id.full_fl);
        coverView = (ImageView) holder.findView(R.id.video_cover);
        startButton = (ImageView) holder.findView(R.id.start_btn);
        timeLayout = (LinearLayout) holder.findView(R.id.layout_time);

        // Registering any click listener makes the control bar clickable, so taps on it are
        // consumed there even though the listener does nothing.
        controlParent.setOnClickListener(view -> {
                }
        );

        // Taps on the full-screen layer only toggle the full-screen flag and notify the host.
        fullScreenLayout.setOnClickListener(this::onFullScreenLayoutClick);
        clickOverlay.setOnClickListener(this::onScreenClick);
        startButton.setOnClickListener(this::onStartClick);
        controlLayout.setOnClickListener(this::onControlClick);
        initPlayerListeners();

        canPlay();
        setControltate(false);
        setisShowcover(true);
        // setisShowcover(true) also shows the start button, so it is hidden again here to leave
        // only the cover visible.
        startButton.setVisibility(GONE);

        controlParent.setOnTouchListener(new OnTouchListener() {
            // Touches near the seek bar are forwarded to it, clamped to its width
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean handled;
                Rect seekBarRect = new Rect();
                seekBar.getHitRect(seekBarRect);
                // A touch counts when its y lies within 100 px above the top or below the bottom
                // of the seek bar's hit rect, which is given in the seek bar's parent's
                // coordinates.
                if (motionEvent.getY() >= (float) (seekBarRect.top - 100) &&
                        motionEvent.getY() <= seekBarRect.bottom + 100) {
                    // The new event sits on the seek bar's vertical middle, and its x is made
                    // relative to the bar's left edge. For a bar with left 40 and width 600, a
                    // touch at x 20 maps to -20 and becomes 0, and a touch at x 700 maps to 660
                    // and becomes 600.
                    float centerY = seekBarRect.top + (float) (seekBarRect.height() / 2);
                    float x = motionEvent.getX() - seekBarRect.left;
                    if (x < 0.0F) {
                        x = 0.0F;
                    } else if (x > (float) seekBarRect.width()) {
                        x = seekBarRect.width();
                    }

                    MotionEvent converted = MotionEvent.obtain(
                            motionEvent.getDownTime(),
                            motionEvent.getEventTime(),
                            motionEvent.getAction(),
                            x,
                            centerY,
                            motionEvent.getMetaState()
                    );
                    // The seek bar's own result decides whether the touch is consumed; touches
                    // outside the band return false, so the control bar's normal touch handling
                    // runs.
                    handled = seekBar.onTouchEvent(converted);
                } else {
                    handled = false;
                }

                return handled;
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also runs for changes made in code, such as the position updates from
                // InfoListenerHolder, so progressListener hears every progress value and not only
                // drags.
                if (progressListener != null) {
                    progressListener.onProgress(progress);
                }
                lastProgressTime = System.currentTimeMillis();
                // The overlay and onSeekStarted need a drag that has lasted more than 200 ms. For
                // a drag starting at 10000 ms, a change at 10150 ms shows nothing and a change at
                // 10250 ms shows the overlay; every later change in the same drag calls
                // onSeekStarted again.
                if (seekStartTime > 0L && lastProgressTime - seekStartTime > 200L) {
                    timeLayout.setVisibility(View.VISIBLE);
                    if (seekBarListener != null) {
                        seekBarListener.onSeekStarted();
                    }
                }
                currentTimeView.setText(TimeUtils.formatTime(seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekStartTime = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clearing the start time keeps later progress changes made in code from showing
                // the overlay.
                seekStartTime = 0;
                if (playerView != null) {
                    // The release position goes through seekTo, so it is subject to the 500 ms
                    // throttle there and is not sent to the player while isCompleted is set.
                    seekTo(seekBar.getProgress());
                }

                timeLayout.setVisibility(View.GONE);
                if (seekBarListener != null) {
                    seekBarListener.onSeekEnded();
                }

            }

        });


        // Listener on the whole widget; it consumes only the end of a gesture and returns false
        // for all other actions.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_CANCEL or ACTION_UP ends a drag that began on this view, so the overlay is
                // hidden even when the finger is lifted outside the seek bar.
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    timeLayout.setVisibility(View.GONE);
                    if (seekBarListener != null) {
                        seekBarListener.onSeekEnded();
                    }

                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void onFullScreenLayoutClick(View view) {
        toggleFullScreen();
    }

    /**
     * A tap while the controls are marked hidden shows the control bar and the start button and
     * pauses playback. The flag flips on every tap, but a tap while it is set changes no views.
     */
    private void onScreenClick(View view) {
        if (!controlsVisible) {
            controlParent.setVisibility(VISIBLE);
            startButton.setVisibility(VISIBLE);
            pausePlayback();
        }
        controlsVisible = !controlsVisible;
    }

    /**
     * Start button tap: hides the button and notifies the host, then resumes through
     * resumeOrStart, which also flips controlsVisible. isCompleted is cleared afterwards so later
     * seeks reach the player.
     */
    private void onStartClick(View view) {
        startButton.setVisibility(GONE);
        ImageClickListener listener = imageClickListener;
        if (listener != null) {
            listener.onPlayRequested();
        }
        isUserPaused = true;
        resumeOrStart();
        isCompleted = false;
    }

    /**
     * Play/pause button tap. After completion it replays; otherwise isPlaying chooses between
     * pausing and resuming, and the icon is switched to match. StateChangedHolder also rewrites
     * isPlaying whenever the player reports a new state.
     */
    private void onControlClick(View view) {
        ImageClickListener listener = imageClickListener;
        if (listener != null) {
            listener.onPlayRequested();
        }
        if (playerView != null) {
            isUserPaused = true;
            if (isCompleted) {
                replay();
                isCompleted = false;
                return;
            }
            if (isPlaying) {
                isPlaying = false;
                playerView.pause();
                setControltate(false);
                return;
            }
            isPlaying = true;
            resumeOrStart();
            setControltate(true);
        }
    }

    /**
     * Called from CompletionHolder at the end of playback. The last position is pushed to the
     * labels and seek bar before the pending refresh is cancelled, and the start icon is shown so
     * the next tap on the control replays.
     */
    private void onPlaybackCompleted() {
        isCompleted = true;
        updateProgressUi();
        stopProgressTimer();
        setControltate(false);
    }

    /**
     * Starts the player and clears isSeeking so updateProgressUi may write to the views again.
     */
    private void resumePlayback() {
        playerView.start();
        isSeeking = false;
        setControltate(true);
    }

    private void resetSeeking() {
        isSeeking = false;
    }

    /**
     * Redraws the time labels and seek bar from the seek bar's own progress and the player's
     * duration, not from the player's position, and skips everything while a seek is pending. Max
     * is set before progress because SeekBar clamps progress to max: progress 5000 with a duration
     * of 120000 stays 5000, while a duration of 0 would clamp it to 0.
     */
    private void updateProgressUi() {
        if (playerView != null) {
            int currentPosition = seekBar.getProgress();
            // The long duration is cast to int because SeekBar works in ints.
            int duration = (int) playerView.getDuration();
            Log.d("lfj0929", "curPosition = " + currentPosition + " , duration = " + duration + " ， inSeek = " + isSeeking);
            if (!isSeeking) {
                currentTimeView.setText(TimeUtils.formatTime(currentPosition));
                totalTimeView.setText(TimeUtils.formatTime(duration));
                seekBar.setMax(duration);
                seekBar.setProgress(currentPosition);
            }
        }
    }

    /**
     * Starts the player if present; unlike resumeOrStart, it changes no flags or views.
     */
    private void startPlayer() {
        Log.e("lfj0929", "VodmodeAtivity start() mPlayer  =  " + playerView);
        if (playerView != null) {
            playerView.start();
        }
    }

    /**
     * Replaces any pending progress refresh with a single one that runs after one second. It
     * queues message 0, the progress refresh, not the hide tick. The null check matters because
     * releasePlayer sets the handler to null.
     */
    private void scheduleControlHide() {
        Handler handler = controlHandler;
        if (handler != null) {
            handler.removeMessages(0);
            controlHandler.sendEmptyMessageDelayed(0, 1000L);
        }
    }

    /**
     * Flips only the flag and the button icon and tells fullScreenListener the new state; changing
     * orientation or layout is left to the host.
     */
    public void toggleFullScreen() {
        if (this.isFullScreen) {
            LogUtils.debug("ali  横屏变竖屏");
            this.isFullScreen = false;
            this.fullScreenButton.setImageResource(R.drawable.video_swi_full);
        } else {
            LogUtils.debug("ali  竖屏变横屏");
            this.isFullScreen = true;
            this.fullScreenButton.setImageResource(R.drawable.image_full_screen_out);
        }

        FullScreenListener callback = this.fullScreenListener;
        if (callback != null) {
            callback.onFullScreenChanged(this.isFullScreen);
        }
    }

    public boolean isFullScreen() {
        return this.isFullScreen;
    }

    @Override
    protected int getlyout() {
        return R.layout.list_mediaplayer_layout;
    }

    private boolean canPlay() {
        return true;
    }

    /**
     * Each notify method here relays one player event to the matching host listener when one is
     * set, and does nothing otherwise.
     */
    public void notifyTrackChangeFailed(TrackInfo trackInfo, ErrorInfo errorInfo) {
        if (this.trackChangedListener != null) {
            this.trackChangedListener.onChangedFail(trackInfo, errorInfo);
        }
    }

    public void notifyTrackChanged(TrackInfo trackInfo) {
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
     * Seeks to the start, stops and resets through resetPlayer, then stops and releases the player
     * and drops the handler. releasePlayer already sets the handler to null, so the check that
     * follows finds null.
     */
    public void destroy() {
        this.resetPlayer();
        this.releasePlayer();
        if (this.controlHandler != null) {
            this.controlHandler.removeCallbacksAndMessages(null);
            this.controlHandler = null;
        }

    }

    public void notifyError(ErrorInfo errorInfo) {
        if (this.errorListener != null) {
            this.errorListener.onError(errorInfo);
        }
    }

    /**
     * RenderingStartHolder calls this when the player starts drawing. That ends a pending seek, so
     * the labels and seek bar can be redrawn.
     */
    public void syncProgressAfterSeek() {
        this.isSeeking = false;
        this.updateProgressUi();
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

    public void notifySeiData(int type, byte[] data) {
        if (this.seiDataListener != null) {
            this.seiDataListener.onSeiData(type, data);
        }
    }

    public void notifySnapShot(Bitmap bitmap, int width, int height) {
        if (this.snapShotListener != null) {
            this.snapShotListener.onSnapShot(bitmap, width, height);
        }
    }

    public void notifyStateChanged(int newState) {
        if (this.stateChangedListener != null) {
            this.stateChangedListener.onStateChanged(newState);
        }
    }

    public void notifySubtitleExtAdded(int index, String url) {
        if (this.subtitleDisplayListener != null) {
            this.subtitleDisplayListener.onSubtitleExtAdded(index, url);
        }
    }

    public void notifySubtitleHide(int index, long id) {
        if (this.subtitleDisplayListener != null) {
            this.subtitleDisplayListener.onSubtitleHide(index, id);
        }
    }

    public boolean getLifePause() {
        return this.lifePause;
    }


    public void notifySubtitleShow(int index, long id, String data) {
        if (this.subtitleDisplayListener != null) {
            this.subtitleDisplayListener.onSubtitleShow(index, id, data);
        }
    }

    /**
     * With no host callback set, both verify methods report the credentials as Valid.
     */
    public AliPlayer.Status verifyAuth(VidAuth vidAuth) {
        return this.verifyTimeExpireCallback != null ? this.verifyTimeExpireCallback.onVerifyAuth(vidAuth) : AliPlayer.Status.Valid;
    }

    public AliPlayer.Status verifySts(StsInfo stsInfo) {
        return this.verifyTimeExpireCallback != null ? this.verifyTimeExpireCallback.onVerifySts(stsInfo) : AliPlayer.Status.Valid;
    }

    public void notifyVideoRendered(long timeMs, long pts) {
        if (this.videoRenderedListener != null) {
            this.videoRenderedListener.onVideoRendered(timeMs, pts);
        }
    }

    public void notifyVideoSizeChanged(int width, int height) {
        if (this.videoSizeChangedListener != null) {
            this.videoSizeChangedListener.onVideoSizeChanged(width, height);
        }
    }


    /**
     * Pauses the player, records lifePause so a host can tell this widget paused it, and switches
     * the control to the start icon.
     */
    public void pausePlayback() {
        if (playerView != null) {
            playerView.pause();
            lifePause = true;
            setControltate(false);
        }
    }

    /**
     * Shows the loading spinner and starts again from a fresh prepare; the player is stopped first
     * only when playback has not already completed. The spinner is hidden again by
     * StateChangedHolder on the started state, by onLoadingEnd or by an error.
     */
    public void replay() {
        Log.d("lfj0929", "VodmodeAtivity replay()");
        this.loadingProgressBar.setVisibility(View.VISIBLE);
        if (!this.isCompleted) {
            this.playerView.stop();
            this.isCompleted = true;
        }

        this.playerView.prepare();
        this.playerView.start();
        this.isCompleted = false;
        this.setControltate(true);
    }

    /**
     * Clears lifePause, starts the player, hides the start button and shows the pause icon. It
     * also flips controlsVisible without touching the control bar, so what the next screen tap
     * does depends on how many times this has run.
     */
    public void resumeOrStart() {
        if (playerView != null) {
            lifePause = false;
            playerView.start();
            startButton.setVisibility(GONE);
            setControltate(true);
            controlsVisible = !controlsVisible;
            isCompleted = false;
        }
    }


    /**
     * Moves the seek bar at once, but sends at most one seek to the player per 500 ms, in the
     * player's inaccurate seek mode.
     */
    public void seekTo(int position) {
        this.seekBar.setProgress(position);
        if (this.playerView != null) {
            if (!this.isCompleted) {
                long now;
                if (this.lastSeekTime < 0L) {
                    now = System.currentTimeMillis();
                    this.lastSeekTime = now;
                    this.isSeeking = true;
                    this.playerView.seekTo((long) position, IPlayer.SeekMode.Inaccurate);
                    return;
                }

                now = System.currentTimeMillis();
                // With calls at 1000, 1300 and 1600 ms, seeks are sent at 1000 and 1600 ms. The
                // call at 1300 ms comes only 300 ms after the last seek, so the player stays where
                // it was while the seek bar shows that call's position.
                if (now - this.lastSeekTime > 500L) {
                    this.isSeeking = true;
                    this.playerView.seekTo((long) position, IPlayer.SeekMode.Inaccurate);
                    this.lastSeekTime = now;
                    return;
                }
            } else {
                // After completion no seek is sent; isSeeking is cleared so updateProgressUi can
                // still redraw.
                this.isSeeking = false;
            }

        }
    }

    public void onSeekPositionChanged(int position) {
        if (this.playerView == null) {
        }

    }

    public void onFullScreenRequest() {
        this.toggleFullScreen();
    }

    /**
     * Shows the bottom control strip and removes the control bar's background, since resource 0
     * clears it.
     */
    public void showBottomControls() {
        this.bottomControlView.setVisibility(VISIBLE);
        this.controlParent.setBackgroundResource(0);
    }

    /**
     * true shows the pause icon, so the next tap pauses; false shows the start icon.
     */
    public void setControltate(boolean playing) {
        ImageView button;
        if (playing) {
            button = this.controlButton;
            button.setImageResource(R.drawable.video_pause);
        } else {
            button = this.controlButton;
            button.setImageResource(R.drawable.video_start_btn);
        }

    }

    /**
     * Loads the image at url into the cover through GlideUtils and shows it; setisShowcover(false)
     * hides it again once rendering starts.
     */
    public void setCover(String url) {
        GlideUtils.loadImage(MartianApp.getContext(), url, 0, this.coverView);
        this.coverView.setVisibility(VISIBLE);
    }

    public void setImageClick(MediaListPlayer.ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener loadingStatusListener) {
        this.loadingStatusListener = loadingStatusListener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener renderingStartListener) {
        this.renderingStartListener = renderingStartListener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener seekCompleteListener) {
        this.seekCompleteListener = seekCompleteListener;
    }

    public void setOnSeiDataListener(IPlayer.OnSeiDataListener seiDataListener) {
        this.seiDataListener = seiDataListener;
    }

    public void setOnSnapShotListener(IPlayer.OnSnapShotListener snapShotListener) {
        this.snapShotListener = snapShotListener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener stateChangedListener) {
        this.stateChangedListener = stateChangedListener;
    }

    public void setOnSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener subtitleDisplayListener) {
        this.subtitleDisplayListener = subtitleDisplayListener;
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener trackChangedListener) {
        this.trackChangedListener = trackChangedListener;
    }

    public void setOnVerifyTimeExpireCallback(AliPlayer.OnVerifyTimeExpireCallback verifyTimeExpireCallback) {
        this.verifyTimeExpireCallback = verifyTimeExpireCallback;
    }

    public void setOnVideoRenderedListener(IPlayer.OnVideoRenderedListener videoRenderedListener) {
        this.videoRenderedListener = videoRenderedListener;
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener videoSizeChangedListener) {
        this.videoSizeChangedListener = videoSizeChangedListener;
    }

    public void setOnisLandscapeFullScreen(MediaListPlayer.FullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    /**
     * Loads a new URL on the same render view. reset clears the previous source, and listeners and
     * the cache are applied again. Surface type, decoding, mirror, rotation and the buffer and
     * network values from GlobalPlayerConfig are all set before the source. prepare comes after
     * looping is turned on, and auto-play is set after it.
     */
    public void setPlayUrl(String url1) {
        this.playerView.reset();
        this.bindPlayerListeners();
        this.configureCache();
        this.playUrl = url1;
        this.playerView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);
        // Hardware decoding is turned off, so the player decodes in software.
        this.playerView.setHardwareDecode(false);
        this.playerView.setMirrorMode(GlobalPlayerConfig.mirrorMode);
        this.playerView.setRotateModel(GlobalPlayerConfig.rotateModel);
        // The player's current config is read, edited and written back, so fields not assigned
        // here are passed back as they were read.
        PlayerConfig config = this.playerView.getPlayerConfig();
        config.mStartBufferDuration = GlobalPlayerConfig.playerSettings.startBufferDuration;
        config.mHighBufferDuration = GlobalPlayerConfig.playerSettings.highBufferDuration;
        config.mMaxBufferDuration = GlobalPlayerConfig.playerSettings.maxBufferDuration;
        config.mMaxDelayTime = GlobalPlayerConfig.playerSettings.maxDelayTime;
        config.mNetworkTimeout = GlobalPlayerConfig.playerSettings.networkTimeout;
        config.mMaxProbeSize = GlobalPlayerConfig.playerSettings.maxProbeSize;
        config.mNetworkRetryCount = GlobalPlayerConfig.playerSettings.networkRetryCount;
        config.mEnableSEI = GlobalPlayerConfig.playerSettings.enableSei;
        config.mClearFrameWhenStop = GlobalPlayerConfig.playerSettings.clearFrameWhenStop;
        this.playerView.setPlayerConfig(config);
        UrlSource source = new UrlSource();
        source.setUri(this.playUrl);
        this.playerView.setDataSource(source);
        this.playerView.setLoop(true);
        this.playerView.prepare();
        this.playerView.setAutoPlay(true);
        // Hides the full-screen layer and clears isCompleted so seeks reach the new source.
        this.hideFullScreenLayer();
        this.isCompleted = false;
    }

    public void setSeekBarListener(SeekBarListener listener) {
        this.seekBarListener = listener;
    }

    /**
     * Sets this widget's height: 0 means the full screen height, and any other value is a ratio of
     * the screen width, so width 1080 and size 0.5625 give 607 after truncation. Width always
     * becomes match-parent, and the view must already have layout params.
     */
    public void setheight(float size) {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        if (size == 0.0F) {
            params.height = ScreenUtils.getScreenHeight();
        } else {
            params.height = (int) ((float) ScreenUtils.getScreenWidth() * size);
        }

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.setLayoutParams(params);
    }

    /**
     * Showing is immediate. When hiding, the start button goes at once but the cover goes 300 ms
     * later, and that delayed task checks the cover view for null first.
     */
    public void setisShowcover(boolean show) {
        if (show) {
            coverView.setVisibility(VISIBLE);
            startButton.setVisibility(VISIBLE);
        } else {
            coverView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != coverView) {
                        coverView.setVisibility(GONE);
                    }
                }
            }, 300L);
            startButton.setVisibility(GONE);
        }

    }

    public void hideFullScreenLayer() {
        this.fullScreenLayout.setVisibility(GONE);
    }

    /**
     * Resets and prepares the player again without setting a new source, turns on auto-play and
     * then also calls start.
     */
    public void restartPlayback() {
        this.playerView.reset();
        this.playerView.prepare();
        this.playerView.setAutoPlay(true);
        this.playerView.start();
    }

    /**
     * Stop comes before release. Afterwards the handler is dropped as well, and
     * scheduleControlHide checks for that.
     */
    public void releasePlayer() {
        if (this.playerView != null) {
            this.playerView.stop();
            this.playerView.release();
        }

        if (this.controlHandler != null) {
            this.controlHandler.removeCallbacksAndMessages(null);
            this.controlHandler = null;
        }

    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * isCompleted is set to true so later seekTo calls skip the reset player. The cover and
     * start button are shown again.
     */
    public void resetPlayer() {
        if (this.playerView != null) {
            this.isCompleted = true;
            this.isUserPaused = false;
            // The player and seek bar go back to position 0 before stop and reset; the cover and
            // start button are shown last.
            this.playerView.seekTo((long) 0, IPlayer.SeekMode.Inaccurate);
            this.seekBar.setProgress(0);
            this.playerView.stop();
            this.playerView.reset();
            this.setisShowcover(true);
        }
    }

    /**
     * Callbacks to the host; only onPlayRequested is called in this class, from both the start
     * button and the play/pause button.
     */
    public interface ImageClickListener {
        void onPlayRequested();

        void onPauseRequested();

        void onFullScreenRequested();

        void onBackRequested();
    }

    /**
     * onSeekStarted can fire many times during one drag, once for each progress change after 200
     * ms. onSeekEnded fires on release and also from the widget's own up or cancel handling.
     */
    public interface SeekBarListener {
        void onSeekStarted();

        void onSeekEnded();
    }

    /**
     * Receives every seek bar progress value, in the same units as the player's reported position.
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    /**
     * Told the new full-screen flag each time toggleFullScreen flips it.
     */
    public interface FullScreenListener {
        void onFullScreenChanged(boolean isFullScreen);
    }

    /**
     * Static holders keep only a weak reference to the render view and no reference to this
     * widget. This one returns Valid once the view is gone and otherwise asks the view.
     */
    public static class VerifyCallbackHolder implements AliPlayer.OnVerifyTimeExpireCallback {
        public WeakReference<AliyunRenderView> viewRef;

        public VerifyCallbackHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public AliPlayer.Status onVerifyAuth(VidAuth auth) {
            AliyunRenderView view = this.viewRef.get();
            return view != null ? view.verifyAuth(auth) : AliPlayer.Status.Valid;
        }

        @Override
        public AliPlayer.Status onVerifySts(StsInfo sts) {
            AliyunRenderView view = this.viewRef.get();
            return view != null ? view.verifySts(sts) : AliPlayer.Status.Valid;
        }
    }

    /**
     * Like the other static holders below, it reads its weak reference and takes no further
     * action.
     */
    public static class VideoSizeChangedHolder implements IPlayer.OnVideoSizeChangedListener {
        public WeakReference<AliyunRenderView> viewRef;

        public VideoSizeChangedHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            AliyunRenderView view = this.viewRef.get();
        }
    }

    public static class VideoRenderedHolder implements IPlayer.OnVideoRenderedListener {
        public WeakReference<AliyunRenderView> viewRef;

        public VideoRenderedHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onVideoRendered(long timeMs, long pts) {
            AliyunRenderView view = this.viewRef.get();
        }
    }

    public static class TrackListenerHolder implements IPlayer.OnTrackChangedListener {
        public WeakReference<AliyunRenderView> viewRef;

        public TrackListenerHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onChangedFail(TrackInfo track, ErrorInfo error) {
            AliyunRenderView view = this.viewRef.get();
        }

        @Override
        public void onChangedSuccess(TrackInfo track) {
            AliyunRenderView view = this.viewRef.get();
        }
    }

    public static class SubtitleListenerHolder implements IPlayer.OnSubtitleDisplayListener {
        public WeakReference<AliyunRenderView> viewRef;

        public SubtitleListenerHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSubtitleExtAdded(int index, String url) {
            AliyunRenderView view = this.viewRef.get();
        }

        @Override
        public void onSubtitleHeader(int index, String header) {

        }

        @Override
        public void onSubtitleShow(int index, long trackId, String message) {
            AliyunRenderView view = this.viewRef.get();
        }

        @Override
        public void onSubtitleHide(int index, long trackId) {
            AliyunRenderView view = this.viewRef.get();
        }
    }

    /**
     * An inner class, so it can write this widget's fields; the weak reference only makes the
     * update depend on the render view still existing.
     */
    public class StateChangedHolder implements IPlayer.OnStateChangedListener {
        public WeakReference<AliyunRenderView> viewRef;

        public StateChangedHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onStateChanged(int state) {
            AliyunRenderView view = this.viewRef.get();
            if (view != null) {
                // The started state is taken as playing. Every other state clears isPlaying, which
                // onControlClick and the position updates rely on.
                if (state == IPlayer.started) {
                    isPlaying = true;
                    loadingProgressBar.setVisibility(GONE);
                } else {
                    isPlaying = false;
                }
            }
        }
    }

    public static class SnapShotHolder implements IPlayer.OnSnapShotListener {
        public WeakReference<AliyunRenderView> viewRef;

        public SnapShotHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSnapShot(Bitmap bitmap, int width, int height) {
            AliyunRenderView view = this.viewRef.get();
        }
    }

    public static class SeiDataHolder implements IPlayer.OnSeiDataListener {
        public WeakReference<AliyunRenderView> viewRef;

        public SeiDataHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSeiData(int type, byte[] data) {
            AliyunRenderView view = this.viewRef.get();
        }
    }

    public static class SeekCompleteHolder implements IPlayer.OnSeekCompleteListener {
        public WeakReference<AliyunRenderView> viewRef;

        public SeekCompleteHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSeekComplete() {
            AliyunRenderView view = this.viewRef.get();
        }
    }

    /**
     * Rendering start ends any pending seek and redraws the progress, then starts the 300 ms
     * delayed hide of the cover.
     */
    public class RenderingStartHolder implements IPlayer.OnRenderingStartListener {
        public WeakReference<AliyunRenderView> viewRef;

        public RenderingStartHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onRenderingStart() {
            AliyunRenderView view = this.viewRef.get();
            syncProgressAfterSeek();
            setisShowcover(false);
        }
    }

    public static class PreparedHolder implements IPlayer.OnPreparedListener {
        public WeakReference<AliyunRenderView> viewRef;

        public PreparedHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onPrepared() {
            AliyunRenderView view = this.viewRef.get();
        }
    }

    /**
     * Shows the spinner on each loading progress report and hides it when loading ends; loading
     * begin changes nothing.
     */
    public class LoadingStatusHolder implements IPlayer.OnLoadingStatusListener {
        public WeakReference<AliyunRenderView> viewRef;

        public LoadingStatusHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onLoadingBegin() {
            AliyunRenderView view = this.viewRef.get();
        }

        @Override
        public void onLoadingProgress(int progress, float speed) {
            AliyunRenderView view = this.viewRef.get();
            if (view != null) {
                loadingProgressBar.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onLoadingEnd() {
            AliyunRenderView view = this.viewRef.get();
            if (view != null) {
                loadingProgressBar.setVisibility(GONE);
            }
        }
    }

    /**
     * Only CurrentPosition reports are used. While isPlaying, the extra value, cast to int,
     * becomes the time label and the seek bar progress, which then reaches progressListener
     * through onProgressChanged; positions reported while paused or stopped are ignored.
     */
    public class InfoListenerHolder implements IPlayer.OnInfoListener {
        public WeakReference<AliyunRenderView> viewRef;

        public InfoListenerHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onInfo(InfoBean info) {
            AliyunRenderView view = this.viewRef.get();
            if (view != null) {
                if (info.getCode() == InfoCode.CurrentPosition) {
                    if (isPlaying) {
                        currentTimeView.setText(TimeUtils.formatTime((int) info.getExtraValue()));
                        seekBar.setProgress((int) info.getExtraValue());
                    }
                }
            }
        }
    }

    /**
     * Runs without checking its weak reference. It marks playback stopped, hides the spinner and
     * shows the start icon, then passes the error to the host's errorListener.
     */
    public class ErrorListenerHolder implements IPlayer.OnErrorListener {
        public WeakReference<AliyunRenderView> viewRef;

        public ErrorListenerHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onError(ErrorInfo error) {
            AliyunRenderView view = this.viewRef.get();
            isPlaying = false;
            loadingProgressBar.setVisibility(GONE);
            setControltate(false);
            notifyError(error);
        }
    }

    /**
     * Updates this widget's completion state before telling the host, so a host callback already
     * sees isCompleted set and the progress refresh cancelled.
     */
    public class CompletionHolder implements IPlayer.OnCompletionListener {
        public WeakReference<AliyunRenderView> viewRef;

        public CompletionHolder(AliyunRenderView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onCompletion() {
            AliyunRenderView view = this.viewRef.get();
            onPlaybackCompleted();
            notifyCompletion();
        }
    }
}
