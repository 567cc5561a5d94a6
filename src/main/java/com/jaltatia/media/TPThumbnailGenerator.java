/*
 * Turns decoded frames into Bitmaps and runs native thumbnail capture against a file path. The
 * native libraries load at class initialization. The constructor runs nativeSetup and keeps the
 * handle from nativeConstruct, and finalize calls nativeFinalize. frameToBitmap is static and
 * needs no instance.
 */
package com.jaltatia.media;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatia.foundation.Logger;
import com.jaltatia.media.jni.TPAVFrame;

public class TPThumbnailGenerator {
    private final static String TAG = TPThumbnailGenerator.class.getSimpleName();

    static {
        System.loadLibrary("c++_shared");

        System.loadLibrary("avutil");
        System.loadLibrary("avcodec");
        System.loadLibrary("swscale");
        System.loadLibrary("swresample");

        System.loadLibrary("TPMediaKit");
    }

    /**
     * Set from nativeConstruct; the Java code here never reads it.
     */
    long nativeHandle;

    public TPThumbnailGenerator() {
        nativeSetup();
        nativeHandle = nativeConstruct();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            nativeFinalize();
        } finally {
            super.finalize();
        }
    }

    private static native boolean nativeGetBitmapFromAVFrame(@NonNull Object bitmap, long avFrame);

    @Nullable
    public static Bitmap frameToBitmap(@Nullable TPAVFrame frame) {
        // format 14 is an RGB565 frame, format 12 an ARGB8888 frame
        if (frame == null
                || (frame.format != 14
                    && frame.format != 12))
            return null;
        Bitmap.Config config = (frame.format == 14) ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(frame.width, frame.height, config);
        // The bitmap is sized from the frame and filled natively; null is returned when that copy
        // fails.
        if (nativeGetBitmapFromAVFrame(bitmap, frame.getNativeAVFramePointer()))
            return bitmap;
        else
            return null;
    }

    public boolean captureThumbnail(@NonNull String filePath, @NonNull TPAVFrame frame) {
        if (nativeCaptureThumbnail(filePath, frame.getNativeAVFramePointer())) {
            // On success, the Java fields are refreshed from the native frame, which the native
            // call may have changed.
            frame.syncFromNative();
            Logger.debug(TAG, "Capture Thumbnail successfully");
            return true;
        } else {
            Logger.debug(TAG, "Capture Thumbnail failed");
            return false;
        }
    }

    private native static void nativeSetup();
    private native long nativeConstruct();
    private native void nativeFinalize();
    private native boolean nativeCaptureThumbnail(String filePath, long avFrame);
}
