/*
 * Produces JPEG bytes in memory, either from a whole Bitmap at the caller's quality or from one
 * rectangle of a raw NV21 camera frame.
 */
package common.idcard.app.base.util;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * JPEG bytes of a bitmap, or of a region of an NV21 frame.
 */
public class BitmapUtil {
    public static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    public static byte[] cropFrame(byte[] nv21, int width, int height, Rect rect) {
        YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only the rect region is encoded, at a fixed quality of 90, and its coordinates are in
        // the unrotated frame's pixels.
        image.compressToJpeg(rect, 90, out);
        return out.toByteArray();
    }
}
