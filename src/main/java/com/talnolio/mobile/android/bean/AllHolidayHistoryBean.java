/*
 * Read-only record of one leave request in a holiday history. It holds who asked, the leave type
 * and reason, the start and end times, the day count and the approval state, and it is
 * Serializable so it can be passed around whole.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class AllHolidayHistoryBean extends Basebean implements Serializable {

    /**
     * The approval state is a plain int code that starts at 0, so 0 cannot be told apart from an
     * unset value.
     */
    private int approvalState;
    private String endTime;
    /**
     * leaveDays is kept as a String, so callers that need a number must parse it themselves.
     */
    private String leaveDays;
    private String leaveReason;
    private String leaveType;
    private String nickname;
    private String startTime;

    public int getApprovalState() {
        return approvalState;
    }

    public String getEndTime() {
        return endTime;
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
}
