/*
 * Holds a flat record of string and numeric fields, each exposed through a same-named getter and
 * setter that store and return the value unchanged, with no checks or derived values. Every
 * numeric field is a boxed Integer, so any of them reads null until set. The block comment lists
 * most keys with sample values, but approvalNames and fileUrl are declared without appearing
 * there.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

public class GaiZhangBean extends Basebean {


    /**
     * approvalName : string
     * approvalId : string
     * imgUrl : string
     * projectName : string
     * creator : string
     * createTime : string
     * updator : string
     * updateTime : string
     * opposingUnit : string
     * approvalStatus : 0
     * ourUnitManager : string
     * id : 0
     * type : 0
     * isBorrow : string
     * projectId : 0
     * stampedCopies : string
     * sealContent : string
     * opposingUnitManager : string
     * remark : string
     * copyUserId : string
     * copyUserName : string
     * applyId : string
     * applyTime : string
     * ourUnit : string
     * status : 0
     * approvalIds : string
     */

    private String approvalName;
    private String approvalId;
    private String imgUrl;
    private String projectName;
    private String creator;
    private String createTime;
    private String updator;
    private String updateTime;
    private String opposingUnit;
    /**
     * Integer, so null marks a status that was never set; the sample shows 0, but nothing limits
     * the range.
     */
    private Integer approvalStatus;
    private String ourUnitManager;
    private Integer id;
    /**
     * Nullable like approvalStatus and status; unboxing getType into an int while unset throws
     * NullPointerException.
     */
    private Integer type;
    /**
     * A String, so callers compare it as text; there is no boolean conversion here.
     */
    private String isBorrow;
    private Integer projectId;
    /**
     * Also a String, so any numeric use needs parsing first.
     */
    private String stampedCopies;
    private String sealContent;
    private String opposingUnitManager;
    private String remark;
    private String copyUserId;
    private String copyUserName;
    private String applyId;
    private String applyTime;
    private String ourUnit;
    /**
     * approvalIds and approvalNames are two independent strings; no code here keeps them aligned
     * with each other or with approvalId and approvalName.
     */
    private String approvalIds;
    private String approvalNames;
    /**
     * status is a separate field from approvalStatus; setting one never changes the other.
     */
    private Integer status;

    /**
     * Not in the block comment above; it is read and written only through getFileUrl and
     * setFileUrl.
     */
    private String fileUrl;

    public String getApplyId() {
        return applyId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApprovalId() {
        return approvalId;
    }

    public String getApprovalIds() {
        return approvalIds;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public String getApprovalNames() {
        return approvalNames;
    }

    /**
     * Returns null when unset, so comparisons should use equals or check for null before unboxing.
     */
    public Integer getApprovalStatus() {
        return approvalStatus;
    }

    public String getCopyUserId() {
        return copyUserId;
    }

    public String getCopyUserName() {
        return copyUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsBorrow() {
        return isBorrow;
    }

    public String getOpposingUnit() {
        return opposingUnit;
    }

    public String getOpposingUnitManager() {
        return opposingUnitManager;
    }

    public String getOurUnit() {
        return ourUnit;
    }

    public String getOurUnitManager() {
        return ourUnitManager;
    }

    /**
     * Nullable: returns null until setProjectId is called with a value.
     */
    public Integer getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSealContent() {
        return sealContent;
    }

    public String getStampedCopies() {
        return stampedCopies;
    }

    /**
     * Same null behaviour as getApprovalStatus, since status is also a boxed Integer.
     */
    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdator() {
        return updator;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setApprovalId(String approvalId) {
        this.approvalId = approvalId;
    }

    public void setApprovalIds(String approvalIds) {
        this.approvalIds = approvalIds;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }

    /**
     * Updates only approvalNames; approvalIds is untouched.
     */
    public void setApprovalNames(String approvalNames) {
        this.approvalNames = approvalNames;
    }

    /**
     * Accepts null and any integer without checking.
     */
    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setCopyUserId(String copyUserId) {
        this.copyUserId = copyUserId;
    }

    public void setCopyUserName(String copyUserName) {
        this.copyUserName = copyUserName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * No constructor is declared, so fileUrl, like every field, starts null until its setter runs.
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Stores the text as given; no normalization to a boolean form happens.
     */
    public void setIsBorrow(String isBorrow) {
        this.isBorrow = isBorrow;
    }

    public void setOpposingUnit(String opposingUnit) {
        this.opposingUnit = opposingUnit;
    }

    public void setOpposingUnitManager(String opposingUnitManager) {
        this.opposingUnitManager = opposingUnitManager;
    }

    public void setOurUnit(String ourUnit) {
        this.ourUnit = ourUnit;
    }

    public void setOurUnitManager(String ourUnitManager) {
        this.ourUnitManager = ourUnitManager;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSealContent(String sealContent) {
        this.sealContent = sealContent;
    }

    /**
     * Stores the text unchanged, including non-numeric input.
     */
    public void setStampedCopies(String stampedCopies) {
        this.stampedCopies = stampedCopies;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Passing null returns type to its unset state.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }
}
