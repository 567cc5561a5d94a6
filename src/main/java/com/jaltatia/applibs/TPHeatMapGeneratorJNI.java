/*
 * Wraps a native heat-map object. The handle is created when the object is built, passed to a
 * native call by every method, and released in finalize. getBitmap asks native code for the image
 * width and height, allocates an ARGB_8888 bitmap of that size and lets native code fill its
 * pixels.
 */
package com.jaltatia.applibs;

import android.graphics.Bitmap;

public class TPHeatMapGeneratorJNI {

    /**
     * Set during field initialization, so the native handle already exists before any method can
     * run.
     */
    private long mNativePointer = nativeConstruct();

    @Override
    protected void finalize() throws Throwable {
        try {
            nativeFinalize(mNativePointer);
        } finally {
            super.finalize();
        }
    }

    /**
     * 将heatMap图像保存在album中
     * @param folderName album下的文件夹
     * @return native层返回的结果码
     */
    public int saveHeatMapToAlbum(String folderName) {
        return nativeSaveHeatMapToAlbum(mNativePointer, folderName);
    }

    /**
     * 返回heatMap图像，填充失败时返回null
     */
    public Bitmap getBitmap() {
        Bitmap heatMapBitmap = Bitmap.createBitmap(
                nativeGetHeatMapWidth(mNativePointer),
                nativeGetHeatMapHeight(mNativePointer),
                Bitmap.Config.ARGB_8888
        );
        // The bitmap is returned only when the native fill reports success; otherwise it is
        // dropped and null is returned.
        if (nativeFillBitmap(mNativePointer, heatMapBitmap)) {
            return heatMapBitmap;
        }
        return null;
    }

    public long getNativePointer() {
        return mNativePointer;
    }

    private native long nativeConstruct();
    private native void nativeFinalize(long jniPointer);
    private native int nativeGetHeatMapWidth(long jniPointer);
    private native int nativeGetHeatMapHeight(long jniPointer);
    private native int nativeSaveHeatMapToAlbum(long jniPointer, String folderName);
    private native boolean nativeFillBitmap(long jniPointer, Object dstBitmap);
}
