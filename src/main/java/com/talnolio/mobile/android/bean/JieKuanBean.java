/*
 * Carries one application record with approval data, project links, payment details and
 * attachments, all as plain fields with getters and setters. Nothing here validates, converts or
 * derives a value. Each getter returns exactly what its setter last stored, and unset fields read
 * as null. Code-like values use boxed Integer, while amounts, times and identifiers such as
 * applyId are strings, so whatever fills the object must supply matching types. Unlike
 * IncomTotalNew, it does not itself declare Serializable.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

public class JieKuanBean extends Basebean {

    private String applyId;
    private String applyTime;
    private String approvalId;
    /**
     * The singular and plural approval fields are separate strings with no link enforced between
     * them, so setting one leaves the other unchanged.
     */
    private String approvalIds;
    private String approvalName;
    private String approvalNames;
    /**
     * Boxed Integer rather than int, so a missing value stays null instead of 0, and assigning
     * getApprovalStatus() to an int throws NullPointerException when it is null. The same holds
     * for fileNum, id, isBorrow, projectId, status and type.
     */
    private Integer approvalStatus;
    private String contractPrice;
    private String copyUserId;
    private String copyUserName;
    private String createTime;
    private String creator;
    /**
     * fileNum is stored independently of fileUrl and imgUrl, and nothing here keeps the count in
     * step with the URLs.
     */
    private Integer fileNum;
    private String fileUrl;
    private Integer id;
    private String imgUrl;
    private String invoice;
    /**
     * An Integer flag rather than a boolean, so any number or null can be stored and no value is
     * rejected.
     */
    private Integer isBorrow;
    /**
     * paymentChannel and paymentMethod are strings here, while
     * JieKuanDetailBean.ProjectSalaryApplyBean keeps the same names as int codes and turns them
     * into labels. Values therefore can't be copied across without conversion.
     */
    private String paymentChannel;
    private String paymentMethod;
    /**
     * Prices are strings with no parsing or rounding. A caller computing with price, contractPrice
     * or totalPayPrice must parse them and handle null or non-numeric text itself.
     */
    private String price;
    private String priceDetail;
    private String priceType;
    private Integer projectId;
    private String projectName;
    private String receiver;
    private Integer status;
    private String totalPayPrice;
    private Integer type;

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

    public Integer getApprovalStatus() {
        return approvalStatus;
    }

    public String getContractPrice() {
        return contractPrice;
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

    public Integer getFileNum() {
        return fileNum;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * Returns the boxed id, which may be null. Comparing two ids with == compares Integer objects,
     * so equals is needed for a value comparison.
     */
    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInvoice() {
        return invoice;
    }

    public Integer getIsBorrow() {
        return isBorrow;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceDetail() {
        return priceDetail;
    }

    public String getPriceType() {
        return priceType;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getReceiver() {
        return receiver;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTotalPayPrice() {
        return totalPayPrice;
    }

    public Integer getType() {
        return type;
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

    public void setApprovalNames(String approvalNames) {
        this.approvalNames = approvalNames;
    }

    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setContractPrice(String contractPrice) {
        this.contractPrice = contractPrice;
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

    public void setFileNum(Integer fileNum) {
        this.fileNum = fileNum;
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

    public void setIsBorrow(Integer isBorrow) {
        this.isBorrow = isBorrow;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceDetail(String priceDetail) {
        this.priceDetail = priceDetail;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalPayPrice(String totalPayPrice) {
        this.totalPayPrice = totalPayPrice;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
