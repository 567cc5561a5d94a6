/*
 * Holds the data for one supplier order's approval view. A root object carries a copy-user name,
 * one SupplierOrderDTO header, a list of ListDTO line items and a list of
 * ProjectMaterialApproveRecordList approval steps. Apart from two display helpers in the record
 * class, every member only stores or returns a field, so values go in through the setters and come
 * back unchanged through the getters. The record class turns its integer managerStatus into a
 * colour string and a drawable resource id, so callers can style each approval step without
 * knowing the codes. No field is initialised, so every list and nested object is null until it is
 * set.
 */
package com.talnolio.mobile.android.bean;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.util.List;

/**
 * Root of the approval detail. No code here ties the items in list to supplierOrder; any link
 * between them rests on the string fields that both types declare, such as orderNo.
 */
public class SupplierApproveDetail extends Basebean {

    /**
     * This root-level copyUserName is separate from the copyUserName on each approval record, and
     * no code keeps the two in step.
     */
    private String copyUserName;
    private SupplierOrderDTO supplierOrder;
    /**
     * The getter returns this same list reference rather than a copy, so a caller who adds or
     * removes items changes this bean's state. The list is null until setList is called.
     */
    private List<ListDTO> list;

    public String getCopyUserName() {
        return copyUserName;
    }

    public SupplierOrderDTO getSupplierOrder() {
        return supplierOrder;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setCopyUserName(String copyUserName) {
        this.copyUserName = copyUserName;
    }

    public void setSupplierOrder(SupplierOrderDTO supplierOrder) {
        this.supplierOrder = supplierOrder;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Header of the supplier order. Every value except updateTime is held as a String, including
     * the price and flag-like fields such as isDelete and isUrgent. Nothing here parses or
     * validates them, so callers must interpret the text themselves.
     */
    public static class SupplierOrderDTO {

        private String approveStatus;
        private String contractId;
        private String contractNo;
        private String courier;
        private String createTime;
        private String deliveryAddress;
        private String deliveryDate;
        private String id;
        private String initiatorId;
        private String initiatorName;
        private String isDelete;
        private String isUrgent;
        private String orderNo;
        /**
         * orderPrice is text, so any arithmetic must parse it first and must handle null or
         * non-numeric content.
         */
        private String orderPrice;
        private String projectId;
        private String receivingStatus;
        private String remark;
        private String supplierId;
        private String supplierName;
        private String type;
        /**
         * updateTime is typed Object, unlike the String createTime, so its runtime type depends
         * entirely on what was stored. Callers must check the type before casting.
         */
        private Object updateTime;

        public String getApproveStatus() {
            return approveStatus;
        }

        public String getContractId() {
            return contractId;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getCourier() {
            return courier;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public String getId() {
            return id;
        }

        public String getInitiatorId() {
            return initiatorId;
        }

        public String getInitiatorName() {
            return initiatorName;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public String getIsUrgent() {
            return isUrgent;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getReceivingStatus() {
            return receivingStatus;
        }

        public String getRemark() {
            return remark;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns whatever object was stored, possibly null, with no conversion to text.
         */
        public Object getUpdateTime() {
            return updateTime;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public void setCourier(String courier) {
            this.courier = courier;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInitiatorId(String initiatorId) {
            this.initiatorId = initiatorId;
        }

        public void setInitiatorName(String initiatorName) {
            this.initiatorName = initiatorName;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsUrgent(String isUrgent) {
            this.isUrgent = isUrgent;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setReceivingStatus(String receivingStatus) {
            this.receivingStatus = receivingStatus;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * One line item of the order. It repeats several header fields, such as approveStatus,
     * supplierName, orderNo and isUrgent, as its own copies, and nothing here keeps them equal to
     * the SupplierOrderDTO values.
     */
    public static class ListDTO {

        private String approveStatus;
        private String pic;
        private String courier;
        private String createTime;
        private String deliveryAddress;
        private String deliveryDate;
        private String id;
        private String initiatorId;
        private String initiatorName;
        private String isUrgent;
        private String materialBrand;
        private String materialId;
        private String materialModel;
        private String materialName;
        private String materialUnit;
        private String operatorName;
        private String orderId;
        private String orderNo;
        private String projectId;
        /**
         * purchasePrice, purchaseSize, purchaseTotalPrice and realQuantity are all Strings. No
         * code here multiplies price by size, so purchaseTotalPrice is only whatever was stored
         * and is not checked against the other two.
         */
        private String purchasePrice;
        private String purchaseSize;
        private String purchaseTotalPrice;
        private String realQuantity;
        private String receivingStatus;
        private String remark;
        private String supplierId;
        private String supplierName;
        private String type;
        /**
         * url and pic are independent String fields with separate accessors. Nothing relates one
         * to the other.
         */
        private String url;

        public String getApproveStatus() {
            return approveStatus;
        }

        public String getCourier() {
            return courier;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public String getId() {
            return id;
        }

        public String getInitiatorId() {
            return initiatorId;
        }

        public String getInitiatorName() {
            return initiatorName;
        }

        public String getIsUrgent() {
            return isUrgent;
        }

        public String getMaterialBrand() {
            return materialBrand;
        }

        public String getMaterialId() {
            return materialId;
        }

        public String getMaterialModel() {
            return materialModel;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getMaterialUnit() {
            return materialUnit;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public String getPurchaseSize() {
            return purchaseSize;
        }

        public String getPurchaseTotalPrice() {
            return purchaseTotalPrice;
        }

        public String getRealQuantity() {
            return realQuantity;
        }

        public String getReceivingStatus() {
            return receivingStatus;
        }

        public String getPic() {
            return pic;
        }

        public String getRemark() {
            return remark;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setCourier(String courier) {
            this.courier = courier;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInitiatorId(String initiatorId) {
            this.initiatorId = initiatorId;
        }

        public void setInitiatorName(String initiatorName) {
            this.initiatorName = initiatorName;
        }

        public void setIsUrgent(String isUrgent) {
            this.isUrgent = isUrgent;
        }

        public void setMaterialBrand(String materialBrand) {
            this.materialBrand = materialBrand;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public void setMaterialModel(String materialModel) {
            this.materialModel = materialModel;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public void setMaterialUnit(String materialUnit) {
            this.materialUnit = materialUnit;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public void setPurchaseSize(String purchaseSize) {
            this.purchaseSize = purchaseSize;
        }

        public void setPurchaseTotalPrice(String purchaseTotalPrice) {
            this.purchaseTotalPrice = purchaseTotalPrice;
        }

        public void setRealQuantity(String realQuantity) {
            this.realQuantity = realQuantity;
        }

        public void setReceivingStatus(String receivingStatus) {
            this.receivingStatus = receivingStatus;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Declared after the nested classes, but still a field of the root object. It holds the
     * ordered approval steps, and it is null until set.
     */
    private List<ProjectMaterialApproveRecordList> projectMaterialApproveRecordList;


    public List<ProjectMaterialApproveRecordList> getProjectMaterialApproveRecordList() {
        return projectMaterialApproveRecordList;
    }

    public void setProjectMaterialApproveRecordList(List<ProjectMaterialApproveRecordList> projectMaterialApproveRecordList) {
        this.projectMaterialApproveRecordList = projectMaterialApproveRecordList;
    }

    /**
     * One approval step. It carries both a raw managerStatus code and a separate managerStatusDesc
     * text. The text is not derived from the code, so the two can disagree. Both helper methods
     * read only managerStatus.
     */
    public static class ProjectMaterialApproveRecordList {

        private String applyId;
        private String applyType;
        private String approvalTime;
        private String approveTime;
        private String copyUser;
        private String copyUserName;
        private String icon;
        private String iconType;
        private String id;
        private String managerId;
        private String managerName;
        private String managerPhone;
        private String managerReason;
        /**
         * managerStatus is a boxed Integer and may be null. Both helpers switch on it, which
         * unboxes it, and a null value throws NullPointerException. Set it before calling
         * applyStateColor or applyStateImage.
         */
        private Integer managerStatus;
        private String managerStatusDesc;
        private String managerUrl;
        /**
         * Unlike the other two nested classes, which declare type as a String, this class holds
         * type as an Integer.
         */
        private Integer type;

        /**
         * Maps managerStatus to a hex colour string. 1 gives "#38C14E", 0 gives "#007dd5" and 2
         * gives "#e30000". Any other value, including -1, keeps the default "#ff333333", which has
         * eight hex digits with the alpha first, while the other three have six. Example:
         * managerStatus 2 returns "#e30000"; managerStatus -1 returns "#ff333333".
         */
        public String applyStateColor() {
            String color = "#ff333333";
            switch (managerStatus) {
                case 1:
                    color = "#38C14E";
                    break;
                case 0:
                    color = "#007dd5";
                    break;
                case 2:
                    color = "#e30000";
                    break;
            }
            return color;
        }

        /**
         * Maps managerStatus to a drawable resource id from R.drawable. 2 gives image_cha_red, 0
         * gives image_circle_gray, 1 and -1 both give image_select_blue, and any other value, such
         * as 3, gives image_look_person. The initial 0 is always overwritten because the default
         * branch covers every unlisted value. Note that -1 shares the image of 1 here, but in
         * applyStateColor it falls to the default colour, so the two helpers do not group the
         * codes the same way.
         */
        public int applyStateImage() {
            int res = 0;
            switch (managerStatus) {
                case 2:
                    res = R.drawable.image_cha_red;
                    break;
                case 0:
                    res = R.drawable.image_circle_gray;
                    break;
                case 1:
                case -1:
                    res = R.drawable.image_select_blue;
                    break;
                default:
                    res = R.drawable.image_look_person;
            }
            return res;
        }

        public String getApplyId() {
            return applyId;
        }

        public String getApplyType() {
            return applyType;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public String getCopyUser() {
            return copyUser;
        }

        public String getCopyUserName() {
            return copyUserName;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconType() {
            return iconType;
        }

        public String getId() {
            return id;
        }

        public String getManagerId() {
            return managerId;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getManagerPhone() {
            return managerPhone;
        }

        public String getManagerReason() {
            return managerReason;
        }

        /**
         * Returns the boxed value as stored, which may be null. Callers that unbox it must check
         * it first.
         */
        public Integer getManagerStatus() {
            return managerStatus;
        }

        public String getManagerStatusDesc() {
            return managerStatusDesc;
        }

        public String getManagerUrl() {
            return managerUrl;
        }

        public Integer getType() {
            return type;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
        }

        public void setCopyUser(String copyUser) {
            this.copyUser = copyUser;
        }

        public void setCopyUserName(String copyUserName) {
            this.copyUserName = copyUserName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconType(String iconType) {
            this.iconType = iconType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setManagerId(String managerId) {
            this.managerId = managerId;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public void setManagerPhone(String managerPhone) {
            this.managerPhone = managerPhone;
        }

        public void setManagerReason(String managerReason) {
            this.managerReason = managerReason;
        }

        public void setManagerStatus(Integer managerStatus) {
            this.managerStatus = managerStatus;
        }

        public void setManagerStatusDesc(String managerStatusDesc) {
            this.managerStatusDesc = managerStatusDesc;
        }

        public void setManagerUrl(String managerUrl) {
            this.managerUrl = managerUrl;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
