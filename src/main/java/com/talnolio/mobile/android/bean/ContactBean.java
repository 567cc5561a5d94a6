/*
 * One contact: an id, a nickname, a phone and an int flag, all read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class ContactBean extends Basebean implements Serializable {

    private int flag;
    /**
     * id is a String here, not an int as in most other beans.
     */
    private String id;
    private String nickname;
    private String phone;

    public int getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }
}
