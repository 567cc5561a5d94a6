/*
 * A mutable video entry with coverUrl, id, localUrl and url, each with a getter and a setter. It
 * only implements Serializable and does not extend Basebean.
 */
package com.talnolio.mobile.android.bean;

import java.io.Serializable;

public class VideoUrlBean implements Serializable {

    private String coverUrl;
    private int id;
    /**
     * Kept apart from url as a separate string; the class never copies one into the other.
     */
    private String localUrl;
    private String url;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
