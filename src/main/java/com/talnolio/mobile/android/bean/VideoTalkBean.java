/*
 * One comment entry: its text, createTime, nickName and likeNums, all strings with getters only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class VideoTalkBean extends Basebean implements Serializable {

    private String commentContent;
    private String createTime;
    /**
     * A string, so sorting or adding like counts needs parsing first.
     */
    private String likeNums;
    private String nickName;

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLikeNums() {
        return likeNums;
    }

    public String getNickName() {
        return nickName;
    }
}
