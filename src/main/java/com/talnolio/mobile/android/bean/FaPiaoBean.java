/*
 * Holds a flat record of string and numeric fields, each written by a setter and read back
 * unchanged by the getter of the same name, with no validation, derivation or cross-field logic.
 * The block comments list key names with sample values, but the declared Java types, not the
 * samples, decide what each field can hold. Integer fields start as null while the int flag starts
 * at 0, so an unset numeric field reads differently depending on its declared type.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

public class FaPiaoBean extends Basebean {


    /**
     * approvalName : string
     * approvalId : string
     * imgUrl : string
     * flag : 0 1
     * projectId : 0
     * invoiceType : string
     * invoiceRate : 0
     * invoiceAmount : 0
     * invoiceName : string
     * payName : string
     * payTel : string
     * payBank : string
     * payBankNum : string
     * invoiceRemarkName : string
     * payAddress : string
     * payTaxpayerNum : string
     * url : string
     * projectName : string
     * content : string
     * updateTime : string
     * creator : string
     * creatorName : string
     * createTime : string
     * copyUserId : string
     * copyUserName : string
     * approvalIds : string
     * id : 0
     * time : string
     * contractPrice : string
     */

    private String approvalName;
    private String approvalId;
    private String imgUrl;
    /**
     * Declared as a primitive int, so an absent value reads as 0, which is also one of the two
     * sample values in the block above; a caller cannot tell the two apart.
     */
    private int flag;
    /**
     * Boxed Integer, unlike flag: it stays null when never set, so unboxing getProjectId into an
     * int throws NullPointerException.
     */
    private Integer projectId;
    private String invoiceType;
    /**
     * Sampled as 0 above but declared String, so the rate and the amount below are kept as text;
     * any arithmetic must parse them first and handle null or non-numeric text.
     */
    private String invoiceRate;
    private String invoiceAmount;
    private String invoiceName;
    private String payName;
    private String payTel;
    private String payBank;
    private String payBankNum;
    private String invoiceRemarkName;
    private String payAddress;
    private String payTaxpayerNum;
    private String url;
    private String projectName;
    private String content;
    private String updateTime;
    private String creator;
    private String creatorName;
    private String createTime;
    private String copyUserId;
    private String copyUserName;
    /**
     * Separate from approvalId; no method here keeps the singular and plural fields in step, so
     * setting one leaves the other unchanged.
     */
    private String approvalIds;
    /**
     * Integer like projectId, so null means never set rather than 0.
     */
    private Integer id;
    private String time;
    /**
     * Stored as text like the amounts above.
     */
    private String contractPrice;

    /**
     * type : 0
     * applyId : string
     * fileUrl : string
     * sumInvoiceAmount : string
     */

    private Integer type;
    /**
     * applyId, fileUrl and sumInvoiceAmount come from the second block comment along with type;
     * sumInvoiceAmount is a String that is not computed from invoiceAmount and must be set on its
     * own.
     */
    private String applyId;
    private String fileUrl;
    private String sumInvoiceAmount;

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

    public String getCreatorName() {
        return creatorName;
    }

    /**
     * This getter returns the fileUrl field, so a value passed to setFileUrl is read back here.
     */
    public String getFileUrl() {

        return fileUrl;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Returns null when id was never set, so compare with equals or check for null before
     * unboxing.
     */
    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getInvoiceRate() {
        return invoiceRate;
    }

    public String getInvoiceRemarkName() {
        return invoiceRemarkName;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getPayAddress() {
        return payAddress;
    }

    public String getPayBank() {
        return payBank;
    }

    public String getPayBankNum() {
        return payBankNum;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayTaxpayerNum() {
        return payTaxpayerNum;
    }

    public String getPayTel() {
        return payTel;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * Returns whatever setSumInvoiceAmount stored; nothing here sums invoiceAmount across records.
     */
    public String getSumInvoiceAmount() {
        return sumInvoiceAmount;
    }

    public String getTime() {
        return time;
    }

    /**
     * May return null, since type is a boxed Integer that no constructor initializes.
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

    /**
     * Plain assignment; applyId is independent of approvalId and approvalIds.
     */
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

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * Writes fileUrl, which getFileUrl reads.
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Any int is accepted; nothing restricts it to the 0 and 1 listed in the block comment.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * The amount is stored verbatim, including null or an empty string, and nothing recalculates
     * sumInvoiceAmount afterwards.
     */
    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    /**
     * Takes the rate as text unchanged; no parsing or range check happens here.
     */
    public void setInvoiceRate(String invoiceRate) {
        this.invoiceRate = invoiceRate;
    }

    public void setInvoiceRemarkName(String invoiceRemarkName) {
        this.invoiceRemarkName = invoiceRemarkName;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setPayAddress(String payAddress) {
        this.payAddress = payAddress;
    }

    public void setPayBank(String payBank) {
        this.payBank = payBank;
    }

    public void setPayBankNum(String payBankNum) {
        this.payBankNum = payBankNum;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayTaxpayerNum(String payTaxpayerNum) {
        this.payTaxpayerNum = payTaxpayerNum;
    }

    public void setPayTel(String payTel) {
        this.payTel = payTel;
    }

    /**
     * Accepts null, which getProjectId then returns as-is.
     */
    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSumInvoiceAmount(String sumInvoiceAmount) {
        this.sumInvoiceAmount = sumInvoiceAmount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Passing null returns the type to its initial unset state.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Changes what getUrl returns, because that getter reads this field.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
