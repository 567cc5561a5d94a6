/*
 * One video entry: id, title, description, cover and video URLs, a creation time string, like and
 * watch counts, a recommend value and a select flag. Only select has a setter, so it is the one
 * value callers change.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class WorkVideoBean extends Basebean implements Serializable {

    private String id;
    private int likesNum;
    /**
     * A boxed Integer, so it can be null; unboxing a null, as in recommend == 1, throws
     * NullPointerException.
     */
    private Integer recommend;
    private boolean select;
    private String strCreateTime;
    private String videoCoverImageUrl;
    private String videoDescribe;
    private String videoTitle;
    private String videoUrl;
    private int watchNum;

    public String getId() {
        return id;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public Integer getRecommend() {
        return recommend;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getStrCreateTime() {
        return strCreateTime;
    }

    public String getVideoCoverImageUrl() {
        return videoCoverImageUrl;
    }

    public String getVideoDescribe() {
        return videoDescribe;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWatchNum() {
        return watchNum;
    }
}
