/*
 * Holds one person's record for a single day on a project: the user, a state code, approval ids, a
 * falseReason text and four nested day records (remark, overtime task, reward or punishment,
 * regular task). Each of the four day records offers isEmpty, which judges emptiness from one key
 * field rather than from null, so callers check for null first and isEmpty second. Only date, user
 * and some user fields have setters, letting client code adjust the record after it is filled.
 * Every nested class implements Serializable so the whole tree can pass through Java
 * serialization.
 */
package com.talnolio.mobile.android.bean;

import android.text.TextUtils;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class ProjectPersonInfoBean extends Basebean implements Serializable {

    /**
     * Kept as one String; this class never parses or splits it.
     */
    private String approvalIds;
    private String date;
    private String falseReason;
    private String id;
    /**
     * An int flag rather than a boolean, so whatever value the data carries is passed through
     * unchanged, and a missing key reads as 0.
     */
    private int isHaveOverTimeWork;
    private String nickname;
    /**
     * These nested record fields stay null when the data omits the key, which isEmpty cannot
     * catch; an empty object instead yields a non-null bean whose isEmpty returns true.
     */
    private ProjectConstructionRemarkBean projectConstructionRemark;
    private ProjectConstructionUserWorkOvertimeTaskBean projectConstructionUserWorkOvertimeTask;
    private ProjectConstructionUserWorkRewardPunishBean projectConstructionUserWorkRewardPunish;
    /**
     * Int code passed through without interpretation; 0 when omitted, which is indistinguishable
     * from a real code 0.
     */
    private int state;
    private int teamTaskId;
    private UserBean user;

    public String getApprovalIds() {
        return approvalIds;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFalseReason() {
        return falseReason;
    }

    public String getId() {
        return id;
    }

    public int getIsHaveOverTimeWork() {
        return isHaveOverTimeWork;
    }

    public String getNickname() {
        return nickname;
    }

    public ProjectConstructionRemarkBean getProjectConstructionRemark() {
        return projectConstructionRemark;
    }

    public ProjectConstructionUserWorkOvertimeTaskBean getProjectConstructionUserWorkOvertimeTask() {
        return projectConstructionUserWorkOvertimeTask;
    }

    public ProjectConstructionUserWorkRewardPunishBean getProjectConstructionUserWorkRewardPunish() {
        return projectConstructionUserWorkRewardPunish;
    }

    public int getState() {
        return state;
    }

    public int getTeamTaskId() {
        return teamTaskId;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Regular work task of the day; like the other nested records it can be null, or an empty
     * object whose isEmpty reports true because id is 0.
     */
    private ProjectConstructionUserWorkTaskBean projectConstructionUserWorkTask;

    public ProjectConstructionUserWorkTaskBean getprojectConstructionUserWorkTask() {
        return projectConstructionUserWorkTask;
    }

    /**
     * Remark for the day; emptiness is judged on the text alone.
     */
    public static class ProjectConstructionRemarkBean implements Serializable {

        private String remark;

        public String getRemark() {
            return remark;
        }

        /**
         * True when no remark was written for the day.
         */
        public boolean isEmpty() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so a remark of ""
            // counts as empty but a single space does not.
            return TextUtils.isEmpty(remark);
        }
    }

    /**
     * Overtime work of the day: hours, money and completed amount as Strings, plus the overtime
     * task lines and construction entries.
     */
    public static class ProjectConstructionUserWorkOvertimeTaskBean implements Serializable {

        private String completeAmount;
        /**
         * Either list may be null when absent from the data; isEmpty does not look at them.
         */
        private List<ConstructOverListBean> constructOverList;
        private int id;
        private String overtimeHours;
        private String overtimeMoney;
        private List<TaskListBean> taskList;

        public String getCompleteAmount() {
            return completeAmount;
        }

        public List<ConstructOverListBean> getConstructOverList() {
            return constructOverList;
        }

        public int getId() {
            return id;
        }

        public String getOvertimeHours() {
            return overtimeHours;
        }

        public String getOvertimeMoney() {
            return overtimeMoney;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        /**
         * True when the day has no overtime task (the server sends an empty object, id 0).
         */
        public boolean isEmpty() {
            // Example: an object whose lists are filled but whose id is 0 still reports empty,
            // because only id is checked.
            return id == 0;
        }

        /**
         * Holds just a completeAmount string per construction entry.
         */
        public static class ConstructOverListBean implements Serializable {

            private String completeAmount;

            public String getCompleteAmount() {
                return completeAmount;
            }
        }

        /**
         * One overtime task line; floor, floor number and house are each given as an int id plus a
         * display name.
         */
        public static class TaskListBean implements Serializable {

            private String constructLimit;
            private String constructNum;
            private int floorId;
            private String floorName;
            private int floorNumId;
            private String floorNumName;
            private int houseId;
            private String houseName;
            private int id;
            private String overRemark;
            /**
             * The only floating-point amount in the line; workload, limits and counts stay Strings
             * and are not parsed here.
             */
            private double price;
            private String ration;
            private String unit;
            private String workContent;
            private String workload;
            private String workloadLimit;

            public String getConstructLimit() {
                return constructLimit;
            }

            public String getConstructNum() {
                return constructNum;
            }

            public int getFloorId() {
                return floorId;
            }

            public String getFloorName() {
                return floorName;
            }

            public int getFloorNumId() {
                return floorNumId;
            }

            public String getFloorNumName() {
                return floorNumName;
            }

            public int getHouseId() {
                return houseId;
            }

            public String getHouseName() {
                return houseName;
            }

            public int getId() {
                return id;
            }

            public String getOverRemark() {
                return overRemark;
            }

            public double getPrice() {
                return price;
            }

            public String getRation() {
                return ration;
            }

            public String getUnit() {
                return unit;
            }

            public String getWorkContent() {
                return workContent;
            }

            public String getWorkload() {
                return workload;
            }

            public String getWorkloadLimit() {
                return workloadLimit;
            }
        }
    }

    /**
     * Reward or punishment of the day, with both money amounts and the reason kept as Strings.
     */
    public static class ProjectConstructionUserWorkRewardPunishBean implements Serializable {

        private String createTime;
        private String punishMoney;
        private String reason;
        private String rewardMoney;

        public String getCreateTime() {
            return createTime;
        }

        public String getPunishMoney() {
            return punishMoney;
        }

        public String getReason() {
            return reason;
        }

        public String getRewardMoney() {
            return rewardMoney;
        }

        /**
         * True when the day has no reward or punishment record (the server sends an empty object).
         */
        public boolean isEmpty() {
            // Uses createTime as the marker: a record with money filled in but no createTime still
            // counts as empty.
            return TextUtils.isEmpty(createTime);
        }
    }

    /**
     * Regular work task of the day, with hours, stars, unit and workload as Strings and its task
     * lines in taskList.
     */
    public static class ProjectConstructionUserWorkTaskBean implements Serializable {

        private String hourWork;
        private int id;
        private int isAnswer;
        private int projectId;
        private List<TaskListBean> taskList;
        private String taskStars;
        private String unit;
        private String workload;

        public String getHourWork() {
            return hourWork;
        }

        public int getId() {
            return id;
        }

        public int getIsAnswer() {
            return isAnswer;
        }

        public int getProjectId() {
            return projectId;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public String getTaskStars() {
            return taskStars;
        }

        public String getUnit() {
            return unit;
        }

        public String getWorkload() {
            return workload;
        }

        /**
         * True when the day has no task (the server sends an empty object, id 0).
         */
        public boolean isEmpty() {
            // Same rule as the overtime record: only id is checked, so id 0 means no task whatever
            // the other fields hold.
            return id == 0;
        }
    }

    /**
     * The person the record is about; the setters let client code fill in or change id, nickname,
     * phone and work category after loading.
     */
    public static class UserBean implements Serializable {

        private String employmentType;
        /**
         * The id is a String here, unlike the int id fields of the nested task beans.
         */
        private String id;
        private int isManager;
        private int isShow;
        private String nickname;
        private String phone;
        private int roleLevel;
        private String roleName;
        private String workCategory;

        public String getEmploymentType() {
            return employmentType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsManager() {
            return isManager;
        }

        public int getIsShow() {
            return isShow;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getRoleLevel() {
            return roleLevel;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getWorkCategory() {
            return workCategory;
        }

        public void setWorkCategory(String workCategory) {
            this.workCategory = workCategory;
        }
    }
}
