/*
 * Wraps one AliPlayer, created in the constructor, inside a FrameLayout and adds a TextureView or
 * SurfaceView child whose surface lifecycle callbacks hand the player its drawing target. The
 * setOn... methods only store listeners in fields. attachListeners then registers callbacks with
 * the player: most are lambdas that read their field when the event fires, so those listeners can
 * be swapped at any time, but six are handed over as they stand at the moment of the call. The
 * playback and configuration methods pass straight through to the player, so video shows only once
 * setSurfaceType has added a view.
 */
package com.talnolio.mobile.android.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

/**
 * The video surface of the player widgets (MediaPlayer, MediaListPlayer, MediaPlayerScan): holds one
 * AliPlayer and hands its callbacks to the listeners the widget set, once attachListeners() is called.
 */
public class AliyunRenderView extends FrameLayout {

    /**
     * Chooses the child view that setSurfaceType builds; any value other than TEXTURE_VIEW, null
     * included, takes the SurfaceView branch.
     */
    public enum SurfaceType {
        SURFACE_VIEW,
        TEXTURE_VIEW
    }

    /**
     * Created once per view and never reassigned, so every AliyunRenderView drives its own player;
     * release() frees it but the field keeps the reference.
     */
    private AliPlayer player;
    /**
     * The child view currently holding the video, null until the first setSurfaceType call and
     * replaced by each later one.
     */
    private View surface;

    /**
     * These fields stay null until their setter runs; a null here makes the matching forwarding
     * callback in attachListeners drop the event.
     */
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnErrorListener errorListener;
    private IPlayer.OnInfoListener infoListener;
    private IPlayer.OnLoadingStatusListener loadingStatusListener;
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnRenderingStartListener renderingStartListener;
    private IPlayer.OnSeekCompleteListener seekCompleteListener;
    private IPlayer.OnSeiDataListener seiDataListener;
    private IPlayer.OnSnapShotListener snapShotListener;
    private IPlayer.OnStateChangedListener stateChangedListener;
    private IPlayer.OnSubtitleDisplayListener subtitleDisplayListener;
    private IPlayer.OnTrackChangedListener trackChangedListener;
    private IPlayer.OnVideoRenderedListener videoRenderedListener;
    private IPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
    /**
     * Read in two places: attachListeners hands it to the player, and verifyAuth and verifySts
     * call it directly.
     */
    private AliPlayer.OnVerifyTimeExpireCallback verifyTimeExpireCallback;

    public AliyunRenderView(Context context) {
        this(context, null);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built from the application context rather than the view's own context.
        player = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
    }

    public void setSurfaceType(SurfaceType type) {
        if (surface != null) {
            // Removing the previous child first means repeated calls still leave exactly one video
            // view in the layout.
            removeView(surface);
        }
        if (type == SurfaceType.TEXTURE_VIEW) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                    // A new Surface wraps the texture each time it becomes available, so a texture
                    // that is destroyed and then recreated is handed to the player again.
                    player.setSurface(new Surface(st));
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
                    // Only tells the player that the surface changed; the new width and height are
                    // not passed on.
                    player.surfaceChanged();
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                    // The player loses its surface before the texture goes away; returning true
                    // tells the TextureView to release the SurfaceTexture itself.
                    player.setSurface(null);
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture st) {
                }
            });
            surface = textureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // The SurfaceView path gives the player the holder through setDisplay, whereas
                    // the TextureView path uses setSurface.
                    player.setDisplay(holder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    player.surfaceChanged();
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    player.setDisplay(null);
                }
            });
            surface = surfaceView;
        }
        // MATCH_PARENT on both axes makes the video view fill this layout whatever the parent
        // gives it.
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Hands the player's callbacks to the listeners set with the setOn... methods.
     */
    public void attachListeners() {
        // Each lambda reads its field at event time, so for example setOnPreparedListener still
        // takes effect when it is called after this method; calling attachListeners again only
        // re-registers the same forwarding callbacks.
        player.setOnPreparedListener(() -> {
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
        });
        player.setOnCompletionListener(() -> {
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
        player.setOnErrorListener(errorInfo -> {
            if (errorListener != null) {
                errorListener.onError(errorInfo);
            }
        });
        player.setOnInfoListener(infoBean -> {
            if (infoListener != null) {
                infoListener.onInfo(infoBean);
            }
        });
        // Loading status has three callbacks, so it takes an anonymous class, and each of the
        // three checks the field separately.
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                if (loadingStatusListener != null) {
                    loadingStatusListener.onLoadingBegin();
                }
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
                if (loadingStatusListener != null) {
                    loadingStatusListener.onLoadingProgress(percent, netSpeed);
                }
            }

            @Override
            public void onLoadingEnd() {
                if (loadingStatusListener != null) {
                    loadingStatusListener.onLoadingEnd();
                }
            }
        });
        player.setOnRenderingStartListener(() -> {
            if (renderingStartListener != null) {
                renderingStartListener.onRenderingStart();
            }
        });
        player.setOnSeekCompleteListener(() -> {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete();
            }
        });
        player.setOnStateChangedListener(newState -> {
            if (stateChangedListener != null) {
                stateChangedListener.onStateChanged(newState);
            }
        });
        player.setOnVideoSizeChangedListener((width, height) -> {
            if (videoSizeChangedListener != null) {
                videoSizeChangedListener.onVideoSizeChanged(width, height);
            }
        });
        // These six go to the player as the field values held right now, nulls included; setting
        // any of them after this call reaches the player only if attachListeners runs again.
        player.setOnVerifyTimeExpireCallback(verifyTimeExpireCallback);
        player.setOnSubtitleDisplayListener(subtitleDisplayListener);
        player.setOnTrackChangedListener(trackChangedListener);
        player.setOnSeiDataListener(seiDataListener);
        player.setOnSnapShotListener(snapShotListener);
        player.setOnVideoRenderedListener(videoRenderedListener);
    }

    public AliPlayer.Status verifyAuth(VidAuth vidAuth) {
        // Never touches the player; with no callback set, every VidAuth is reported as Valid.
        return verifyTimeExpireCallback != null ? verifyTimeExpireCallback.onVerifyAuth(vidAuth) : AliPlayer.Status.Valid;
    }

    public AliPlayer.Status verifySts(StsInfo stsInfo) {
        // Same rule as verifyAuth, applied to StsInfo: no callback means Valid.
        return verifyTimeExpireCallback != null ? verifyTimeExpireCallback.onVerifySts(stsInfo) : AliPlayer.Status.Valid;
    }

    public void setDataSource(UrlSource source) {
        player.setDataSource(source);
    }

    public void prepare() {
        player.prepare();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
    }

    /**
     * The position and mode pass unchanged to the player, which then reports completion through
     * the seek-complete forwarding callback.
     */
    public void seekTo(long position, IPlayer.SeekMode mode) {
        player.seekTo(position, mode);
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void setAutoPlay(boolean autoPlay) {
        player.setAutoPlay(autoPlay);
    }

    public void setLoop(boolean loop) {
        player.setLoop(loop);
    }

    public void setHardwareDecode(boolean enable) {
        // The setter name differs from the player's: this is enableHardwareDecoder.
        player.enableHardwareDecoder(enable);
    }

    public void setMirrorMode(IPlayer.MirrorMode mode) {
        player.setMirrorMode(mode);
    }

    public void setRotateModel(IPlayer.RotateMode mode) {
        // setRotateModel forwards to the player's setRotateMode.
        player.setRotateMode(mode);
    }

    public void setCacheConfig(CacheConfig config) {
        player.setCacheConfig(config);
    }

    public PlayerConfig getPlayerConfig() {
        // Meant to pair with setPlayerConfig: read the config, change it, then hand it back so the
        // player applies it.
        return player.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        player.setConfig(config);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener l) {
        // Like every setOn... method below, this only stores the reference; the player learns of
        // it through attachListeners.
        completionListener = l;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener l) {
        errorListener = l;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener l) {
        infoListener = l;
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener l) {
        loadingStatusListener = l;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener l) {
        renderingStartListener = l;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener l) {
        seekCompleteListener = l;
    }

    public void setOnSeiDataListener(IPlayer.OnSeiDataListener l) {
        seiDataListener = l;
    }

    public void setOnSnapShotListener(IPlayer.OnSnapShotListener l) {
        snapShotListener = l;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener l) {
        stateChangedListener = l;
    }

    public void setOnSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener l) {
        subtitleDisplayListener = l;
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener l) {
        trackChangedListener = l;
    }

    public void setOnVideoRenderedListener(IPlayer.OnVideoRenderedListener l) {
        videoRenderedListener = l;
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener l) {
        videoSizeChangedListener = l;
    }

    public void setOnVerifyTimeExpireCallback(AliPlayer.OnVerifyTimeExpireCallback callback) {
        verifyTimeExpireCallback = callback;
    }
}
