/*
 * Holds one supplier payment record and turns three of its integer codes into display text. Most
 * accessors just store and return a field. getPayWay, getInvoiceInformation and getPayAisle
 * instead switch on the stored int and return a fixed Chinese label, or an empty string for any
 * code they don't list. The matching setters take the raw int, so a numeric code goes in but only
 * its label comes out. No getter returns the raw payWay, invoiceInformation or payAisle value.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

/**
 * The primitive int fields default to 0 when never set, and each of the three label getters maps 0
 * to an empty string.
 */
public class SupplierPaymentBean extends Basebean {

    private int id;
    private int projectId;
    private int supplierId;
    /**
     * contractAmount is a double, while appliedAmount, money, arrivalAmount and paymentAmount are
     * Strings. Comparing or adding them requires parsing the string fields first.
     */
    private double contractAmount;
    private String appliedAmount;
    private String initiator;
    private int approverId;
    private String applyId;
    private int applyStatus;
    private String createTime;
    private String updateTime;
    private int type;
    private String payObject;
    private String payCard;
    private String money;
    private String arrivalAmount;
    private String url;
    private String paymentAmount;
    private int payWay;
    private String supplierName;
    private String initiatorName;
    private String approverName;
    private int payStatus;
    private String payAccount;
    /**
     * url1, url2 and url3 are three independent fields with their own accessors rather than a
     * list. A caller handling attachments must read each one and check it for null separately.
     */
    private String url1;
    private String url2;
    private String url3;
    private int payAisle;
    private String payDate;
    private String payRemark;
    private int invoiceInformation;

    public int getId() {
        return id;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public double getContractAmount() {
        return contractAmount;
    }

    public String getAppliedAmount() {
        return appliedAmount;
    }

    public String getInitiator() {
        return initiator;
    }

    public int getApproverId() {
        return approverId;
    }

    public String getApplyId() {
        return applyId;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getType() {
        return type;
    }

    public String getPayObject() {
        return payObject;
    }

    public String getPayCard() {
        return payCard;
    }

    public String getMoney() {
        return money;
    }

    public String getArrivalAmount() {
        return arrivalAmount;
    }

    public String getUrl() {
        return url;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Returns a label for payWay codes 1 through 6. Example: payWay 3 returns "电汇". Code 0 (the
     * unset default) or any code above 6 leaves res as "".
     */
    public String getPayWay() {
        String res = "";
        switch (payWay) {
            case 1:
                res = "支票";
                break;
            case 2:
                res = "贷记";
                break;
            case 3:
                res = "电汇";
                break;
            case 4:
                res = "汇票";
                break;
            case 5:
                res = "银行卡";
                break;
            case 6:
                res = "个人现金付款";
                break;
        }

        return res;
    }

    public String getSupplierName() {
        return supplierName;
    }

    /**
     * Returns a label for invoiceInformation codes 1 through 5. Example: 2 returns "增值税专用发票". An
     * unset field (0) or any unlisted code returns "".
     */
    public String getInvoiceInformation() {
        String res = "";
        switch (invoiceInformation) {
            case 1:
                res = "普通发票";
                break;
            case 2:
                res = "增值税专用发票";
                break;
            case 3:
                res = "税务局待开发票-公司名义";
                break;
            case 4:
                res = "税务局代开发票-个人名义";
                break;
            case 5:
                res = "暂未开具发票";
                break;
        }
        return res;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public String getApproverName() {
        return approverName;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public String getUrl1() {
        return url1;
    }

    public String getUrl2() {
        return url2;
    }

    public String getUrl3() {
        return url3;
    }

    /**
     * Only codes 1 and 2 have labels. Any other payAisle value, such as 0 or 3, returns an empty
     * string.
     */
    public String getPayAisle() {
        String res = "";
        switch (payAisle) {
            case 1:
                res = "示例付款单位一";
                break;
            case 2:
                res = "示例付款单位二";
                break;
        }
        return res;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setContractAmount(double contractAmount) {
        this.contractAmount = contractAmount;
    }

    public void setAppliedAmount(String appliedAmount) {
        this.appliedAmount = appliedAmount;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public void setApproverId(int approverId) {
        this.approverId = approverId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPayObject(String payObject) {
        this.payObject = payObject;
    }

    public void setPayCard(String payCard) {
        this.payCard = payCard;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setArrivalAmount(String arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * Stores the raw code without a range check. An out-of-range value shows up only as an empty
     * string from getPayWay.
     */
    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Stores the raw code unchecked. getInvoiceInformation returns "" for anything outside 1 to 5.
     */
    public void setInvoiceInformation(int invoiceInformation) {
        this.invoiceInformation = invoiceInformation;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public void setUrl3(String url3) {
        this.url3 = url3;
    }

    /**
     * Stores the raw code unchecked. getPayAisle labels only 1 and 2 and returns "" for every
     * other value.
     */
    public void setPayAisle(int payAisle) {
        this.payAisle = payAisle;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }
}
