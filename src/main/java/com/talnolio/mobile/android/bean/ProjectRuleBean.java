/*
 * Holds a project's clock-in rules: a base rule with start and end times, a project id and a
 * monthly late-deduction count; three lists of deduction bands for early leave, forgotten
 * clock-ins and lateness; and a list of positions, each with a name and a range. The three
 * deduction lists share ChargebackBean, each entry pairing a time span with a money amount. All
 * values are read-only Strings or ints, left unparsed here.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class ProjectRuleBean extends Basebean implements Serializable {

    private ProjectAttendanceCardRuleBean projectAttendanceCardRule;
    /**
     * Any of these lists is null when the data lacks the key, so callers must treat a missing list
     * and an empty list as separate cases.
     */
    private List<ChargebackBean> projectAttendanceCardRuleEarlyChargeback;
    private List<ChargebackBean> projectAttendanceCardRuleForgetChargeback;
    private List<ChargebackBean> projectAttendanceCardRuleLateChargeback;
    private List<ProjectAttendanceCardRulePositionBean> projectAttendanceCardRulePosition;

    public ProjectAttendanceCardRuleBean getProjectAttendanceCardRule() {
        return projectAttendanceCardRule;
    }

    public List<ChargebackBean> getProjectAttendanceCardRuleEarlyChargeback() {
        return projectAttendanceCardRuleEarlyChargeback;
    }

    public List<ChargebackBean> getProjectAttendanceCardRuleForgetChargeback() {
        return projectAttendanceCardRuleForgetChargeback;
    }

    public List<ChargebackBean> getProjectAttendanceCardRuleLateChargeback() {
        return projectAttendanceCardRuleLateChargeback;
    }

    public List<ProjectAttendanceCardRulePositionBean> getProjectAttendanceCardRulePosition() {
        return projectAttendanceCardRulePosition;
    }

    /**
     * One deduction band: startTime and endTime bound the span and money is the amount; all three
     * are Strings, so comparison or arithmetic needs parsing by the caller.
     */
    public static class ChargebackBean implements Serializable {

        private String endTime;
        private String money;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getMoney() {
            return money;
        }

        public String getStartTime() {
            return startTime;
        }
    }

    public static class ProjectAttendanceCardRuleBean implements Serializable {

        private String endTime;
        private int id;
        private int monthFreeLateDeductionCount;
        private int projectId;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public int getMonthFreeLateDeductionCount() {
            return monthFreeLateDeductionCount;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getStartTime() {
            return startTime;
        }
    }

    public static class ProjectAttendanceCardRulePositionBean implements Serializable {

        /**
         * The position is kept as a single String; this class does not parse it.
         */
        private String position;
        private String positionName;
        /**
         * Defaults to 0 when the data omits it.
         */
        private int positionRange;

        public String getPosition() {
            return position;
        }

        public String getPositionName() {
            return positionName;
        }

        public int getPositionRange() {
            return positionRange;
        }
    }
}
