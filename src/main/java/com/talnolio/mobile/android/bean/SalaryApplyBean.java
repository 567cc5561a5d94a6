/*
 * Represents one worker row with a name, work category, user id, a select flag and an apply value.
 * Only getApply does more than read a field.
 */
package com.talnolio.mobile.android.bean;

import android.text.TextUtils;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class SalaryApplyBean extends Basebean implements Serializable{

    private String nickname;
    private String workCategory;
    private int userId;
    private int select;
    private String apply;

    /**
     * TextUtils.isEmpty is true for null or an empty string, so either one becomes "0", and the
     * field itself is overwritten. After setApply(""), the first getApply returns "0" and leaves
     * "0" stored. A blank " " is not empty and is returned unchanged.
     */
    public String getApply() {
        if(TextUtils.isEmpty(apply)){
            apply = "0";
        }
        return apply;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSelect() {
        return select;
    }

    public int getUserId() {
        return userId;
    }

    public String getWorkCategory() {
        return workCategory;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWorkCategory(String workCategory) {
        this.workCategory = workCategory;
    }
}
