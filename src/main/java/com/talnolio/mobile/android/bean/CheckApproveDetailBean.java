/*
 * Holds one approval detail record as plain mutable state: scalar values, four typed lists and one
 * wildcard list, each read and written through its own getter and setter with no validation,
 * conversion or derived values. Three static nested classes model the elements of the task,
 * overtime-task and star lists. Nothing here ties fields together, so a caller that changes one
 * related value, such as a money amount or a list, must update the others itself. Until a setter
 * runs, int fields read as 0 and String, Object and List fields read as null.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.util.List;

/**
 * Only this outer class extends Basebean; the nested element classes below extend nothing but
 * Object, so anything inherited from Basebean is available on the record but not on its list
 * elements.
 */
public class CheckApproveDetailBean extends Basebean {

    /**
     * Identifiers here are plain ints, and 0 is also their value before any setter runs, so a zero
     * id cannot by itself be told apart from an unset one.
     */
    private int id;
    private int projectId;
    private int userId;
    /**
     * date and constructionDate are kept as raw Strings with no parsing or format check, so any
     * date arithmetic or ordering must parse them first.
     */
    private String date;
    private String constructionDate;
    private String reason;
    private String workContent;
    private String workCategory;
    /**
     * Typed as Object, unlike the String time fields, so it accepts whatever value is assigned;
     * readers must check its runtime type before casting, because a cast to the wrong type throws
     * ClassCastException.
     */
    private Object createTime;
    private String nickname;
    private String phone;
    /**
     * workload is a String even though TaskListBean pairs the same name with an int workloadLimit;
     * numeric checks need a parse, such as Integer.parseInt("12") giving 12, which throws
     * NumberFormatException on text like "12.5".
     */
    private String workload;
    private String constructTime;
    private String unit;
    private int constructId;
    private String imgUrl;
    private String roleName;
    private int employmentType;
    private String employmentTypeName;
    private String leaderName;
    private String voiceUrl;
    private String videoUrl;
    private String videoImgUrl;
    private String isManagerName;
    /**
     * The overtime text fields are separate from workContent, completeAmount and
     * completeSituation; setting one group leaves the other exactly as it was.
     */
    private String overtimeWorkTask;
    private String overtimeCompleteAmount;
    private String overtimeCompleteSituation;
    /**
     * length is only stored; no method here computes it from any list or string, so it keeps
     * whatever value was last set.
     */
    private int length;
    private String creator;
    private String projectName;
    /**
     * These two task ids are standalone ints; nothing here checks them against the entries of
     * taskList or taskOverList, and TaskOverListBean has no id field at all.
     */
    private int projectConstructionUserWorkTaskId;
    private int projectConstructionUserWorkOverTimeTaskId;
    /**
     * isAnswer and isAddTask are ints rather than booleans, so they can hold any integer and
     * default to 0; nothing here restricts them to a fixed set of values.
     */
    private int isAnswer;
    private String falseReason;
    /**
     * overTimeHours is an int, so it holds whole hours only; a fractional amount must be converted
     * by the caller before setting, and (int) 2.5 stores 2.
     */
    private int overTimeHours;
    /**
     * The money fields (overtimeMoney here, and totalMoney, rewardMoney, punishMoney and starMoney
     * below) are independent ints; no code here adds or subtracts them, so setting rewardMoney to
     * 50 leaves totalMoney unchanged until it is also set.
     */
    private int overtimeMoney;
    private String completeAmount;
    private String remark;
    private String completeSituation;

    private String updator;
    private int hourWork;
    private int totalMoney;
    /**
     * taskStars and taskArray are Strings held apart from taskStarList and taskList; changing
     * taskStarList does not touch taskStars, nor does changing taskList touch taskArray, so code
     * that uses both forms must keep them consistent.
     */
    private String taskStars;
    private int rewardMoney;
    private int punishMoney;
    private int starMoney;
    private int isAddTask;
    private String taskArray;
    /**
     * The list getters return the stored reference rather than a copy, so edits made through a
     * returned list change this bean; an unset list reads as null, not empty, so callers should
     * null-check before iterating.
     */
    private List<ConstructListBean> constructList;
    private List<TaskListBean> taskList;
    private List<TaskOverListBean> taskOverList;
    /**
     * Declared as List<?>, so elements come back as Object and need casting, and through this
     * reference only null can be added.
     */
    private List<?> constructOverList;
    private List<TaskStarListBean> taskStarList;
    private int projectConstructionRemarkId;

    public String getCompleteAmount() {
        return completeAmount;
    }

    public String getCompleteSituation() {
        return completeSituation;
    }
    public int getConstructId(){
        return constructId;
    }
    public List<ConstructListBean> getConstructList() {
        return constructList;
    }

    public List<?> getConstructOverList() {
        return constructOverList;
    }

    public String getConstructTime() {
        return constructTime;
    }

    public String getConstructionDate() {
        return constructionDate;
    }
    public int getLength(){
        return length;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getDate() {
        return date;
    }

    public int getEmploymentType() {
        return employmentType;
    }

    public String getEmploymentTypeName() {
        return employmentTypeName;
    }

    public String getFalseReason() {
        return falseReason;
    }

    public int getHourWork() {
        return hourWork;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsAddTask() {
        return isAddTask;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public String getIsManagerName() {
        return isManagerName;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOverTimeHours() {
        return overTimeHours;
    }

    public String getOvertimeCompleteAmount() {
        return overtimeCompleteAmount;
    }

    public String getOvertimeCompleteSituation() {
        return overtimeCompleteSituation;
    }

    public int getOvertimeMoney() {
        return overtimeMoney;
    }

    public String getOvertimeWorkTask() {
        return overtimeWorkTask;
    }

    public String getPhone() {
        return phone;
    }

    public int getProjectConstructionRemarkId() {
        return projectConstructionRemarkId;
    }

    public int getProjectConstructionUserWorkOverTimeTaskId() {
        return projectConstructionUserWorkOverTimeTaskId;
    }

    public int getProjectConstructionUserWorkTaskId() {
        return projectConstructionUserWorkTaskId;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getPunishMoney() {
        return punishMoney;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public int getRewardMoney() {
        return rewardMoney;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getStarMoney() {
        return starMoney;
    }

    public String getTaskArray() {
        return taskArray;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public List<TaskOverListBean> getTaskOverList() {
        return taskOverList;
    }

    public List<TaskStarListBean> getTaskStarList() {
        return taskStarList;
    }

    public String getTaskStars() {
        return taskStars;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdator() {
        return updator;
    }

    public int getUserId() {
        return userId;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getWorkCategory() {
        return workCategory;
    }

    public String getWorkContent() {
        return workContent;
    }

    public String getWorkload() {
        return workload;
    }

    /**
     * Setters store their argument as given, including null, with no range or format check;
     * setCompleteAmount, for instance, accepts any text, not only numeric strings.
     */
    public void setCompleteAmount(String completeAmount) {
        this.completeAmount = completeAmount;
    }

    public void setCompleteSituation(String completeSituation) {
        this.completeSituation = completeSituation;
    }

    public void setConstructId(int constructId) {
        this.constructId = constructId;
    }

    /**
     * Keeps the caller's own list instance, so later changes the caller makes to that list show
     * through getConstructList.
     */
    public void setConstructList(List<ConstructListBean> constructList) {
        this.constructList = constructList;
    }

    /**
     * The wildcard parameter lets a list of any element type be stored, for example a List<String>
     * or a List<Integer>, and the getter's return type cannot tell which one it was.
     */
    public void setConstructOverList(List<?> constructOverList) {
        this.constructOverList = constructOverList;
    }

    public void setConstructTime(String constructTime) {
        this.constructTime = constructTime;
    }

    public void setConstructionDate(String constructionDate) {
        this.constructionDate = constructionDate;
    }

    /**
     * Accepts any object, so a String or a Long may be stored here; whichever runtime type is set
     * is the one the getter hands back.
     */
    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmploymentType(int employmentType) {
        this.employmentType = employmentType;
    }

    public void setEmploymentTypeName(String employmentTypeName) {
        this.employmentTypeName = employmentTypeName;
    }

    public void setFalseReason(String falseReason) {
        this.falseReason = falseReason;
    }

    public void setHourWork(int hourWork) {
        this.hourWork = hourWork;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsAddTask(int isAddTask) {
        this.isAddTask = isAddTask;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setIsManagerName(String isManagerName) {
        this.isManagerName = isManagerName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOverTimeHours(int overTimeHours) {
        this.overTimeHours = overTimeHours;
    }

    public void setOvertimeCompleteAmount(String overtimeCompleteAmount) {
        this.overtimeCompleteAmount = overtimeCompleteAmount;
    }

    public void setOvertimeCompleteSituation(String overtimeCompleteSituation) {
        this.overtimeCompleteSituation = overtimeCompleteSituation;
    }

    public void setOvertimeMoney(int overtimeMoney) {
        this.overtimeMoney = overtimeMoney;
    }

    public void setOvertimeWorkTask(String overtimeWorkTask) {
        this.overtimeWorkTask = overtimeWorkTask;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProjectConstructionRemarkId(int projectConstructionRemarkId) {
        this.projectConstructionRemarkId = projectConstructionRemarkId;
    }

    public void setProjectConstructionUserWorkOverTimeTaskId(int projectConstructionUserWorkOverTimeTaskId) {
        this.projectConstructionUserWorkOverTimeTaskId = projectConstructionUserWorkOverTimeTaskId;
    }

    public void setProjectConstructionUserWorkTaskId(int projectConstructionUserWorkTaskId) {
        this.projectConstructionUserWorkTaskId = projectConstructionUserWorkTaskId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setPunishMoney(int punishMoney) {
        this.punishMoney = punishMoney;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRewardMoney(int rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setStarMoney(int starMoney) {
        this.starMoney = starMoney;
    }

    public void setTaskArray(String taskArray) {
        this.taskArray = taskArray;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public void setTaskOverList(List<TaskOverListBean> taskOverList) {
        this.taskOverList = taskOverList;
    }

    public void setTaskStarList(List<TaskStarListBean> taskStarList) {
        this.taskStarList = taskStarList;
    }

    public void setTaskStars(String taskStars) {
        this.taskStars = taskStars;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setWorkCategory(String workCategory) {
        this.workCategory = workCategory;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public void setWorkload(String workload) {
        this.workload = workload;
    }

    /**
     * Describes one element of taskList; being static, it can be created without an outer
     * instance. It mixes int amounts (salary, price, constructLimit, workloadLimit) with String
     * quantities (workload, constructNum, completeAmount), so arithmetic across the two groups
     * needs parsing first.
     */
    public static class TaskListBean {
        /**
         * houseId, floorId and floorNumId are ints kept alongside the houseName, floorName and
         * floorNumName Strings; setting an id does not update any name, and each id reads 0 until
         * set.
         */
        private int id;
        private int houseId;
        private int floorId;
        private int floorNumId;
        private String workContent;
        private String workload;
        /**
         * salary and price are ints here but Strings in TaskOverListBean, so copying between the
         * two needs conversion: String.valueOf(120) gives "120" one way, and
         * Integer.parseInt("120") gives 120 the other, the latter throwing NumberFormatException
         * on text such as "120.5".
         */
        private int salary;
        private String constructNum;
        private String constructRemark;
        private String overRemark;
        private String unit;
        private int constructLimit;
        private int price;
        private String houseName;
        private String floorName;
        private String floorNumName;
        private int employmentType;
        private String ration;
        private int workloadLimit;
        private String completeAmount;

        public String getCompleteAmount() {
            return completeAmount;
        }

        public void setCompleteAmount(String completeAmount) {
            this.completeAmount = completeAmount;
        }

        public int getId() {
            return id;
        }

        public int getHouseId() {
            return houseId;
        }

        public int getFloorId() {
            return floorId;
        }

        public int getFloorNumId() {
            return floorNumId;
        }

        public String getWorkContent() {
            return workContent;
        }

        public String getWorkload() {
            return workload;
        }

        public int getSalary() {
            return salary;
        }

        public String getConstructNum() {
            return constructNum;
        }

        public String getConstructRemark() {
            return constructRemark;
        }

        public String getOverRemark() {
            return overRemark;
        }

        public String getUnit() {
            return unit;
        }

        public int getConstructLimit() {
            return constructLimit;
        }


        public int getPrice() {
            return price;
        }


        public String getHouseName() {
            return houseName;
        }

        public String getFloorName() {
            return floorName;
        }

        public String getFloorNumName() {
            return floorNumName;
        }

        public int getEmploymentType() {
            return employmentType;
        }

        public String getRation() {
            return ration;
        }

        public int getWorkloadLimit() {
            return workloadLimit;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public void setFloorId(int floorId) {
            this.floorId = floorId;
        }

        public void setFloorNumId(int floorNumId) {
            this.floorNumId = floorNumId;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public void setWorkload(String workload) {
            this.workload = workload;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public void setConstructNum(String constructNum) {
            this.constructNum = constructNum;
        }

        public void setConstructRemark(String constructRemark) {
            this.constructRemark = constructRemark;
        }

        public void setOverRemark(String overRemark) {
            this.overRemark = overRemark;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setConstructLimit(int constructLimit) {
            this.constructLimit = constructLimit;
        }


        public void setPrice(int price) {
            this.price = price;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public void setFloorNumName(String floorNumName) {
            this.floorNumName = floorNumName;
        }

        public void setEmploymentType(int employmentType) {
            this.employmentType = employmentType;
        }

        public void setRation(String ration) {
            this.ration = ration;
        }

        public void setWorkloadLimit(int workloadLimit) {
            this.workloadLimit = workloadLimit;
        }
    }

    /**
     * Describes one element of taskOverList. All eleven of its fields are Strings, including
     * salary and price, so values are kept exactly as given and any sum or comparison must parse
     * them first; unlike TaskListBean it carries no ids, but it has a constructTime.
     */
    public static class TaskOverListBean {
        private String houseName;
        private String floorName;
        private String floorNumName;
        private String workContent;
        private String completeAmount;
        private String salary;
        private String constructTime;
        private String overRemark;
        private String constructNum;
        private String workload;
        private String price;

        public String getCompleteAmount() {
            return completeAmount;
        }

        public String getConstructNum() {
            return constructNum;
        }

        public String getConstructTime() {
            return constructTime;
        }

        public String getFloorName() {
            return floorName;
        }

        public String getFloorNumName() {
            return floorNumName;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getOverRemark() {
            return overRemark;
        }

        public String getPrice() {
            return price;
        }

        public String getSalary() {
            return salary;
        }

        public String getWorkContent() {
            return workContent;
        }

        public String getWorkload() {
            return workload;
        }

        public void setCompleteAmount(String completeAmount) {
            this.completeAmount = completeAmount;
        }

        public void setConstructNum(String constructNum) {
            this.constructNum = constructNum;
        }

        public void setConstructTime(String constructTime) {
            this.constructTime = constructTime;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public void setFloorNumName(String floorNumName) {
            this.floorNumName = floorNumName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setOverRemark(String overRemark) {
            this.overRemark = overRemark;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public void setWorkload(String workload) {
            this.workload = workload;
        }
    }

    /**
     * Describes one element of taskStarList. applyId is a String while userId, projectId and
     * taskId are ints, so comparing applyId with an int id requires a conversion, for example
     * Integer.parseInt("7") == 7.
     */
    public static class TaskStarListBean {
        private String applyId;
        private int userId;
        private int projectId;
        private int taskId;
        private String constructionDate;
        /**
         * starNum and star are stored independently; setting starNum to 3 does not change star, so
         * each must be set on its own.
         */
        private int starNum;
        private String star;

        public String getApplyId() {
            return applyId;
        }

        public String getConstructionDate() {
            return constructionDate;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getStar() {
            return star;
        }

        public int getStarNum() {
            return starNum;
        }

        public int getTaskId() {
            return taskId;
        }

        public int getUserId() {
            return userId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public void setConstructionDate(String constructionDate) {
            this.constructionDate = constructionDate;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }


}
