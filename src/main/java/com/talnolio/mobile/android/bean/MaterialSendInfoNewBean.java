/*
 * Mirrors MaterialSendInfoBean field for field, except that both item lists hold MaterialSendBean
 * instead of MaterialGetInfoBean. The two classes therefore cannot share item lists without
 * converting each element. Each getter returns its field and each setter assigns it, with no
 * validation, so object fields start null and level starts 0. Being Serializable, an instance can
 * go through Java serialization as long as every list element can too.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class MaterialSendInfoNewBean extends Basebean implements Serializable {

    private String applyId;

    private String applyPhone;

    private String copyNames;

    private String createName;

    private String createTime;

    private String diffReason;

    private String fileUrl;

    /**
     * Primitive int: an unset level reads as 0, the same as an explicit 0.
     */
    private int level;

    /**
     * The plain and New lists are separate fields of one element type. Nothing here keeps them in
     * step, so setting one leaves the other unchanged.
     */
    private List<MaterialSendBean> projectMaterialApplyJsonList;

    private List<MaterialSendBean> projectMaterialApplyJsonListNew;

    /**
     * Approval records use MaterialPersonBean, the same type as in MaterialSendInfoBean, so this
     * list can move between the two classes unchanged.
     */
    private List<MaterialPersonBean> projectMaterialApproveRecordList;

    private String reason;

    private String refuseTime;

    private String refuseUrl;

    private String remark;

    private String state;

    /**
     * sumPrice and totalPrice are independent strings. This class neither computes one from the
     * other nor checks that they hold numbers.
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
     * Hands back the list held in the field, not a copy, so callers change this bean's contents
     * through it. Callers must handle null before any setter runs.
     */
    public List<MaterialSendBean> getProjectMaterialApplyJsonList() {
        return projectMaterialApplyJsonList;
    }

    public List<MaterialSendBean> getProjectMaterialApplyJsonListNew() {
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
     * Stores the reference, so the bean and the caller share one list afterwards.
     */
    public void setProjectMaterialApplyJsonList(List<MaterialSendBean> projectMaterialApplyJsonList) {
        this.projectMaterialApplyJsonList = projectMaterialApplyJsonList;
    }

    public void setProjectMaterialApplyJsonListNew(List<MaterialSendBean> projectMaterialApplyJsonListNew) {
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
