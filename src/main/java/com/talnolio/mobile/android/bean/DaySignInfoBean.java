/*
 * One day's clock-in data: descriptions, type codes, flags for the ordinary and overtime work
 * tasks, the overtime task id, the list of card records, a separate list of overtime records and
 * the attendance rule with its place, range and time window. The nested types are static and
 * Serializable, so the whole day travels as one object.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class DaySignInfoBean extends Basebean implements Serializable {

    private String attendanceDesc;
    /**
     * attendanceType is a String here but an int in the nested card records.
     */
    private String attendanceType;
    private String createTime;
    private String desc;
    private int outsideFlag;
    private int overtimeTaskId;
    /**
     * The getters return these lists themselves, not copies, and the lists are null if never
     * filled.
     */
    private List<ProjectAttendanceCardListBean> projectAttendanceCardList;
    private List<ProjectAttendanceCardOvertimeRecordListBean> projectAttendanceCardOvertimeRecordList;
    /**
     * A single rule object, null if absent.
     */
    private ProjectAttendanceCardRuleBean projectAttendanceCardRule;
    /**
     * Two int flags, one for the ordinary work task and one for the overtime task; both start at
     * 0.
     */
    private int projectConstructionUserWorkOvertimeTaskFlag;
    private int projectConstructionUserWorkTaskFlag;
    private int type;

    public String getAttendanceDesc() {
        return attendanceDesc;
    }

    public String getAttendanceType() {
        return attendanceType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public int getOutsideFlag() {
        return outsideFlag;
    }

    public int getOvertimeTaskId() {
        return overtimeTaskId;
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

    public int getProjectConstructionUserWorkOvertimeTaskFlag() {
        return projectConstructionUserWorkOvertimeTaskFlag;
    }

    public int getProjectConstructionUserWorkTaskFlag() {
        return projectConstructionUserWorkTaskFlag;
    }

    public int getType() {
        return type;
    }

    /**
     * One card record. type is its only field with a setter, so callers can re-tag a record after
     * it is read.
     */
    public static class ProjectAttendanceCardListBean implements Serializable {

        private int attendanceType;
        private String createTime;
        private String positionName;
        private int type;

        public int getAttendanceType() {
            return attendanceType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPositionName() {
            return positionName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Has the same fields as a card record minus type, and has no setters.
     */
    public static class ProjectAttendanceCardOvertimeRecordListBean implements Serializable {

        private int attendanceType;
        private String createTime;
        private String positionName;

        public int getAttendanceType() {
            return attendanceType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPositionName() {
            return positionName;
        }
    }

    public static class ProjectAttendanceCardRuleBean implements Serializable {

        private String endTime;
        private String position;
        /**
         * positionRange is an int, but startTime and endTime are strings, so a caller checking a
         * time against the rule must convert them first.
         */
        private int positionRange;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getPosition() {
            return position;
        }

        public int getPositionRange() {
            return positionRange;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
