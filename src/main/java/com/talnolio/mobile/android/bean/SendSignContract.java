/*
 * Holds one contract to be signed: contract id and file URL, signing URL and status, the signer's
 * name, phone, employment type and work category, the enterprise, the project and the user id. All
 * fields are read-only, and int codes such as signStatus and type are passed through without
 * interpretation.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class SendSignContract extends Basebean implements Serializable {

    private String contractFileUrl;
    private int contractId;
    private String createTime;
    private String employmentType;
    private String enterpriseName;
    private String phone;
    private int projectId;
    /**
     * Defaults to 0 when omitted, which cannot be told apart from a real status code 0.
     */
    private int signStatus;
    private String signUrl;
    private int type;
    private int userId;
    private String userRealName;
    private String workCategory;

    public String getContractFileUrl() {
        return contractFileUrl;
    }

    public int getContractId() {
        return contractId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getPhone() {
        return phone;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getWorkCategory() {
        return workCategory;
    }
}
