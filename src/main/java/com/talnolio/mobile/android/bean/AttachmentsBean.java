/*
 * One attachment with a name, a type and a URL; unlike most beans here it does not extend
 * Basebean.
 */
package com.talnolio.mobile.android.bean;

import java.io.Serializable;

public class AttachmentsBean implements Serializable {

    private String fileName;
    private String fileType;
    private String fileUrl;

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    /**
     * Type and URL have setters, so callers can fill or change them later; no method here changes
     * fileName.
     */
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
