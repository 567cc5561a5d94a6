/*
 * Holds one approver: a user id and name, a level string and a type code, each with a getter only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class ApproverBean extends Basebean implements Serializable {

    private String level;
    /**
     * Integer rather than int, so type can be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer type;
    private int userId;
    private String userName;

    public String getLevel() {
        return level;
    }

    public Integer getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
