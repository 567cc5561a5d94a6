/*
 * Holds one month's attendance counts as strings and a list of daily rows, each with times, leave
 * details, type and the person's id and nickname. Everything is read-only except a row's nickname,
 * which has a setter so code can replace the name shown for that row.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class PersonAttenceMonthBean extends Basebean implements Serializable {

    /**
     * Counts and days are strings, so arithmetic or comparison needs parsing, and an absent one is
     * null rather than 0.
     */
    private String attendanceDays;
    private String earlyTimes;
    private String forgetTimes;
    private String lateTimes;
    private String leaveDays;
    /**
     * May be null when absent, so guard before iterating.
     */
    private List<ProjectAttendanceCardRecordDailyStatisticsModelListBean> projectAttendanceCardRecordDailyStatisticsModelList;

    public String getAttendanceDays() {
        return attendanceDays;
    }

    public String getEarlyTimes() {
        return earlyTimes;
    }

    public String getForgetTimes() {
        return forgetTimes;
    }

    public String getLateTimes() {
        return lateTimes;
    }

    public String getLeaveDays() {
        return leaveDays;
    }

    public List<ProjectAttendanceCardRecordDailyStatisticsModelListBean> getProjectAttendanceCardRecordDailyStatisticsModelList() {
        return projectAttendanceCardRecordDailyStatisticsModelList;
    }

    public static class ProjectAttendanceCardRecordDailyStatisticsModelListBean implements Serializable {

        /**
         * approvalState, type and leaveType come as strings; no mapping of their values appears
         * here, and typeName holds a text form beside type.
         */
        private String approvalState;
        private String createTime;
        private String day;
        private String endTime;
        private String leaveDays;
        private String leaveReason;
        private String leaveType;
        private String nickname;
        /**
         * startTime and endTime are strings here, so ordering them needs parsing.
         */
        private String startTime;
        private String type;
        private String typeName;
        private String userId;

        public String getApprovalState() {
            return approvalState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDay() {
            return day;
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

        /**
         * The only setter in the file; it changes just this row.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUserId() {
            return userId;
        }
    }
}
