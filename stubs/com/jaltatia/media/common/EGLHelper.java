// Stand-in for the camera SDK's EGL helper of its GL video view (native GL setup); keeps the surface it is given.
package com.jaltatia.media.common;

import android.graphics.SurfaceTexture;

public class EGLHelper {
    private boolean mInitialized;
    private SurfaceTexture mSurface;

    public void initEgl() {
        mInitialized = true;
    }

    public void createWindowSurface(SurfaceTexture surface) {
        mSurface = surface;
    }

    public void swapBuffers() {
    }

    public void destroySurface() {
        mSurface = null;
    }

    public void deinitEgl() {
        mInitialized = false;
    }
}
