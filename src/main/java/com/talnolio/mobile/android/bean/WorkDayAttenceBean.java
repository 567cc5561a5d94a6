/*
 * One attendance row: an int attendanceType, a createTime string and a nickname.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class WorkDayAttenceBean extends Basebean implements Serializable {

    /**
     * A primitive int, 0 when never assigned.
     */
    private int attendanceType;
    private String createTime;
    private String nickname;

    public int getAttendanceType() {
        return attendanceType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNickname() {
        return nickname;
    }
}
