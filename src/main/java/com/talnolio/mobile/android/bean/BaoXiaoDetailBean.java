/*
 * Holds one record's detail as plain mutable data, with each field reached through a getter and
 * setter that apply no checks. Three int codes, invoiceInformation, payAisle and payWay, are
 * stored raw but read back as display labels through switch statements. The boxed type field is
 * read back as one of two labels through getTypeName. Boxed Integer fields can be null, while int
 * and double fields default to 0 when never set. copyUserId and createTime are declared after the
 * methods, and that position has no effect on behaviour.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

/**
 * Extends Basebean, so anything shared across beans comes from that class. This class adds only
 * fields and accessors.
 */
public class BaoXiaoDetailBean extends Basebean {

    /**
     * Boxed so that an absent value stays null. Note that getTypeName treats null like any value other than 1.
     */
    private Integer type;
    private int applyStatus; //审批状态
    private int arrivalAmount; //财务到账金额
    private int projectId;
    private String fileUrl;
    private String typeName;
    private String supplierName;
    private int supplierId;
    private String priceDetail;
    private String money;
    private int payWay; // 付款方式
    private String receiver; // 收款人
    private String payObject; // 收款对象
    private String payAccount; // 收款账号
    /**
     * A numeric code. getPayAisle labels only 1 and 2, and every other value, including the
     * default 0, reads back as "".
     */
    private int payAisle; // 付款通道
    private String payCard; // 付款银行
    private String payDate; // 付款日期
    private String payRemark; // 付款备注
    private String updateTime;
    private String fileNum;
    private int payStatus;
    private String priceType; // 价格类型
    /**
     * Boxed, so it is null when never set. Unboxing it to int in that state throws
     * NullPointerException.
     */
    private Integer isBorrow; // 是否在报销产生冲借款
    private String paymentMethod;
    /**
     * Boxed like type and status, so a missing value stays null rather than becoming 0.
     */
    private Integer approvalStatus;
    private String projectName;
    private int id;
    private String creator;
    private String copyUserName;
    private String approverName;
    private int approverId;
    private String approvalName;
    /**
     * A double, while contractPrice and the other money values in this class are strings. The two
     * kinds are not converted into each other here.
     */
    private double contractAmount;
    private String appliedAmount;
    private String invoice; // 发票信息
    private Integer status;
    private String price; // 报销金额
    private String initiator;
    private String initiatorName;
    private String applyTime;
    private String totalPayPrice; // 已付款金额
    private String approvalId;
    private String approvalNames;
    private String approvalIds;
    private String imgUrl;
    private String paymentAmount;
    private String paymentChannel;
    private String applyId;
    private String contractPrice;
    /**
     * A numeric code from 1 to 5 read back through getInvoiceInformation as a label. The default 0
     * yields "".
     */
    private int invoiceInformation;

    public String getAppliedAmount() {
        return appliedAmount;
    }

    public String getApplyId() {
        return applyId;
    }

    public int getApplyStatus() {
        return applyStatus;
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
     * May return null. Assigning the result to an int unboxes it and throws NullPointerException
     * in that case.
     */
    public Integer getApprovalStatus() {
        return approvalStatus;
    }

    public int getApproverId() {
        return approverId;
    }

    public String getApproverName() {
        return approverName;
    }

    public int getArrivalAmount() {
        return arrivalAmount;
    }

    public double getContractAmount() {
        return contractAmount;
    }

    public String getContractPrice() {
        return contractPrice;
    }

    /**
     * Returns a field declared at the bottom of the class. It is null until setCopyUserId is
     * called.
     */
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

    public String getFileNum() {
        return fileNum;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInitiator() {
        return initiator;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public String getInvoice() {
        return invoice;
    }

    /**
     * Uses the same code-to-label table as the invoice getter in BankDetailBean. Codes 1 to 5 map
     * to labels, and any other code returns "" rather than null. Example: 4 gives "税务局代开发票-个人名义",
     * and 0 gives "".
     */
    public String getInvoiceInformation() {
        String str = "";
        switch (invoiceInformation) {
            case 1:
                str = "普通发票";
                break;
            case 2:
                str = "增值税专用发票";
                break;
            case 3:
                str = "税务局待开发票-公司名义";
                break;
            case 4:
                str = "税务局代开发票-个人名义";
                break;
            case 5:
                str = "暂未开具发票";
                break;
        }
        return str;
    }

    public Integer getIsBorrow() {
        return isBorrow;
    }

    public String getMoney() {
        return money;
    }

    public String getPayAccount() {
        return payAccount;
    }

    /**
     * Returns a label for payAisle instead of the stored int. 1 gives "示例付款单位一", 2 gives
     * "示例付款单位二", and anything else gives "".
     */
    public String getPayAisle() {
        String str = "";
        switch (payAisle) {
            case 1:
                str = "示例付款单位一";
                break;
            case 2:
                str = "示例付款单位二";
                break;
        }
        return str;
    }

    public String getPayCard() {
        return payCard;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayObject() {
        return payObject;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * Maps payWay codes 1 to 6 to labels, for example 5 to "银行卡". Unknown codes and the default 0
     * return "".
     */
    public String getPayWay() {
        String str = "";
        switch (payWay) {
            case 1:
                str = "支票";
                break;
            case 2:
                str = "贷记";
                break;
            case 3:
                str = "电汇";
                break;
            case 4:
                str = "汇票";
                break;
            case 5:
                str = "银行卡";
                break;
            case 6:
                str = "个人现金付款";
                break;
        }
        return str;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Returns the string field unchanged. Unlike getPayAisle, no code is translated here.
     */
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

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getReceiver() {
        return receiver;
    }

    /**
     * Boxed, so callers must handle a null result before comparing it to a number.
     */
    public Integer getStatus() {
        return status;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTotalPayPrice() {
        return totalPayPrice;
    }

    /**
     * May be null. getTypeName guards against this, but callers reading the Integer directly must
     * check for null themselves.
     */
    public Integer getType() {
        return type;
    }

    /**
     * The label is derived from type and ignores the typeName field set through setTypeName. A
     * type of 1 gives "报销" and every other value gives "冲借款". A null type also gives
     * "冲借款".
     */
    public String getTypeName() {
        // The null check has to run first, because type == 1 unboxes the Integer and would throw
        // NullPointerException on null. Short-circuit && skips the comparison in that case.
        return type != null && type == 1 ? "报销" : "冲借款";
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAppliedAmount(String appliedAmount) {
        this.appliedAmount = appliedAmount;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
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

    public void setApproverId(int approverId) {
        this.approverId = approverId;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public void setArrivalAmount(int arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public void setContractAmount(double contractAmount) {
        this.contractAmount = contractAmount;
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

    public void setFileNum(String fileNum) {
        this.fileNum = fileNum;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceInformation(int invoiceInformation) {
        this.invoiceInformation = invoiceInformation;
    }

    public void setIsBorrow(Integer isBorrow) {
        this.isBorrow = isBorrow;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    /**
     * Stores the raw code, and getPayAisle later turns it into a label. Passing a label string
     * back in is not possible.
     */
    public void setPayAisle(int payAisle) {
        this.payAisle = payAisle;
    }

    public void setPayCard(String payCard) {
        this.payCard = payCard;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayObject(String payObject) {
        this.payObject = payObject;
    }

    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Stores the raw code that getPayWay translates. Values outside 1 to 6 are accepted and later
     * read back as "".
     */
    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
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

    public void setProjectId(int projectId) {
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

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotalPayPrice(String totalPayPrice) {
        this.totalPayPrice = totalPayPrice;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Declared after the methods, which Java allows. Both fields start as null until their setters
     * run.
     */
    private String copyUserId;
    private String createTime;

}
