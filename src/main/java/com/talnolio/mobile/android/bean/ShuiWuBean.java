/*
 * Holds one payment record: project, invoice, payType and payObject, an amount and an invoice
 * total, attachment links, timestamps, and approver and copy-recipient ids and names. All methods
 * are plain getters and setters with no checks, so values come back exactly as stored. It shares
 * most of its fields with PayBankBean. Where that class has payPrice, contractPrice and
 * totalPayPrice, this one has pay and totalInvoiceAmount, and it has no bank or channel fields.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

public class ShuiWuBean extends Basebean {

    /**
     * The Integer fields are boxed and start null. Unboxing id, projectId or type before a setter
     * runs throws NullPointerException.
     */
    private Integer id;
    private Integer projectId;
    private String projectName;
    private String invoice;
    private String payType;
    private String payObject;

    private Integer type;
    /**
     * pay and totalInvoiceAmount are both strings. Nothing here adds up the payments or checks
     * them against the invoice total.
     */
    private String pay;
    private String totalInvoiceAmount;

    private String content;
    /**
     * fileUrl, url and imgUrl are three independent strings, and setting one leaves the others
     * unchanged.
     */
    private String fileUrl;
    private String url;
    private String imgUrl;
    private String time;
    private String creator;
    /**
     * createTime, updateTime and time are unparsed strings, and the class does not set or compare
     * them.
     */
    private String createTime;
    private String updateTime;

    private String approvalId;
    /**
     * One string holds all approver ids, beside the single approvalId. No splitting happens here,
     * so the format is whatever the setter received.
     */
    private String approvalIds;//审批人id集合在这
    private String approvalName;
    private String applyId;
    private String copyUserId;
    private String copyUserName;


    public String getApplyId() {
        return applyId;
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

    public String getContent() {
        return content;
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

    /**
     * Returns fileUrl, the value given to setFileUrl.
     */
    public String getFileUrl() {
        return fileUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getPay() {
        return pay;
    }

    public String getPayObject() {
        return payObject;
    }

    public String getPayType() {
        return payType;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getTime() {
        return time;
    }

    public String getTotalInvoiceAmount() {
        return totalInvoiceAmount;
    }

    /**
     * Returns null when unset, so compare with equals or check for null before unboxing.
     */
    public Integer getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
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

    public void setContent(String content) {
        this.content = content;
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

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPayObject(String payObject) {
        this.payObject = payObject;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Stores the text as given. A non-numeric or null value is not rejected.
     */
    public void setTotalInvoiceAmount(String totalInvoiceAmount) {
        this.totalInvoiceAmount = totalInvoiceAmount;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
