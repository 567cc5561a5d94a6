/*
 * One leave record: its id, approvalState, start and end times, leaveDays, leaveType, leaveReason,
 * nickname and workCategory, all read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class UserLeaveBean extends Basebean implements Serializable {

    /**
     * A primitive int that is 0 when unset, so an unset state reads the same as a real value of 0.
     */
    private int approvalState;
    private String endTime;
    private int id;
    /**
     * A string, not a number, so any arithmetic on days needs parsing first.
     */
    private String leaveDays;
    private String leaveReason;
    private String leaveType;
    private String nickname;
    private String startTime;
    private String workCategory;

    public int getApprovalState() {
        return approvalState;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getLeaveDays() {
        return leaveDays;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getWorkCategory() {
        return workCategory;
    }
}
