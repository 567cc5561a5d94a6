// Stand-in for the Easemob (Hyphenate) file helper (com.hyphenate.util.FileUtils): the MIME type of a file from its extension.
package com.hyphenate.util;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class FileUtils {
    private static final String ANY_TYPE = "*/*";

    public static String getMIMEType(File file) {
        return getMIMEType(file.getName());
    }

    /** The type for the extension of name (a file name, path or URL); ANY_TYPE when it has none or is unknown. */
    public static String getMIMEType(String name) {
        String fileName = name.substring(name.lastIndexOf('/') + 1);
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return ANY_TYPE;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? ANY_TYPE : type;
    }
}
