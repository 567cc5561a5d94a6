/*
 * Holds the detail of one application as plain mutable data. The outer bean carries an apply type,
 * a copy-names string and a list of approval records, and the nested ProjectSalaryApplyBean
 * carries the application itself. Every field is private and reached only through a getter and
 * setter that apply no checks. Three int codes in the nested bean, invoiceInformation,
 * paymentChannel and paymentMethod, are stored raw but read back as display labels. For those
 * three, the getter and setter types do not match.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.util.List;

/**
 * Extends Basebean, so any shared fields or behaviour come from that class. This class adds four
 * fields of its own and no logic beyond plain accessors.
 */
public class BankDetailBean extends Basebean {

    private ProjectSalaryApplyBean projectSalaryApply;
    private String applyType;
    private String copyNames;
    /**
     * The setter stores the list reference it is given, and the getter returns that same
     * reference. Changes a caller makes to the list therefore show through this bean. The field
     * stays null until it is set.
     */
    private List<ProjectApproveRecordListBean> projectApproveRecordList;

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getCopyNames() {
        return copyNames;
    }

    public void setCopyNames(String copyNames) {
        this.copyNames = copyNames;
    }

    public ProjectSalaryApplyBean getProjectSalaryApply() {
        return projectSalaryApply;
    }

    public void setProjectSalaryApply(ProjectSalaryApplyBean projectSalaryApply) {
        this.projectSalaryApply = projectSalaryApply;
    }

    public List<ProjectApproveRecordListBean> getProjectApproveRecordList() {
        return projectApproveRecordList;
    }

    public void setProjectApproveRecordList(List<ProjectApproveRecordListBean> projectApproveRecordList) {
        this.projectApproveRecordList = projectApproveRecordList;
    }


    /**
     * Static, so it can be built without an enclosing BankDetailBean. Final, so it cannot be
     * subclassed. It is reached through getProjectSalaryApply, which returns null until a value is
     * set.
     */
    public static final class ProjectSalaryApplyBean {

        private int id;
        private int projectId;
        private String applyId;
        private String paymentObjrct;
        /**
         * Stored as a numeric code. getPaymentChannel turns 1 or 2 into a label and turns any
         * other value, including the default 0, into an empty string.
         */
        private int paymentChannel;
        private String paymentDay;
        /**
         * Amounts in this class are kept as strings, so no parsing, arithmetic or formatting
         * happens here. Callers that need numbers must convert them.
         */
        private String accruingAmounts;
        private String totalPayment;
        private String qualifiedAmount;
        private String applySalary;
        private String totalMoney;
        /**
         * A numeric code from 1 to 5 that getInvoiceInformation maps to a label. An unset field is
         * 0, which gives an empty label.
         */
        private int invoiceInformation;
        private String collectionUnit;
        private int creator;
        private String createTime;
        private int approveStatus;
        /**
         * A numeric code from 1 to 6 that getPaymentMethod maps to a label. An unset field is 0,
         * which gives an empty label.
         */
        private int paymentMethod;
        private String remark;
        private String url;
        private String attachmentUrl;
        private int type;
        private String applyTime;
        private String contractAmount;

        public String getAccruingAmounts() {
            return accruingAmounts;
        }

        public String getApplyId() {
            return applyId;
        }

        public String getApplySalary() {
            return applySalary;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public String getCollectionUnit() {
            return collectionUnit;
        }

        public String getContractAmount() {
            return contractAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreator() {
            return creator;
        }

        public int getId() {
            return id;
        }

        /**
         * Picks a fixed label for the stored code through a switch. Codes 1 to 5 each have a
         * label; any other code leaves str at its starting empty string, so the result is never
         * null. Example: a code of 2 returns "增值税专用发票", while 0 or 6 returns "".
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

        /**
         * Only codes 1 and 2 have labels, and any other value falls through to "". Example: a code
         * of 2 gives "示例付款单位二", and a code of 3 gives "".
         */
        public String getPaymentChannel() {
            String str = "";
            switch (paymentChannel) {
                case 1:
                    str = "示例付款单位一";
                    break;
                case 2:
                    str = "示例付款单位二";
                    break;
            }
            return str;
        }

        public String getPaymentDay() {
            return paymentDay;
        }

        /**
         * Codes 1 to 6 each map to one label, and anything else returns "". Example: a code of 3
         * gives "电汇", and the default 0 gives "".
         */
        public String getPaymentMethod() {
            String str = "";
            switch (paymentMethod) {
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

        public String getPaymentObjrct() {
            return paymentObjrct;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getQualifiedAmount() {
            return qualifiedAmount;
        }

        public String getRemark() {
            return remark;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getTotalPayment() {
            return totalPayment;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setAccruingAmounts(String accruingAmounts) {
            this.accruingAmounts = accruingAmounts;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public void setApplySalary(String applySalary) {
            this.applySalary = applySalary;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setCollectionUnit(String collectionUnit) {
            this.collectionUnit = collectionUnit;
        }

        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreator(int creator) {
            this.creator = creator;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Takes the raw code, while getInvoiceInformation returns a label. A value read from the
         * getter cannot be passed back in here.
         */
        public void setInvoiceInformation(int invoiceInformation) {
            this.invoiceInformation = invoiceInformation;
        }

        /**
         * Takes the raw int code; getPaymentChannel returns a label rather than this value.
         */
        public void setPaymentChannel(int paymentChannel) {
            this.paymentChannel = paymentChannel;
        }

        public void setPaymentDay(String paymentDay) {
            this.paymentDay = paymentDay;
        }

        /**
         * Takes the raw int code; getPaymentMethod returns its label, never the number stored
         * here.
         */
        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setPaymentObjrct(String paymentObjrct) {
            this.paymentObjrct = paymentObjrct;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setQualifiedAmount(String qualifiedAmount) {
            this.qualifiedAmount = qualifiedAmount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setTotalPayment(String totalPayment) {
            this.totalPayment = totalPayment;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
