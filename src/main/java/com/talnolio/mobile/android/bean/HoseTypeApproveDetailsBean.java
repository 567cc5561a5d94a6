/*
 * Details of one house-type approval: the applicant id and phone, the construction date, the copy
 * names, the creator, the house-type file and id, the project id and name, and the approval record
 * list typed as MaterialPersonBean. Each field is read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class HoseTypeApproveDetailsBean extends Basebean implements Serializable {

    /**
     * applyId and houseTypeId are Strings while projectId is an int.
     */
    private String applyId;
    private String applyPhone;
    private String constructionDate;
    private String copyNames;
    private String createName;
    private String houseTypeFile;
    private String houseTypeId;
    /**
     * Returned as this same list, and null if never filled.
     */
    private List<MaterialPersonBean> projectApproveRecordList;
    private int projectId;
    private String projectName;

    public String getApplyId() {
        return applyId;
    }

    public String getApplyPhone() {
        return applyPhone;
    }

    public String getConstructionDate() {
        return constructionDate;
    }

    public String getCopyNames() {
        return copyNames;
    }

    public String getCreateName() {
        return createName;
    }

    public String getHouseTypeFile() {
        return houseTypeFile;
    }

    public String getHouseTypeId() {
        return houseTypeId;
    }

    public int getProjectId() {
        return projectId;
    }

    public List<MaterialPersonBean> getProjectApproveRecordList() {
        return projectApproveRecordList;
    }

    public String getProjectName() {
        return projectName;
    }
}
