/*
 * One worker record with a nested list of construct prices, each holding a constructId,
 * constructName and unitPrice. Most fields are read-only, but id, projectId and select also have
 * setters, so those are the values callers change after the object is built. Ids and flags are
 * ints, while names, phone, salaryNew, unitPrice, workYear and desc are strings.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class WorkerAddBean extends Basebean implements Serializable {

    /**
     * Null unless assigned. The nested type is static and Serializable, so the list can be
     * serialized with this object.
     */
    private List<ConstructPriceListBean> constructPriceList;
    private String desc;
    private int employmentType;
    private String hometown;
    private int id;
    /**
     * An int flag that is 0 when never assigned; the values it may hold are not checked here.
     */
    private int isManager;
    private String leaderName;
    private int managerId;
    private String masterName;
    private String nickname;
    private String phone;
    private int projectId;
    private int res;
    private int roleId;
    private String roleName;
    private int salaryId;
    private String salaryNew;
    /**
     * setSelect accepts any int, and the field reads 0 until it is set.
     */
    private int select;
    /**
     * The worker's own unitPrice sits beside the per-construct unitPrice values in the nested
     * list; the class keeps them separate and never copies one into the other.
     */
    private String unitPrice;
    private int userId;
    private String workArea;
    private String workCategory;
    private String workYear;

    public List<ConstructPriceListBean> getConstructPriceList() {
        return constructPriceList;
    }

    public String getDesc() {
        return desc;
    }

    public int getEmploymentType() {
        return employmentType;
    }

    public String getHometown() {
        return hometown;
    }

    public int getId() {
        return id;
    }

    /**
     * Overwrites the id with no check. Because 0 is also the default, an id never set and an id
     * set to 0 look the same.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getIsManager() {
        return isManager;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public int getManagerId() {
        return managerId;
    }

    public String getMasterName() {
        return masterName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getRes() {
        return res;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getSalaryId() {
        return salaryId;
    }

    public String getSalaryNew() {
        return salaryNew;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public int getUserId() {
        return userId;
    }

    public String getWorkArea() {
        return workArea;
    }

    public String getWorkCategory() {
        return workCategory;
    }

    public String getWorkYear() {
        return workYear;
    }

    public static class ConstructPriceListBean implements Serializable {

        private int constructId;
        private String constructName;
        private String unitPrice;

        public int getConstructId() {
            return constructId;
        }

        public String getConstructName() {
            return constructName;
        }

        public String getUnitPrice() {
            return unitPrice;
        }
    }
}
