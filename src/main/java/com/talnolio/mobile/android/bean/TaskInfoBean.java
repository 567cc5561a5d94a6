/*
 * Holds a day's task summary for a project: clock-ins and overtime clock-ins, the clock-in time
 * window, the overtime task, the regular task, a reward or punishment and a daily income
 * breakdown, plus flags and money totals. The nested classes share names with those in
 * ProjectPersonInfoBean and ProjectRuleBean but are separate types with different field sets, so
 * one cannot be assigned to the other. Only isAnswer has a setter. Every nested class implements
 * Serializable so the whole object can pass through Java serialization.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class TaskInfoBean extends Basebean implements Serializable {

    /**
     * An int code here, while some other beans carry employmentType as a String.
     */
    private int employmentType;
    private int isAnswer;
    /**
     * Int flags passed through unchanged; a missing value reads as 0.
     */
    private int isHaveFile;
    private List<ProjectAttendanceCardListBean> projectAttendanceCardList;
    private List<ProjectAttendanceCardOvertimeRecordListBean> projectAttendanceCardOvertimeRecordList;
    /**
     * Unlike the nested beans in ProjectPersonInfoBean, none of these offers isEmpty, so callers
     * must test for null and for an empty record themselves.
     */
    private ProjectAttendanceCardRuleBean projectAttendanceCardRule;
    private ProjectConstructionUserWorkOvertimeTaskBean projectConstructionUserWorkOvertimeTask;
    private ProjectConstructionUserWorkRewardPunishBean projectConstructionUserWorkRewardPunish;
    private ProjectConstructionUserWorkTaskBean projectConstructionUserWorkTask;
    private ProjectIncomeDetailRecordDailyStatisticsBean projectIncomeDetailRecordDailyStatistics;
    private String remark;
    /**
     * Both salary and totalPrice are Strings; no arithmetic happens in this class.
     */
    private String salary;
    private String totalPrice;

    public int getEmploymentType() {
        return employmentType;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    /**
     * The only setter, so isAnswer is the one value client code can change after loading.
     */
    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public int getIsHaveFile() {
        return isHaveFile;
    }

    public List<ProjectAttendanceCardListBean> getProjectAttendanceCardList() {
        return projectAttendanceCardList;
    }

    public List<ProjectAttendanceCardOvertimeRecordListBean> getProjectAttendanceCardOvertimeRecordList() {
        return projectAttendanceCardOvertimeRecordList;
    }

    public ProjectAttendanceCardRuleBean getProjectAttendanceCardRule() {
        return projectAttendanceCardRule;
    }

    public ProjectConstructionUserWorkOvertimeTaskBean getProjectConstructionUserWorkOvertimeTask() {
        return projectConstructionUserWorkOvertimeTask;
    }

    public ProjectConstructionUserWorkRewardPunishBean getProjectConstructionUserWorkRewardPunish() {
        return projectConstructionUserWorkRewardPunish;
    }

    public ProjectConstructionUserWorkTaskBean getProjectConstructionUserWorkTask() {
        return projectConstructionUserWorkTask;
    }

    public ProjectIncomeDetailRecordDailyStatisticsBean getProjectIncomeDetailRecordDailyStatistics() {
        return projectIncomeDetailRecordDailyStatistics;
    }

    public String getRemark() {
        return remark;
    }

    public String getSalary() {
        return salary;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * One clock-in: time and position name as Strings and an int type code.
     */
    public static class ProjectAttendanceCardListBean implements Serializable {

        private String createTime;
        private String positionName;
        private int type;

        public String getCreateTime() {
            return createTime;
        }

        public String getPositionName() {
            return positionName;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Overtime clock-in, without the type code that the regular clock-in has.
     */
    public static class ProjectAttendanceCardOvertimeRecordListBean implements Serializable {

        private String createTime;
        private String positionName;

        public String getCreateTime() {
            return createTime;
        }

        public String getPositionName() {
            return positionName;
        }
    }

    /**
     * Only the window's start and end times, as Strings.
     */
    public static class ProjectAttendanceCardRuleBean implements Serializable {

        private String endTime;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }
    }

    public static class ProjectConstructionUserWorkOvertimeTaskBean implements Serializable {

        /**
         * The qualified name resolves to the ConstructOverListBean nested just below, not to the
         * same-named class in ProjectPersonInfoBean.
         */
        private List<ProjectConstructionUserWorkOvertimeTaskBean.ConstructOverListBean> constructOverList;
        private int id;
        private String overtimeMoney;
        private List<TaskListBean> taskList;

        public List<ProjectConstructionUserWorkOvertimeTaskBean.ConstructOverListBean> getConstructOverList() {
            return constructOverList;
        }

        public int getId() {
            return id;
        }

        public String getOvertimeMoney() {
            return overtimeMoney;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public static class ConstructOverListBean implements Serializable {

            private String completeAmount;

            public String getCompleteAmount() {
                return completeAmount;
            }
        }
    }

    /**
     * Has an id but no createTime, the reverse of the same-named class in ProjectPersonInfoBean.
     */
    public static class ProjectConstructionUserWorkRewardPunishBean implements Serializable {

        private int id;
        private String punishMoney;
        private String reason;
        private String rewardMoney;

        public int getId() {
            return id;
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
    }

    /**
     * Regular task with completed amount and situation, creator name and phone, hours, stars and
     * its two lists.
     */
    public static class ProjectConstructionUserWorkTaskBean implements Serializable {

        private String completeAmount;
        private String completeSituation;
        private List<ConstructListBean> constructList;
        private String creator;
        private String creatorPhone;
        private String hourWork;
        private int id;
        private List<TaskListBean> taskList;
        /**
         * A String; no rating is computed from it here.
         */
        private String taskStars;

        public String getCompleteAmount() {
            return completeAmount;
        }

        public String getCompleteSituation() {
            return completeSituation;
        }

        public List<ConstructListBean> getConstructList() {
            return constructList;
        }

        public String getCreator() {
            return creator;
        }

        public String getCreatorPhone() {
            return creatorPhone;
        }

        public String getHourWork() {
            return hourWork;
        }

        public int getId() {
            return id;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public String getTaskStars() {
            return taskStars;
        }
    }

    /**
     * Daily income breakdown: each money part (work, overtime, star, reward, punish, late, early,
     * forget) and totalMoney are Strings, and this class does not check that the parts add up to
     * the total.
     */
    public static class ProjectIncomeDetailRecordDailyStatisticsBean implements Serializable {

        private String earlyMoney;
        private String forgetMoney;
        private int id;
        private String lateMoney;
        private String overtimeMoney;
        private String punishMoney;
        private String rewardMoney;
        private String starMoney;
        private String totalMoney;
        private String workMoney;

        public String getEarlyMoney() {
            return earlyMoney;
        }

        public String getForgetMoney() {
            return forgetMoney;
        }

        public int getId() {
            return id;
        }

        public String getLateMoney() {
            return lateMoney;
        }

        public String getOvertimeMoney() {
            return overtimeMoney;
        }

        public String getPunishMoney() {
            return punishMoney;
        }

        public String getRewardMoney() {
            return rewardMoney;
        }

        public String getStarMoney() {
            return starMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getWorkMoney() {
            return workMoney;
        }
    }
}
