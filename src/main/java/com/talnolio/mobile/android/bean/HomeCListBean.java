/*
 * One video item in a home list: the video's title, description, cover, URL and duration, its
 * watch and like counts, the comment count, the poster's nickname, a share URL, status codes and
 * times. Only rate can be changed through a method; all else is read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class HomeCListBean extends Basebean implements Serializable {

    private String commentNum;
    private String createTime;
    private int id;
    /**
     * isLike is an int, not a boolean, so callers compare it with a number.
     */
    private int isLike;
    /**
     * There are two like counts, likeNums as text and likesNum as an int; they are separate fields
     * and may differ.
     */
    private String likeNums;
    private int likesNum;
    private String nickname;
    private int publishStatus;
    /**
     * rate is text and is the one field with a setter.
     */
    private String rate;
    private String reason;
    /**
     * recommend is an Integer, so it can be null, and unboxing a null throws NullPointerException.
     */
    private Integer recommend;
    private int roleType;
    private String shareUrl;
    private int status;
    /**
     * strCreateTime is a second, text creation time kept beside createTime.
     */
    private String strCreateTime;
    /**
     * trainVideoId is its own field, separate from id.
     */
    private int trainVideoId;
    private int type;
    private String videoCoverImageUrl;
    private String videoDescribe;
    private String videoDuration;
    private String videoTitle;
    private String videoUrl;
    private int watchNum;

    public String getCommentNum() {
        return commentNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIsLike() {
        return isLike;
    }

    public String getLikeNums() {
        return likeNums;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getReason() {
        return reason;
    }

    public Integer getRecommend() {
        return recommend;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getStrCreateTime() {
        return strCreateTime;
    }

    public int getTrainVideoId() {
        return trainVideoId;
    }

    public int getType() {
        return type;
    }

    public String getVideoCoverImageUrl() {
        return videoCoverImageUrl;
    }

    public String getVideoDescribe() {
        return videoDescribe;
    }

    public String getVideoDuration() {
        return videoDuration;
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
