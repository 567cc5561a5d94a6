// Stand-in for the Easemob (Hyphenate) path helper (com.hyphenate.util.PathUtil): the folder where chat images are kept.
package com.hyphenate.util;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();
    private File imagePath = new File(System.getProperty("java.io.tmpdir"), "hyphenate/image");

    public static PathUtil getInstance() {
        return instance;
    }

    /** Where chat images are kept (made on first use). */
    public File getImagePath() {
        imagePath.mkdirs();
        return imagePath;
    }
}
