/*
 * A TextureView that drives a caller-supplied Renderer on its own GL thread: the view's
 * SurfaceTexture callbacks start that thread, hand it the surface and its size, and tear it down
 * when the surface goes away. Work reaches the thread through one shared message slot, mGLMessage,
 * plus a queue of Runnables that run just before each frame. A new message replaces the pending
 * one only if its priority is not lower: DESTROY over CHANGE_SURFACE over DRAW_FRAME over INVALID.
 * Each handled DRAW_FRAME, and each CHANGE_SURFACE that has a surface, posts another DRAW_FRAME,
 * so frames are drawn continuously until DESTROY. The remaining methods store display settings and
 * pass snapshot, display-parameter and video-area calls to optional listeners.
 */
package com.jaltatia.media.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.foundation.Logger;

import java.util.ArrayList;

/**
 * Display area for surface
 */
public class TPTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private final static String TAG = TPTextureVideoView.class.getSimpleName();
    /**
     * These flags are compile-time false, so every log call guarded by them is skipped.
     */
    private final static boolean LOG_TEXTURE = false;
    private final static boolean LOG_EGL = false;
    private final static boolean LOG_THREADS = false;
    private View mBackgroundView;// 用于开始绘图前跳过一帧黑图
    /**
     * Held by the GL thread around each handleMessages call and by setSurface, so a surface swap
     * never lands in the middle of handling a message; it is always taken before a thread's mLock,
     * never after it.
     */
    private final Object mGLLock = new Object();
    private SurfaceHolderCallback mSurfaceHolderCallback;
    private Renderer mRenderer;
    private GetDisplayParamsListener mGetDisplayParamsListener;
    private SnapshotFinishListener mSnapshotFinishListener;
    private GetSnapshotListener mGetSnapshotListener;
    private GLThread mGLThread;
    /**
     * The single pending-message slot, owned by the view rather than by a GLThread, so a new
     * thread starts with whatever the old one left; DESTROY handling resets it to INVALID, so a
     * fresh thread starts idle.
     */
    private GLMessage mGLMessage = new GLMessage(GLMessage.INVALID);
    protected int mScaleMode;
    protected float mDisplayRatio;
    protected int mVerticalOffset;
    protected boolean mIsBackgroundColorChanged;
    protected int mBackgroundColor;
    protected boolean mSwap;
    protected OnVideoAreaListener mOnVideoAreaListener;

    public TPTextureVideoView(Context context) {
        this(context, null);
    }

    public TPTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Registering the view as its own listener lets the surface lifecycle start and stop the
        // GL thread.
        setSurfaceTextureListener(this);
        mSurfaceHolderCallback = null;
        mBackgroundColor = 0;
        // Starting as true makes the first consumer see the background color as changed even
        // though it is still 0.
        mIsBackgroundColorChanged = true;
        mBackgroundView = null;

        mScaleMode = 0;
        mDisplayRatio = 0.f;
        mVerticalOffset = 0;

        mIsSizeChanged = false;
        // -1 means no size has been reported yet; onSurfaceTextureSizeChanged and setSurface
        // overwrite these.
        mWidth = -1;
        mHeight = -1;
        mSwap = false;
    }

    private void startGLThread() {
        // A thread that is still alive is reused. mGLThread is only cleared by the thread itself
        // when it exits. A thread that already has a DESTROY posted is waited for until it exits.
        GLThread thread = mGLThread;
        if (null != thread && thread.mExiting) {
            synchronized (thread.mLock) {
                while (!thread.mExited) {
                    try {
                        thread.mLock.wait();
                    } catch (InterruptedException ex) {
                        // The interrupt flag is restored and waiting goes on, so this method never
                        // moves past an old thread that is still running.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        if (null != mGLThread && !mGLThread.isInterrupted()) {
            return;
        }

        // The constructor starts the thread at once; it idles on INVALID until setSurface posts
        // CHANGE_SURFACE.
        mGLThread = new GLThread(super.getSurfaceTexture());
    }

    /**
     * If a thread is still recorded, DESTROY is posted so that collecting the view also ends its
     * GL thread.
     */
    @Override
    protected void finalize() throws Throwable {
        if (LOG_THREADS) Log.d(TAG, "finalize");
        try {
            if (null != mGLThread) {
                release();
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * Values are only stored here; in this class only the getters read them.
     */
    public void setScaleMode(int mode, float ratio, int verticalOffset) {
        mScaleMode = mode;
        mDisplayRatio = ratio;
        mVerticalOffset = verticalOffset;
    }

    public float getDisplayRatio() {
        return mDisplayRatio;
    }

    public int getScaleMode() {
        return mScaleMode;
    }

    public void setScaleMode(int mode) {
        mScaleMode = mode;
    }

    public int getVerticalOffset() {
        return mVerticalOffset;
    }

    /**
     * Returns false when no listener is set.
     */
    public boolean isInVideoArea(float xInPercentage, float yInPercentage) {
        if (null != mOnVideoAreaListener) {
            return mOnVideoAreaListener.isInVideoArea(xInPercentage, yInPercentage);
        }

        return false;
    }

    public int getVideoBackgroundColor() {
        return mBackgroundColor;
    }

    public boolean isBackgroundColorChanged() {
        return mIsBackgroundColorChanged;
    }

    /**
     * The flag is set by the constructor and by setVideoBackgroundColor, and only this setter
     * clears it.
     */
    public void setIsBackgroundColorChanged(boolean changed) {
        mIsBackgroundColorChanged = changed;
    }

    public void onGetBitmapOfSnapshot(Bitmap bmp) {
        if (null != mSnapshotFinishListener) {
            mSnapshotFinishListener.onGetBitmap(bmp);
        }
    }

    /**
     * The buffer is read in a fixed order, one int then four doubles narrowed to float, so that
     * order must match how the buffer was written; with no listener or null data nothing is read.
     */
    public void onGetDisplayParams(TPByteArrayJNI data) {
        if (null == mGetDisplayParamsListener || null == data) {
            return;
        }

        // The int is read only to move the buffer past it.
        data.getInt(); // int dataType
        float gsensorValueZ = (float) data.getDouble();
        float gsensorValueY = (float) data.getDouble();
        float videoRatio = (float) data.getDouble();
        float scaleRatio = (float) data.getDouble();

        if (mGetDisplayParamsListener != null)
            mGetDisplayParamsListener.onGetDisplayParams(gsensorValueZ, gsensorValueY, videoRatio, scaleRatio);
    }

    /**
     * The thread is started before setSurface so there is a thread to take the surface; setSurface
     * records the size and posts CHANGE_SURFACE.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (LOG_TEXTURE) Log.d(TAG, "onSurfaceTextureAvailable " + surface);
        startGLThread();

        if (null != mGLThread)
            mGLThread.setSurface(surface, width, height);
        if (mSurfaceHolderCallback != null) mSurfaceHolderCallback.surfaceCreated();
    }

    /**
     * The size is only recorded here; the renderer's onSurfaceChanged is called at the start of
     * the next DRAW_FRAME.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (LOG_TEXTURE) Log.d(TAG, "onSurfaceTextureSizeChanged " + surface);
        mWidth = width;
        mHeight = height;
        mIsSizeChanged = true;
        if (mSurfaceHolderCallback != null) mSurfaceHolderCallback.surfaceChanged();
    }

    /**
     * setSurface(null) calls release(), which posts DESTROY so the thread frees EGL and exits;
     * returning true tells TextureView to release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (LOG_TEXTURE) Log.d(TAG, "onSurfaceTextureDestroyed " + surface);
        GLThread thread = mGLThread;
        if (null != thread)
            thread.setSurface(null, -1, -1);
        if (mSurfaceHolderCallback != null) mSurfaceHolderCallback.surfaceDestroyed();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * 开始显示
     */
    public void startDisplay() {
        // Once the view has been hidden, or if none was ever set, there is nothing left to do.
        if (null == mBackgroundView) {
            return;
        }

        // Hiding is posted so it runs on the UI thread whichever thread calls this; the second
        // null check covers release(ViewGroup) clearing the view before the Runnable runs.
        post(new Runnable() {
            @Override
            public void run() {
                if (null != mBackgroundView) {
                    mBackgroundView.setVisibility(View.GONE);
                    mBackgroundView = null;
                }
            }
        });
    }

    public void setBackgroundView(View view) {
        mBackgroundView = view;
    }

    /**
     * Nothing happens without a thread that has a surface; while drawing is continuous, this
     * usually does nothing more, because DRAW_FRAME is already pending.
     */
    public void requestRender() {
        GLThread thread = mGLThread;
        if (null != thread && null != thread.mSurfaceTexture) {
            if (LOG_TEXTURE) Log.d(TAG, "requestRender msg=" + mGLMessage);
            thread.exec(GLMessage.DRAW_FRAME);
        }
    }

    public void setVideoBackgroundColor(int color) {
        // Setting the same color again neither sets the flag nor requests a frame.
        if (color != mBackgroundColor) {
            mBackgroundColor = color;
            mIsBackgroundColorChanged = true;
            requestRender();
        }
    }

    public void setOnVideoAreaListener(OnVideoAreaListener onVideoAreaListener) {
        mOnVideoAreaListener = onVideoAreaListener;
    }

    public void setGetDisplayParamsListener(GetDisplayParamsListener listener) {
        mGetDisplayParamsListener = listener;
    }

    public void setSnapshotFinishListener(SnapshotFinishListener listener) {
        mSnapshotFinishListener = listener;
    }

    public void setGetSnapshotListener(GetSnapshotListener listener) {
        mGetSnapshotListener = listener;
    }

    public boolean reqGetBitmapOfSnapshot() {
        if (null != mGetSnapshotListener) {
            return mGetSnapshotListener.reqGetBitmapOfSnapshot();
        }

        return false;
    }

    /**
     * The background view is shown again and the view is detached from the given parent; the GL
     * thread keeps running, since only release() posts DESTROY.
     */
    public void release(ViewGroup parent) {
        if (LOG_TEXTURE) Log.d(TAG, "release");

        if (mBackgroundView != null) {
            mBackgroundView.setVisibility(View.VISIBLE);
            mBackgroundView = null;
        }

        if (null != parent) {
            // The view is removed only when the given group is its actual parent.
            if (parent == getParent()) {
                parent.removeView(this);
            }
        }
    }

    /**
     * When false, the default, DRAW_FRAME never calls swapBuffers.
     */
    public void setSwap(boolean swap) {
        mSwap = swap;
    }

    public void setRenderer(Renderer renderer) {
        mRenderer = renderer;
    }

    public void setSurfaceHolderCallback(SurfaceHolderCallback callback) {
        mSurfaceHolderCallback = callback;
    }

    /**
     * The event is dropped when no thread exists; otherwise it runs on the GL thread at the start
     * of its next DRAW_FRAME.
     */
    public void queueEvent(Runnable r) {
        if (LOG_TEXTURE && LOG_THREADS) Log.d(TAG, "queueEvent");
        GLThread thread = mGLThread;
        if (null != thread) {
            thread.queueEvent(r);
        }
    }

    /**
     * Only logs; the GL thread is started from onSurfaceTextureAvailable instead.
     */
    public void start() {
        if (LOG_TEXTURE && LOG_THREADS) Log.d(TAG, "start");
    }

    /**
     * Posting DESTROY does not wait; the thread clears mGLThread itself when it exits.
     */
    public void release() {
        if (LOG_TEXTURE && LOG_THREADS) Log.d(TAG, "release");
        GLThread thread = mGLThread;
        if (null != thread) {
            thread.exec(GLMessage.DESTROY);
        }
    }

    public void onGetDisplayParams(float gsensorValueZ, float gsensorValueY, float videoRatio, float scaleRatio) {
        if (mGetDisplayParamsListener != null)
            mGetDisplayParamsListener.onGetDisplayParams(gsensorValueZ, gsensorValueY, videoRatio, scaleRatio);
    }

    public interface SurfaceHolderCallback {
        void surfaceCreated();

        void surfaceChanged();

        void surfaceDestroyed();
    }

    public interface Renderer {
        void onSurfaceCreated();

        void onSurfaceChanged(int width, int height);

        void onDrawFrame();
    }

    public interface OnVideoAreaListener {
        boolean isInVideoArea(float xInPercentage, float yInPercentage);
    }

    public interface GetDisplayParamsListener {
        void onGetDisplayParams(float gsensorValueZ, float gsensorValueY, float videoRatio, float scaleRatio);
    }

    public interface SnapshotFinishListener {
        void onGetBitmap(Bitmap bmp);
    }

    public interface GetSnapshotListener {
        boolean reqGetBitmapOfSnapshot();
    }

    static class GLMessage {
        public static final int PRIORITY_INVALID = 0;
        public static final int PRIORITY_DRAW_FRAME = 1;
        public static final int PRIORITY_CREATE = 2;
        public static final int PRIORITY_DESTROY = 3;
        public static final int INVALID = -1;
        public static final int DRAW_FRAME = 0;
        public static final int CHANGE_SURFACE = 1;
        public static final int DESTROY = 2;
        public int arg1, arg2, priority, id;
        public Object obj;

        public GLMessage(int msgId) {
            id = msgId;
            priority = getPriority(msgId);
        }

        /**
         * For example, CHANGE_SURFACE maps to PRIORITY_CREATE (2), and any id not listed maps to
         * PRIORITY_INVALID (0).
         */
        public static int getPriority(int msgId) {
            int priority;
            switch (msgId) {
                case DRAW_FRAME:
                    priority = PRIORITY_DRAW_FRAME;
                    break;

                case CHANGE_SURFACE:
                    priority = PRIORITY_CREATE;
                    break;

                case DESTROY:
                    priority = PRIORITY_DESTROY;
                    break;

                case INVALID:
                default:
                    priority = PRIORITY_INVALID;
                    break;
            }

            return priority;
        }

        /**
         * Every change of id goes through here or the constructor, so priority always matches id.
         */
        public void setId(int msgId) {
            id = msgId;
            priority = getPriority(msgId);
        }
    }

    /**
     * Written by the UI-thread callbacks and read by the GL thread; mIsSizeChanged tells the next
     * draw to call onSurfaceChanged.
     */
    private boolean mIsSizeChanged;
    private int mWidth, mHeight;

    private class GLThread extends Thread {
        private final String TAG = TPTextureVideoView.class.getSimpleName();
        /**
         * Volatile so startGLThread can read both flags without holding mLock.
         */
        private volatile boolean mExited = false;
        private volatile boolean mExiting = false;
        /**
         * Guards writes to mGLMessage and the exit handshake between run, exec, requestExitAndWait
         * and startGLThread.
         */
        private Object mLock = new Object();
        /**
         * Any thread may append; each access holds the list's own monitor.
         */
        private ArrayList<Runnable> mEventQueue = new ArrayList<>();
        private SurfaceTexture mSurfaceTexture;
        private EGLHelper mEglHelper;

        public GLThread(SurfaceTexture surfaceTexture) {
            mSurfaceTexture = surfaceTexture;
            start();
        }

        @Override
        @RequiresApi(api = 17)
        public void run() {
            try {
                while (!interrupted()) {
                    boolean needSleep = false;
                    synchronized (mGLLock) {
                        // Returns true after a draw or a surface creation, since both re-post
                        // DRAW_FRAME.
                        needSleep = handleMessages(mGLMessage);
                    }

                    if (needSleep) {
                        // Drawing loops here: draw, slot reset, DRAW_FRAME re-posted, sleep 1 ms,
                        // draw again. The sleep gives other threads a chance to take mGLLock and
                        // mLock between frames.
                        Thread.sleep(1);
                        continue;
                    } else {
                        synchronized (mLock) {
                            // The check and the wait share mLock with exec's notifyAll, so a
                            // message posted after handleMessages returned is seen here instead of
                            // being slept through.
                            if (mGLMessage.id == GLMessage.DESTROY) {
                                // releases EGL and ends the loop by throwing InterruptedException
                                handleMessages(mGLMessage);
                            } else if (mGLMessage.id == GLMessage.INVALID) {
                                mLock.wait();
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                // DESTROY handling ends the loop through this path.
                Log.e(TAG, "Interrupted!");
            } finally {
                // Marking the thread exited, clearing mGLThread and waking waiters happen under
                // one lock, so startGLThread and requestExitAndWait see all three together.
                synchronized (mLock) {
                    if (LOG_THREADS) Log.d(TAG, "exit GLThread");
                    mExited = true;
                    mGLThread = null;
                    mLock.notifyAll();
                }
            }
        }

        /**
         * Runs on the caller's thread and blocks until any message in progress finishes, because
         * it holds mGLLock; a null surface posts DESTROY through release(), while any other
         * surface posts CHANGE_SURFACE.
         */
        public void setSurface(SurfaceTexture surface, int width, int height) {
            synchronized (mGLLock) {
                if (LOG_THREADS)
                    Log.d(TAG, "setSurface=" + surface + ", width=" + width + ", height=" + height);
                mSurfaceTexture = surface;
                mWidth = width;
                mHeight = height;
                if (null == mSurfaceTexture) {
                    TPTextureVideoView.this.release();
                } else {
                    this.exec(GLMessage.CHANGE_SURFACE);
                }
            }
        }

        @Override
        protected void finalize() throws Throwable {
            if (LOG_THREADS) Log.d(TAG, "finalize");
            super.finalize();
        }

        /**
         * mExiting is set before the priority check. Equal priority replaces: with CHANGE_SURFACE
         * (2) pending, DRAW_FRAME (1) is ignored, while DESTROY (3) replaces anything.
         */
        public void exec(int id) {
            synchronized (mLock) {
                if (id == GLMessage.DESTROY) mExiting = true;
                if (mGLMessage.priority > GLMessage.getPriority(id)) {
                    Logger.debug(TAG, "exec:: current msg priority higher, ignore next msg: " + mGLMessage.id + "; " + id);
                    return;
                }
                mGLMessage.setId(id);
                mLock.notifyAll();
            }
        }

        /**
         * A null Runnable throws IllegalArgumentException and is never queued.
         */
        public void queueEvent(Runnable r) {
            if (LOG_THREADS) Log.d(TAG, "queueEvent");
            if (r == null) {
                throw new IllegalArgumentException("Runnable must not be null");
            }

            synchronized (mEventQueue) {
                mEventQueue.add(r);
            }
        }

        /**
         * Waiting releases mLock, so the GL thread can take it to finish DESTROY; the loop ends
         * when run's finally sets mExited.
         */
        public void requestExitAndWait() {
            synchronized (mLock) {
                if (LOG_THREADS) Log.d(TAG, "send ExitMessage");
                this.exec(GLMessage.DESTROY);
                while (!mExited) {
                    try {
                        mLock.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        /**
         * Returns whether a DRAW_FRAME was re-posted; INVALID matches no case and just returns
         * false.
         */
        private boolean handleMessages(GLMessage msg) throws InterruptedException {
            boolean needExec = false;
            switch (msg.id) {
                case GLMessage.DRAW_FRAME:
                    if (LOG_THREADS) Log.d(TAG, "handle MSG_RENDER");
                    // A size change is passed on before the queued events and the draw, so both
                    // already see the new size.
                    if (mIsSizeChanged) {
                        if (null != mRenderer) {
                            if (LOG_THREADS)
                                Log.d(TAG, "onSurfaceChanged=" + mWidth + " x " + mHeight);
                            mRenderer.onSurfaceChanged(mWidth, mHeight);
                        }
                        mIsSizeChanged = false;
                    }

                    // Queued events run before onDrawFrame, so their effects are visible in the
                    // same frame. Each event is taken from the list under its lock and run
                    // outside that lock.
                    while (true) {
                        Runnable event;
                        synchronized (mEventQueue) {
                            if (mEventQueue.isEmpty()) break;
                            event = mEventQueue.remove(0);
                        }
                        if (LOG_THREADS) Log.d(TAG, "run event");
                        event.run();
                    }

                    // callback for android opengl es2.0
                    if (null != mRenderer) {
                        if (LOG_THREADS) Log.d(TAG, "onDrawFrame");
                        mRenderer.onDrawFrame();
                    }

                    // Buffers are swapped only once EGL exists and mSwap is set.
                    if (null != mEglHelper) {
                        if (mSwap)
                            mEglHelper.swapBuffers();
                    }

                    // keep drawing continuously
                    needExec = true;
                    break;

                case GLMessage.CHANGE_SURFACE:
                    if (LOG_THREADS) Log.d(TAG, "handle CHANGE_SURFACE");
                    // EGL is created once per thread and reused for each new window surface; the
                    // renderer gets onSurfaceCreated and then onSurfaceChanged with the recorded
                    // size before drawing starts.
                    if (null != mSurfaceTexture) {
                        if (null == mEglHelper) {
                            mEglHelper = new EGLHelper();
                            mEglHelper.initEgl();
                        }

                        mEglHelper.createWindowSurface(mSurfaceTexture);

                        if (null != mRenderer) {
                            if (LOG_THREADS) Log.d(TAG, "onSurfaceCreated");
                            mRenderer.onSurfaceCreated();
                            if (LOG_THREADS)
                                Log.d(TAG, "onSurfaceChanged=" + mWidth + " x " + mHeight);
                            mRenderer.onSurfaceChanged(mWidth, mHeight);
                        }

                        needExec = true;
                    } else {
                        // With no surface, only the window surface is destroyed and EGL is kept.
                        if (null != mEglHelper) {
                            mEglHelper.destroySurface();
                        }
                    }
                    break;

                case GLMessage.DESTROY:
                    if (LOG_THREADS) Log.d(TAG, "handle DESTROY");
                    // The slot is reset before throwing so the next thread starts idle; the
                    // exception leaves run through its catch and finally.
                    if (null != mEglHelper) {
                        mEglHelper.deinitEgl();
                        mEglHelper = null;
                    }

                    msg.setId(GLMessage.INVALID);
                    throw new InterruptedException();
            }

            // The slot is cleared unless DESTROY arrived while this message was being handled;
            // that DESTROY is kept and handled on the next pass.
            synchronized (mLock) {
                if (msg.id != GLMessage.DESTROY) {
                    msg.setId(GLMessage.INVALID);
                }
            }

            // If DESTROY is pending, exec ignores this DRAW_FRAME, because priority 3 is greater
            // than 1.
            if (needExec) {
                exec(GLMessage.DRAW_FRAME);
            }

            return needExec;
        }
    }
}
