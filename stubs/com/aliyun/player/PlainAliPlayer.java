// Stand-in for the Aliyun video player SDK's native player: decodes nothing. It walks the player states
// (prepared, started, paused, stopped, completion) on the main looper and reports them, the position and the
// end of the video to the listeners, as the real player does. With no frames it draws nothing on the surface it is
// given, and has no subtitles, tracks, SEI data, snapshots or rendered frames to report. The duration is read from a local mp4 file
// (isoparser); a remote or unreadable source has duration 0 and completes as soon as it starts.
package com.aliyun.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;

import java.io.File;

class PlainAliPlayer implements AliPlayer {
    private static final long TICK_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private UrlSource source;
    private boolean autoPlay;
    private boolean loop;
    private int state = idle;
    private long duration;
    private long position;

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnLoadingStatusListener loadingStatusListener;
    private OnRenderingStartListener renderingStartListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnStateChangedListener stateChangedListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != started) {
                return;
            }
            position = Math.min(duration, position + TICK_MS);
            reportPosition();
            if (position >= duration) {
                complete();
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    @Override
    public void setDataSource(UrlSource source) {
        this.source = source;
        setState(initalized);
    }

    @Override
    public void prepare() {
        if (source == null || source.getUri() == null || source.getUri().isEmpty()) {
            if (errorListener != null) {
                errorListener.onError(new ErrorInfo(-1, "no data source"));
            }
            setState(error);
            return;
        }
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingBegin();
        }
        duration = readDuration(source.getUri());
        position = 0;
        handler.post(() -> {
            if (state != initalized && state != stopped && state != completion) {
                return;
            }
            if (loadingStatusListener != null) {
                loadingStatusListener.onLoadingEnd();
            }
            setState(prepared);
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            if (autoPlay) {
                start();
            }
        });
    }

    @Override
    public void start() {
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        if (state == completion) {
            position = 0;
        }
        boolean first = state == prepared;
        setState(started);
        if (first && renderingStartListener != null) {
            renderingStartListener.onRenderingStart();
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, position >= duration ? 0 : TICK_MS);
    }

    @Override
    public void pause() {
        if (state == started) {
            handler.removeCallbacks(tick);
            setState(paused);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(tick);
        if (state != idle) {
            position = 0;
            setState(stopped);
        }
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        position = 0;
        duration = 0;
        setState(idle);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = idle;
    }

    @Override
    public void seekTo(long position, SeekMode mode) {
        if (source == null) {
            return;
        }
        this.position = Math.max(0, Math.min(position, duration));
        handler.post(() -> {
            reportPosition();
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete();
            }
            if (renderingStartListener != null && state == started) {
                renderingStartListener.onRenderingStart();
            }
        });
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * Mirror, rotate, hardware decoding and cache settings are all dropped in this stub, as there
     * are no frames to transform or decode and nothing is cached to disk, unlike the SDK, which
     * applies each of them.
     */
    @Override
    public void setMirrorMode(MirrorMode mode) {
    }

    @Override
    public void setRotateMode(RotateMode mode) {
    }

    @Override
    public void enableHardwareDecoder(boolean enable) {
    }

    @Override
    public void setCacheConfig(CacheConfig config) {
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    @Override
    public void setOnVerifyTimeExpireCallback(OnVerifyTimeExpireCallback callback) {
        // Only URL sources are played here: no credentials to renew.
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        preparedListener = l;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        completionListener = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        errorListener = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        infoListener = l;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        loadingStatusListener = l;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        renderingStartListener = l;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        seekCompleteListener = l;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) {
        stateChangedListener = l;
    }

    /**
     * The size listener is stored but never called, since no frames give a size, where the SDK
     * reports the video's width and height after preparing.
     */
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        videoSizeChangedListener = l;
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged() {
    }

    @Override
    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener l) {
    }

    @Override
    public void setOnTrackChangedListener(OnTrackChangedListener l) {
    }

    @Override
    public void setOnSeiDataListener(OnSeiDataListener l) {
    }

    @Override
    public void setOnSnapShotListener(OnSnapShotListener l) {
    }

    @Override
    public void setOnVideoRenderedListener(OnVideoRenderedListener l) {
    }

    private void complete() {
        handler.removeCallbacks(tick);
        if (loop && duration > 0) {
            position = 0;
            reportPosition();
            handler.postDelayed(tick, TICK_MS);
            return;
        }
        setState(completion);
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    private void reportPosition() {
        if (infoListener != null) {
            infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }

    private static long readDuration(String uri) {
        String path = uri.startsWith("file:") ? Uri.parse(uri).getPath() : uri;
        if (path == null || !new File(path).isFile()) {
            return 0;
        }
        try (IsoFile isoFile = new IsoFile(path)) {
            MovieHeaderBox header = isoFile.getMovieBox().getMovieHeaderBox();
            return header.getDuration() * 1000L / header.getTimescale();
        } catch (Exception | Error e) {
            return 0;
        }
    }
}
