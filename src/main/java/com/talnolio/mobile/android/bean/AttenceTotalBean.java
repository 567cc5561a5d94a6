/*
 * Groups attendance entries for users under one type code. The outer bean holds an int type and a
 * list of UserInfoBean, and each entry carries its own times, leave details, approval state and
 * type code. The whole tree is Serializable, so the nested entries travel with the outer bean.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class AttenceTotalBean extends Basebean implements Serializable {

    private int type;
    /**
     * Null if never filled; getUserInfo returns this same list, not a copy, so changes made
     * through it alter the bean.
     */
    private List<UserInfoBean> userInfo;

    public int getType() {
        return type;
    }

    public List<UserInfoBean> getUserInfo() {
        return userInfo;
    }

    /**
     * Static nested, so it can be built without an outer instance; it does not extend Basebean.
     */
    public static class UserInfoBean implements Serializable {

        private int approvalState;
        private String createTime;
        private String description;
        private String endTime;
        private String leaveDays;
        private String leaveReason;
        private String leaveType;
        private String nickname;
        private String startTime;
        /**
         * Per-entry type code, separate from the outer bean's type.
         */
        private int type;
        private int userId;
        private String workCategory;

        public int getApprovalState() {
            return approvalState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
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

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public String getWorkCategory() {
            return workCategory;
        }
    }
}
