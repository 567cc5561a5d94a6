package common.idcard.app.base.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a raw resource (the quality model) into memory; null when it can't be read.
 */
public class ResourceLoader {
    /**
     * Reads to the end of the stream in 8 KB steps, and the stream is closed either way. Any read
     * error gives null.
     */
    public static byte[] load(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
