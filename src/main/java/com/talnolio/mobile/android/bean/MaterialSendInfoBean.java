/*
 * Carries one material request record, as its getters and setters show: applicant and creator
 * details, reason and refusal fields, a level, price totals, two lists of MaterialGetInfoBean
 * items and a list of MaterialPersonBean approval records. Every accessor only reads or writes its
 * field, with no checks or conversion, so each object field stays null and level stays 0 until
 * set. It is Serializable. MaterialSendInfoBeanNew holds the same fields, but both of its item
 * lists use MaterialSendBean.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class MaterialSendInfoBean extends Basebean implements Serializable {

    private String applyId;

    private String applyPhone;

    private String copyNames;

    private String createName;

    private String createTime;

    private String diffReason;

    private String fileUrl;

    /**
     * A primitive int, so an unset level reads as 0 and cannot be told apart from a real 0.
     */
    private int level;

    /**
     * Both item lists use the same element type. Java serialization of this bean also writes their
     * elements, so those elements must be serializable for writeObject to succeed.
     */
    private List<MaterialGetInfoBean> projectMaterialApplyJsonList;

    private List<MaterialGetInfoBean> projectMaterialApplyJsonListNew;

    private List<MaterialPersonBean> projectMaterialApproveRecordList;

    private String reason;

    private String refuseTime;

    private String refuseUrl;

    private String remark;

    private String state;

    /**
     * Both price totals are kept as text, so any sum or comparison must first parse them. A null
     * or non-numeric value is stored as given.
     */
    private String sumPrice;

    private String totalPrice;

    public String getApplyId() {
        return applyId;
    }

    public String getApplyPhone() {
        return applyPhone;
    }

    public String getCopyNames() {
        return copyNames;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiffReason() {
        return diffReason;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through it changes
     * this bean. It is null if the setter was never called.
     */
    public List<MaterialGetInfoBean> getProjectMaterialApplyJsonList() {
        return projectMaterialApplyJsonList;
    }

    public List<MaterialGetInfoBean> getProjectMaterialApplyJsonListNew() {
        return projectMaterialApplyJsonListNew;
    }

    public List<MaterialPersonBean> getProjectMaterialApproveRecordList() {
        return projectMaterialApproveRecordList;
    }

    public String getReason() {
        return reason;
    }

    public String getRefuseTime() {
        return refuseTime;
    }

    public String getRefuseUrl() {
        return refuseUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
    }

    public void setCopyNames(String copyNames) {
        this.copyNames = copyNames;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiffReason(String diffReason) {
        this.diffReason = diffReason;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here.
     */
    public void setProjectMaterialApplyJsonList(List<MaterialGetInfoBean> projectMaterialApplyJsonList) {
        this.projectMaterialApplyJsonList = projectMaterialApplyJsonList;
    }

    public void setProjectMaterialApplyJsonListNew(List<MaterialGetInfoBean> projectMaterialApplyJsonListNew) {
        this.projectMaterialApplyJsonListNew = projectMaterialApplyJsonListNew;
    }

    public void setProjectMaterialApproveRecordList(List<MaterialPersonBean> projectMaterialApproveRecordList) {
        this.projectMaterialApproveRecordList = projectMaterialApproveRecordList;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefuseTime(String refuseTime) {
        this.refuseTime = refuseTime;
    }

    public void setRefuseUrl(String refuseUrl) {
        this.refuseUrl = refuseUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
