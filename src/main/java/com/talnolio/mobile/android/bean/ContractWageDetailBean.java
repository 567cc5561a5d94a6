/*
 * Models one wage or payment application together with its approval records. projectSalaryApply
 * carries the application itself, projectApproveRecordList carries the records, and the outer
 * strings hold names and the apply type. The nested classes turn stored integer codes into display
 * values. The payment method, channel and invoice getters map codes to text, and applyStateColor
 * and applyStateImage map an approver's status to a color string and a drawable resource. A code
 * outside a mapping falls back to an empty string or to a default color or icon instead of
 * failing.
 */
package com.talnolio.mobile.android.bean;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.util.List;

public class ContractWageDetailBean extends Basebean {

    private ProjectSalaryApplyBean projectSalaryApply;
    private List<ProjectApproveRecordListBean> projectApproveRecordList;
    /**
     * copyNames is a single String, not a list, so any splitting into separate names is left to
     * the reader.
     */
    private String copyNames;
    private String createName;
    private String applyType;

    public String getCopyNames() {
        return copyNames;
    }

    public void setCopyNames(String copyNames) {
        this.copyNames = copyNames;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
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
     * Final and, unlike the record class, not a Basebean. The codes paymentMethod, paymentChannel
     * and invoiceInformation have int setters but String getters, so this API cannot read a code
     * back as a number.
     */
    public static final class ProjectSalaryApplyBean {

        private int id;
        private String applyId;
        private int projectId;
        /**
         * Stays 0 when never set. getPaymentMethod has no case for 0, so it then returns an empty
         * string.
         */
        private int paymentMethod;
        /**
         * Every money amount in this class is a String. Nothing here parses or sums them, so
         * totalMoney is never checked against the other amounts.
         */
        private String totalPayment;
        private String remark;
        private String totalMoney;
        private String contractAmount;
        private String qualifiedAmount;
        private String paymentObjrct;
        private int creator;
        private int type;
        private String collectionUnit;
        private String paymentDay;
        private int approveStatus;
        private String createTime;
        /**
         * Like paymentMethod, these two ints are codes that their getters return only as text.
         */
        private int paymentChannel;
        private String accruingAmounts;
        private int invoiceInformation;
        private String attachmentUrl;
        private String applySalary;
        private String applyTime;

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public String getApplySalary() {
            return applySalary;
        }

        public void setApplySalary(String applySalary) {
            this.applySalary = applySalary;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        /**
         * Stores the numeric code. getInvoiceInformation further down returns the display text,
         * not this number.
         */
        public void setInvoiceInformation(int invoiceInformation) {
            this.invoiceInformation = invoiceInformation;
        }

        public String getAccruingAmounts() {
            return accruingAmounts;
        }

        public void setAccruingAmounts(String accruingAmounts) {
            this.accruingAmounts = accruingAmounts;
        }

        /**
         * An ordinary field even though it is declared among the methods. It is separate from
         * attachmentUrl.
         */
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        // Display text for the payment method code
        public String getPaymentMethod() {
            // Starts empty, so any code without a case yields an empty string. For example, 3
            // returns the case-3 text, while 0 or 7 return "".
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

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getTotalPayment() {
            return totalPayment;
        }

        public void setTotalPayment(String totalPayment) {
            this.totalPayment = totalPayment;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
        }

        public String getQualifiedAmount() {
            return qualifiedAmount;
        }

        public void setQualifiedAmount(String qualifiedAmount) {
            this.qualifiedAmount = qualifiedAmount;
        }

        public String getPaymentObjrct() {
            return paymentObjrct;
        }

        public void setPaymentObjrct(String paymentObjrct) {
            this.paymentObjrct = paymentObjrct;
        }

        public int getCreator() {
            return creator;
        }

        public void setCreator(int creator) {
            this.creator = creator;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCollectionUnit() {
            return collectionUnit;
        }

        public void setCollectionUnit(String collectionUnit) {
            this.collectionUnit = collectionUnit;
        }

        public String getPaymentDay() {
            return paymentDay;
        }

        public void setPaymentDay(String paymentDay) {
            this.paymentDay = paymentDay;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        // Name of the paying company for the payment channel code
        public String getPaymentChannel() {
            // Only codes 1 and 2 have a name. 0, the value when unset, and any other code give an
            // empty string.
            String str = "";
            switch (paymentChannel) {
                case 1:
                    str = "示例单位甲";
                    break;
                case 2:
                    str = "示例单位乙";
                    break;
            }
            return str;
        }

        public void setPaymentChannel(int paymentChannel) {
            this.paymentChannel = paymentChannel;
        }

        // Display text for the invoice type code
        public String getInvoiceInformation() {
            // Codes 1 to 5 map to text. 0 and anything above 5 return an empty string, so
            // isEmpty() on the result flags an unknown code.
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
    }

    /**
     * One approval record: the approver (the manager fields), any copied user, an icon, and
     * managerStatus, which drives both display helpers below. managerStatusDesc is a separate
     * string and is not derived from managerStatus.
     */
    public static class ProjectApproveRecordListBean  extends Basebean{

        private int id;
        private int managerId;
        private String managerName;
        /**
         * Status code read by applyStateColor and applyStateImage. The two helpers handle
         * different sets of codes, and only the image helper has a case for -1.
         */
        private int managerStatus;
        private String applyId;
        private int type;
        private String url;
        private String nickname;
        private String copyUser;
        private String copyUserName;
        private String icon;
        private String iconType;
        private int flag;
        private String managerUrl;
        private String managerPhone;
        private String managerReason;
        private String managerStatusDesc;
        private String approveTime;

        public String getApproveTime() {
            return approveTime;
        }

        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
        }

        public String getManagerStatusDesc() {
            return managerStatusDesc;
        }

        public void setManagerStatusDesc(String managerStatusDesc) {
            this.managerStatusDesc = managerStatusDesc;
        }

        public String getManagerReason() {
            return managerReason;
        }

        public void setManagerReason(String managerReason) {
            this.managerReason = managerReason;
        }

        public String getManagerPhone() {
            return managerPhone;
        }

        public void setManagerPhone(String managerPhone) {
            this.managerPhone = managerPhone;
        }

        public String getIconType() {
            return iconType;
        }

        public void setIconType(String iconType) {
            this.iconType = iconType;
        }

        // Text color for the approval status
        public String applyStateColor(){
            // Dark gray with alpha ff is the default for codes outside 0 to 2, such as -1 or 3.
            // The other colors are six-digit, so the reader must accept both #AARRGGBB and #RRGGBB
            // forms, as android.graphics.Color.parseColor does.
            String str="#ff333333";
            switch (managerStatus){
                case 0:
                    str="#007dd5";
                    break;
                case 1:
                    str="#38C14E";
                    break;
                case 2:
                    str="#e30000";
                    break;
            }
            return str;
        }
        // Status icon for the approval status
        public int applyStateImage(){
            // Default icon for codes without a case, such as 3. Both -1 and 1 give
            // image_select_blue, so the icon alone cannot tell those two statuses apart, while
            // applyStateColor shows -1 in the default gray and 1 in green.
            int str= R.drawable.image_look_person;
            switch (managerStatus){
                case -1:
                    str= R.drawable.image_select_blue;
                    break;
                case 0:
                    str= R.drawable.image_circle_gray;
                    break;
                case 1:
                    str= R.drawable.image_select_blue;
                    break;
                case 2:
                    str= R.drawable.image_cha_red;
                    break;
            }
            return str;
        }


        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getManagerUrl() {
            return managerUrl;
        }

        public void setManagerUrl(String managerUrl) {
            this.managerUrl = managerUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getManagerId() {
            return managerId;
        }

        public void setManagerId(int managerId) {
            this.managerId = managerId;
        }

        public String getManagerName() {
            return managerName;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public int getManagerStatus() {
            return managerStatus;
        }

        public void setManagerStatus(int managerStatus) {
            this.managerStatus = managerStatus;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCopyUser() {
            return copyUser;
        }

        public void setCopyUser(String copyUser) {
            this.copyUser = copyUser;
        }

        public String getCopyUserName() {
            return copyUserName;
        }

        public void setCopyUserName(String copyUserName) {
            this.copyUserName = copyUserName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
