/*
 * Holds the detail of one application: its type and copied-to names as strings, a list of approval
 * records, and one nested ProjectSalaryApplyBean with the application body. Most members only
 * store and return values. Three getters of the nested class instead turn stored int codes into
 * fixed Chinese display labels through switch statements, returning an empty string for any code
 * they don't list. Because those fields are primitive ints, an unset code is 0 and also yields the
 * empty string.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.util.List;

public class JieKuanDetailBean extends Basebean {

    private String applyType;
    private String copyNames;
    /**
     * The list and the nested object are held by reference and start as null. Reading
     * getProjectSalaryApply().getX() without a null check throws NullPointerException when no body
     * was set.
     */
    private List<ProjectApproveRecordListBean> projectApproveRecordList;
    private ProjectSalaryApplyBean projectSalaryApply;

    public String getApplyType() {
        return applyType;
    }

    public String getCopyNames() {
        return copyNames;
    }

    public List<ProjectApproveRecordListBean> getProjectApproveRecordList() {
        return projectApproveRecordList;
    }

    public ProjectSalaryApplyBean getProjectSalaryApply() {
        return projectSalaryApply;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setCopyNames(String copyNames) {
        this.copyNames = copyNames;
    }

    public void setProjectApproveRecordList(List<ProjectApproveRecordListBean> projectApproveRecordList) {
        this.projectApproveRecordList = projectApproveRecordList;
    }

    public void setProjectSalaryApply(ProjectSalaryApplyBean projectSalaryApply) {
        this.projectSalaryApply = projectSalaryApply;
    }

    /**
     * Declared final, so it can't be subclassed to change the label mapping. Unlike the outer
     * class, it neither extends Basebean nor implements Serializable.
     */
    public static final class ProjectSalaryApplyBean {

        private String accruingAmounts;
        private String applyId;
        private String applySalary;
        private String applyTime;
        /**
         * Primitive ints here, unlike the Integer fields in JieKuanBean, so an absent value reads
         * as 0 and can't be told apart from a real 0.
         */
        private int approveStatus;
        private String attachmentUrl;
        private String collectionUnit;
        private String contractAmount;
        private String createTime;
        private int creator;
        private int id;
        private int invoiceInformation;
        private int paymentChannel;
        private String paymentDay;
        private int paymentMethod;
        private String paymentObjrct;
        private int projectId;
        private String qualifiedAmount;
        private String remark;
        /**
         * Amount fields such as applySalary, contractAmount, totalMoney and totalPayment are
         * strings with no parsing here, and nothing ties totalPayment to the other amounts.
         */
        private String totalMoney;
        private String totalPayment;
        private int type;
        private String url;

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
         * Maps the invoice code to a label: codes 1 through 5 each return their own fixed string,
         * and every other value, including 0 when never set or a negative code, returns an empty
         * string. For example, after setInvoiceInformation(2) this returns the second label, and
         * after setInvoiceInformation(9) it returns an empty string. No getter exposes the raw
         * code, and the String result can't be fed back into the int setter.
         */
        public String getInvoiceInformation() {
            switch (invoiceInformation) {
                case 1:
                    return "普通发票";
                case 2:
                    return "增值税专用发票";

                case 3:
                    return "税务局待开发票-公司名义";

                case 4:
                    return "税务局代开发票-个人名义";

                case 5:
                    return "暂未开具发票";

                default:
                    return "";
            }
        }

        /**
         * Only codes 1 and 2 have labels, and any other code, including the default 0, returns an
         * empty string. An empty result therefore means the code was unset or unknown, not that an
         * error occurred.
         */
        public String getPaymentChannel() {
            switch (paymentChannel) {
                case 1:
                    return "示例单位一";

                case 2:
                    return "示例单位二";

                default:
                    return "";
            }
        }

        public String getPaymentDay() {
            return paymentDay;
        }

        /**
         * Follows the same pattern for six codes: 1 through 6 map to fixed labels and everything
         * else maps to an empty string. For example, setPaymentMethod(5) then gives the fifth
         * label while setPaymentMethod(7) gives an empty string, so a new method needs a new case
         * here.
         */
        public String getPaymentMethod() {
            switch (paymentMethod) {
                case 1:
                    return "支票";

                case 2:
                    return "贷记";

                case 3:
                    return "电汇";

                case 4:
                    return "汇票";

                case 5:
                    return "银行卡";

                case 6:
                    return "个人现金付款";

                default:
                    return "";
            }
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
         * Takes the raw code that getInvoiceInformation later maps. No range check is done, so any
         * int is kept, and unknown codes only show up as empty labels.
         */
        public void setInvoiceInformation(int invoiceInformation) {
            this.invoiceInformation = invoiceInformation;
        }

        public void setPaymentChannel(int paymentChannel) {
            this.paymentChannel = paymentChannel;
        }

        public void setPaymentDay(String paymentDay) {
            this.paymentDay = paymentDay;
        }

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
