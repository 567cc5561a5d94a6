/*
 * Holds one approval request row for a project: applicant and approver names, type and status
 * codes, total money and creation time. Every field is read-only except choice.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class ProjectCheckBean extends Basebean implements Serializable {

    private String applyId;
    private String approverName;
    /**
     * This is the only field with a setter, so it is the one value client code can change after
     * the object is filled; every other field keeps its loaded value.
     */
    private int choice;
    private String createTime;
    private String initiatorName;
    private String projectName;
    private int status;
    /**
     * Kept as a String, so the amount is shown as given rather than parsed into a number.
     */
    private String totalMoney;
    private int type;

    public String getApplyId() {
        return applyId;
    }

    public String getApproverName() {
        return approverName;
    }

    public int getChoice() {
        return choice;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public int getType() {
        return type;
    }
}
