/*
 * One person's entry in a monthly attendance list: a record id, a user id, a nickname, a phone, a
 * role level and a work category, all read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class AttenceMonthBean extends Basebean implements Serializable {

    /**
     * id and userId are separate int fields that both start at 0, so keep the record id and the
     * user id apart.
     */
    private int id;
    private String nickname;
    private String phone;
    private int roleLevel;
    private int userId;
    private String workCategory;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public int getUserId() {
        return userId;
    }

    public String getWorkCategory() {
        return workCategory;
    }
}
