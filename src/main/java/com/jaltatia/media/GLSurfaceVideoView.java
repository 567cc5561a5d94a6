/*
 * Shows the latest TPAVFrame on a GLSurfaceView, while a TPGLRenderer holds the drawing, zoom and
 * gesture state. Callers on any thread pass in frames through updateFrame, which loads them into
 * one held frame with RefFrom, marks it dirty and requests a render. In RENDERMODE_WHEN_DIRTY the
 * GL thread draws only on such requests. One lock is shared between caller threads and the GL
 * thread's draw and surface callbacks, guarding the held frame, the dirty flag and the gesture
 * calls.
 */
package com.jaltatia.media;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.media.common.TPGLRenderer;
import com.jaltatia.media.common.TPVideoView;
import com.jaltatia.media.jni.TPAVFrame;
import com.jaltatia.media.jni.TPDisplayInfo;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Video view that draws TPAVFrames through a TPGLRenderer on a GLSurfaceView.
 */
public class GLSurfaceVideoView extends TPVideoView implements GLSurfaceView.Renderer {
    private static final String TAG = GLSurfaceVideoView.class.getSimpleName();

    /**
     * True from updateFrame until the next draw consumes it.
     */
    private boolean frameDirty;
    /**
     * Held by both caller threads and the GL thread around any use of frame and frameDirty.
     */
    private final Object lock;
    private TPAVFrame frame;
    private TPGLRenderer renderer;

    public GLSurfaceVideoView(Context context) {
        super(context);

        // setRenderMode is valid only after setRenderer; with WHEN_DIRTY, nothing is drawn until
        // requestRender is called.
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        frame = new TPAVFrame();
        frameDirty = false;
        this.lock = new Object();
        this.renderer = new TPGLRenderer();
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
    public void onDrawFrame(GL10 gl) {
        synchronized (lock) {
            // When onDraw returns true another pass is queued, so drawing continues without a new
            // frame.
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
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        synchronized (lock) {
            renderer.onSurfaceChanged(width, height);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        synchronized (lock) {
            renderer.onSurfaceCreated();
        }
    }

    public void setDisplayInfo(TPDisplayInfo displayInfo) {
        renderer.setDisplayInfo(displayInfo);
    }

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
