/*
 * The content of one entry: text, a list of image URLs, lists of video and video-image URLs, a
 * voice URL and its length as a string.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class WorkFileInfoBean extends Basebean implements Serializable {

    private String content;
    /**
     * Each list here stays null when absent, unlike the lazily created list in ThingsInfoBean, so
     * check for null before iterating.
     */
    private List<String> imgList;
    private String length;
    private List<String> videoImgList;
    private List<String> videoList;
    private String voiceUrl;

    public String getContent() {
        return content;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getLength() {
        return length;
    }

    public List<String> getVideoImgList() {
        return videoImgList;
    }

    public List<String> getVideoList() {
        return videoList;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
