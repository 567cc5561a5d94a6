/*
 * Pairs a list of task detail rows with one overall completed amount, both read-only; each nested
 * row carries the names, times, phone and status text of one entry.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class HouseProduceCheckBean extends Basebean implements Serializable {

    /**
     * Null until filled, so callers should check it before looping over the rows.
     */
    private List<ProjectTaskDetailBean> projectTaskDetail;
    /**
     * A string, not a number; any arithmetic against the rows' completeAmount values needs parsing
     * first.
     */
    private String totalCompleteAmount;

    public List<ProjectTaskDetailBean> getProjectTaskDetail() {
        return projectTaskDetail;
    }

    public String getTotalCompleteAmount() {
        return totalCompleteAmount;
    }

    public static class ProjectTaskDetailBean implements Serializable {

        private String approvalNames;
        private String approvalTime;
        private String checkName;
        private String completeAmount;
        private String constructTime;
        private String createTime;
        private String phone;
        /**
         * The status arrives as ready text, with no numeric code to map.
         */
        private String statusDesc;
        private String userName;

        public String getApprovalNames() {
            return approvalNames;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public String getCheckName() {
            return checkName;
        }

        public String getCompleteAmount() {
            return completeAmount;
        }

        public String getConstructTime() {
            return constructTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPhone() {
            return phone;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getUserName() {
            return userName;
        }
    }
}
