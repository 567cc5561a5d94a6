package com.talnodor.martian.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of picked images and videos, saved photos and bundled assets.
 */
public class FileUtils {

    /**
     * The file path behind a file: or content: Uri; a content Uri with no file path behind it is
     * copied into the cache.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is taken as a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // First asks the provider for the _data column; its path is used only if that file exists
        // here.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0 && cursor.getString(index) != null && new File(cursor.getString(index)).exists()) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException ignored) {
            // no _data column: copy the content below
        }
        // The copy gets an empty suffix, so its name is the time in milliseconds alone, with no
        // extension.
        return getPathFromUri(context, uri, "");
    }

    /**
     * Copies what the Uri points at into a new cache file with the suffix (".jpg", ".mp4") and
     * returns its path, or null when it can't be read.
     */
    public static String getPathFromUri(Context context, Uri uri, String suffix) {
        // Named by the current time in milliseconds plus the suffix.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + suffix);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // The provider gave no stream; no path is returned.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }

    /**
     * Note the argument order (uri, context), the reverse of getPathFromUri.
     */
    public static File getFileFromUri(Uri uri, Context context) {
        String path = getPathFromUri(context, uri);
        return path == null ? null : new File(path);
    }

    /**
     * Writes the bitmap as a JPEG into the cache and returns the file's path.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at full quality; JPEG carries no alpha.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return saveBytes(context, out.toByteArray());
    }

    /**
     * Writes JPEG bytes into a new cache file and returns its path.
     */
    public static String saveBytes(Context context, byte[] bytes) {
        // Always a .jpg name, whatever the bytes hold.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }

    public static void deleteFile(String path) {
        if (path != null) {
            // The result of delete is ignored; a missing file is no error, and null does nothing.
            new File(path).delete();
        }
    }

    /**
     * The MIME type of a file name or URL from its extension (any type when unknown).
     */
    public static String getMIMEType(String name) {
        // getFileExtensionFromUrl returns an empty string for some names, such as ones with
        // spaces, so the text after the last dot is used instead: "my photo.JPG" gives "JPG",
        // lowercased to "jpg", then "image/jpeg".
        String extension = MimeTypeMap.getFileExtensionFromUrl(name);
        if (extension == null || extension.isEmpty()) {
            int dot = name.lastIndexOf('.');
            extension = dot >= 0 ? name.substring(dot + 1) : "";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type != null ? type : "*/*";
    }

    /**
     * The text of a file in the app's assets.
     */
    public static String readFile(String assetName, Context context) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The whole asset is decoded as UTF-8; a missing asset gives null.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static String getCacheDirPath(Context context) {
        return context.getCacheDir().getPath();
    }
}
