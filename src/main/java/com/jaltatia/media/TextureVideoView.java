/*
 * Shows the latest TPAVFrame in a TPTextureVideoView, while a TPGLRenderer holds the drawing, zoom
 * and gesture state. Frames from any thread arrive through updateFrame, are loaded into one held
 * frame with RefFrom and flagged dirty, and a render is requested. The render callback then draws
 * the frame and clears the flag. One lock guards the held frame, the dirty flag, the gestures and
 * the surface callbacks. The logic matches the GLSurfaceView-based view, except that the callbacks
 * take no GL arguments and no render mode is set here.
 */
package com.jaltatia.media;

import android.content.Context;

import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.media.common.TPGLRenderer;
import com.jaltatia.media.common.TPTextureVideoView;
import com.jaltatia.media.jni.TPAVFrame;
import com.jaltatia.media.jni.TPDisplayInfo;

/**
 * Video view that draws TPAVFrames through a TPGLRenderer on a TPTextureVideoView.
 */
public class TextureVideoView extends TPTextureVideoView implements TPTextureVideoView.Renderer  {
    private static final String TAG = TextureVideoView.class.getSimpleName();

    /**
     * True from updateFrame until the next draw consumes it.
     */
    private boolean frameDirty;
    /**
     * Held by caller threads and by the render callbacks around any use of frame and frameDirty.
     */
    private final Object lock;
    private TPAVFrame frame;
    private TPGLRenderer renderer;

    public TextureVideoView(Context context) {
        super(context);

        setRenderer(this);
        frame = new TPAVFrame();
        frameDirty = false;
        this.lock = new Object();
        this.renderer = new TPGLRenderer();
        mSwap = true;
    }

    /**
     * Gesture and zoom calls change renderer state under the lock and request a redraw so the
     * change appears.
     */
    public int cancelZoom() {
        synchronized (lock) {
            int result = renderer.cancelZoom();
            requestRender();
            return result;
        }
    }

    public int doubleClick(int nDegree, int nPointType) {
        synchronized (lock) {
            int result = renderer.doubleClick(nDegree, nPointType);
            requestRender();
            return result;
        }
    }

    public int doubleTouch(int x1, int y1, int x2, int y2, int action) {
        synchronized (lock) {
            int result = renderer.doubleTouch(x1, y1, x2, y2, action);
            requestRender();
            return result;
        }
    }

    public void getDisplayParams(TPByteArray params) {
        synchronized (lock) {
            renderer.getDisplayParams(params);
        }
    }

    public void updateFrame(TPAVFrame frame) {
        synchronized (lock) {
            // onDrawFrame takes the same lock, so it cannot run while the held frame is being
            // replaced.
            this.frame.RefFrom(frame);
            this.frameDirty = true;
            requestRender();
        }
    }

    public int singleTouch(int x, int y, int action) {
        synchronized (lock) {
            int result = renderer.singleTouch(x, y, action);
            requestRender();
            return result;
        }
    }

    public void stopAnimation() {
        renderer.stopAnimation();
    }

    public int getDisplayMode() {
        return renderer.getDisplayMode();
    }

    public int getDisplayParamsLength() {
        synchronized (lock) {
            return renderer.getDisplayParamsLength();
        }
    }

    @Override
    public float getDisplayRatio() {
        return renderer.getDisplayRatio();
    }

    @Override
    public int getScaleMode() {
        return renderer.getScaleMode();
    }

    @Override
    public int getVerticalOffset() {
        return renderer.getVerticalOffset();
    }

    @Override
    public int getVideoBackgroundColor() {
        return renderer.getVideoBackgroundColor();
    }

    @Override
    public void onDrawFrame() {
        synchronized (lock) {
            // When onDraw returns true another pass is requested, so drawing continues without a
            // new frame.
            if (renderer.onDraw(this.frame, this.frameDirty)) {
                requestRender();
            }

            // Cleared after the draw so later passes tell the renderer the frame is unchanged.
            if (frameDirty) {
                frameDirty = false;
            }

            startDisplay();
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        synchronized (lock) {
            renderer.onSurfaceChanged(width, height);
        }
    }

    @Override
    public void onSurfaceCreated() {
        synchronized (lock) {
            renderer.onSurfaceCreated();
        }
    }

    public void setDisplayInfo(TPDisplayInfo displayInfo) {
        renderer.setDisplayInfo(displayInfo);
    }

    /**
     * A redraw is requested only when the renderer reports that the mode was applied.
     */
    public void setDisplayMode(int mode) {
        synchronized (lock) {
            if (renderer.setDisplayMode(mode)) {
                requestRender();
            }
        }
    }

    @Override
    public void setScaleMode(int mode) {
        renderer.setScaleMode(mode);
    }

    @Override
    public void setVideoBackgroundColor(int color) {
        renderer.setVideoBackgroundColor(color);
    }

    @Override
    public void setScaleMode(int mode, float ratio, int offset) {
        renderer.setScaleMode(mode, ratio, offset);
    }
}
