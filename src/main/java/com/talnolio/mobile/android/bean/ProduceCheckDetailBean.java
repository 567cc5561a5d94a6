/*
 * Groups one main check record with a list of further check entries and a list of fix entries. The
 * main record's type and the list entry type share the same fields except that only the main one
 * carries an id, so they are separate classes and one cannot stand in for the other. All members
 * are read-only getters.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class ProduceCheckDetailBean extends Basebean implements Serializable {

    /**
     * A single object that may be null; the two lists beside it may also be null when absent, so
     * callers should guard before use.
     */
    private ProjectAcceptanceCheckBean projectAcceptanceCheck;
    private List<ProjectAcceptanceCheckListBean> projectAcceptanceCheckList;
    private List<ProjectAcceptanceFixListBean> projectAcceptanceFixList;

    public ProjectAcceptanceCheckBean getProjectAcceptanceCheck() {
        return projectAcceptanceCheck;
    }

    public List<ProjectAcceptanceCheckListBean> getProjectAcceptanceCheckList() {
        return projectAcceptanceCheckList;
    }

    public List<ProjectAcceptanceFixListBean> getProjectAcceptanceFixList() {
        return projectAcceptanceFixList;
    }

    public static class ProjectAcceptanceCheckBean implements Serializable {

        private String checkContent;
        /**
         * checkFile here and fixFile in the fix entries are single strings, not lists.
         */
        private String checkFile;
        /**
         * checkStatus is a string, not an int, so comparisons against it are text comparisons.
         */
        private String checkStatus;
        private String checkUserName;
        private String createTime;
        private String id;

        public String getCheckContent() {
            return checkContent;
        }

        public String getCheckFile() {
            return checkFile;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getCheckUserName() {
            return checkUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Same fields as the main record minus id, so entries here cannot be looked up by id.
     */
    public static class ProjectAcceptanceCheckListBean implements Serializable {

        private String checkContent;
        private String checkFile;
        private String checkStatus;
        private String checkUserName;
        private String createTime;

        public String getCheckContent() {
            return checkContent;
        }

        public String getCheckFile() {
            return checkFile;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getCheckUserName() {
            return checkUserName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * Fix entries carry fixDesc and fixFile in place of checkContent and checkFile, and have no
     * status.
     */
    public static class ProjectAcceptanceFixListBean implements Serializable {

        private String createTime;
        private String fixDesc;
        private String fixFile;
        private String fixUserName;

        public String getCreateTime() {
            return createTime;
        }

        public String getFixDesc() {
            return fixDesc;
        }

        public String getFixFile() {
            return fixFile;
        }

        public String getFixUserName() {
            return fixUserName;
        }
    }
}
