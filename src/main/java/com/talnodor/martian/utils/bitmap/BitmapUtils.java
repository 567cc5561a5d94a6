package com.talnodor.martian.utils.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shrinks a photo before upload.
 */
public class BitmapUtils {

    private static final int MAX_SIDE = 1920;

    /**
     * Decodes the image file scaled down to at most 1920 px a side, then lowers its JPEG quality
     * until it takes at most maxKb kilobytes; returns the image so compressed.
     */
    public static Bitmap compressImage(String path, int maxKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Halves until the long side fits: 4000 px needs 4, since 4000/2 = 2000 is still over
        // 1920. An unreadable file reports -1 and keeps 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down by 10 to no less than 10, so at most nine re-encodes; the result may
        // still exceed maxKb.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        // Decoded again so the returned bitmap carries the JPEG loss; maxKb bounds the JPEG bytes,
        // not the bitmap's memory. If that decode fails, the uncompressed bitmap is returned.
        Bitmap compressed = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return compressed != null ? compressed : bitmap;
    }
}
