/*
 * Holds the details of one material application as a plain data tree. At the top are applicant,
 * time, reason and price fields, a list of location groups that each carry their own list of
 * material items, and a list of approval records. Every field is written and read only through its
 * paired setter and getter, with no checks or conversions, so nulls and out-of-range codes pass
 * straight through. The only logic is in three display helpers: getYuLiangColor on an item turns
 * its limit count into a text colour, and applyStateColor and applyStateImage on an approval
 * record map its managerStatus code to a colour string and a drawable resource.
 */
package com.talnolio.mobile.android.bean;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean for one material application with its per-location item groups and its approval
 * records. Serializable so it can be passed whole between screens; the nested beans also
 * implement Serializable, so their lists are carried along.
 */
public class MaterApplyDetail extends Basebean implements Serializable {

    private String applyId;
    private String applyPhone;
    private String copyNames;
    private String createName;
    private String createTime;
    private String diffReason;
    private String diffUrl;
    private int isApprove;//是否分批审批，0-否，1-是
    private int level;//当前审核人级别
    private String reason;
    private String refuseTime;
    private String refuseUrl;
    private String remark;
    /**
     * Both totals are whole ints at this level, while each item's applyPrice is a String, so any
     * total built from the items must be parsed before it can be compared with these.
     */
    private int sumPrice;
    private int totalPrice;
    /**
     * One entry per location group. It stays null until setProjectMaterialApplyJsonList is called,
     * so readers must check for null before iterating.
     */
    private List<ProjectMaterialApplyJsonListBean> projectMaterialApplyJsonList;
    /**
     * Approval records are kept in the order the list was given; nothing in this class sorts,
     * filters or counts them.
     */
    private List<ProjectMaterialApproveRecordListBean> projectMaterialApproveRecordList;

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

    public String getDiffUrl() {
        return diffUrl;
    }

    /**
     * Returns the raw code as set; nothing here limits it to the two values the field comment
     * lists.
     */
    public int getIsApprove() {
        return isApprove;
    }

    public int getLevel() {
        return level;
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

    public int getSumPrice() {
        return sumPrice;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    /**
     * Returns the stored reference itself, so a change made to the returned list changes this
     * bean, and the result is null if nothing was set.
     */
    public List<ProjectMaterialApplyJsonListBean> getProjectMaterialApplyJsonList() {
        return projectMaterialApplyJsonList;
    }

    public List<ProjectMaterialApproveRecordListBean> getProjectMaterialApproveRecordList() {
        return projectMaterialApproveRecordList;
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

    public void setDiffUrl(String diffUrl) {
        this.diffUrl = diffUrl;
    }

    public void setIsApprove(int isApprove) {
        this.isApprove = isApprove;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public void setSumPrice(int sumPrice) {
        this.sumPrice = sumPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later edits to that list show through
     * this bean.
     */
    public void setProjectMaterialApplyJsonList(List<ProjectMaterialApplyJsonListBean> projectMaterialApplyJsonList) {
        this.projectMaterialApplyJsonList = projectMaterialApplyJsonList;
    }

    public void setProjectMaterialApproveRecordList(List<ProjectMaterialApproveRecordListBean> projectMaterialApproveRecordList) {
        this.projectMaterialApproveRecordList = projectMaterialApproveRecordList;
    }

    /**
     * One location group: the floor, floor number, house and house type ids with their display
     * names, the group's feed time and file URL, and the items applied for at that spot. As a
     * static nested class it holds no link to the enclosing MaterApplyDetail and can be built or
     * serialized on its own.
     */
    public static class ProjectMaterialApplyJsonListBean implements Serializable {

        private String feedTime;
        private String fileUrl;
        private int floorId;
        private String floorName;
        private int floorNumId;
        private String floorNumName;
        private int houseId;
        private String houseName;
        private int houseTypeId;
        /**
         * Typed Object rather than String, so any value set is kept untouched; a reader that wants
         * text must convert it, while the item bean's field of the same name is a String.
         */
        private Object houseTypeName;
        /**
         * Items for this group; null until set, like the outer lists.
         */
        private List<ProjectMateApplyDetailListBean> projectMateApplyDetailList;

        public String getFeedTime() {
            return feedTime;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getFloorId() {
            return floorId;
        }

        public String getFloorName() {
            return floorName;
        }

        public int getFloorNumId() {
            return floorNumId;
        }

        public String getFloorNumName() {
            return floorNumName;
        }

        public int getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public int getHouseTypeId() {
            return houseTypeId;
        }

        public Object getHouseTypeName() {
            return houseTypeName;
        }

        public List<ProjectMateApplyDetailListBean> getProjectMateApplyDetailList() {
            return projectMateApplyDetailList;
        }

        public void setFeedTime(String feedTime) {
            this.feedTime = feedTime;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setFloorId(int floorId) {
            this.floorId = floorId;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public void setFloorNumId(int floorNumId) {
            this.floorNumId = floorNumId;
        }

        public void setFloorNumName(String floorNumName) {
            this.floorNumName = floorNumName;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setHouseTypeId(int houseTypeId) {
            this.houseTypeId = houseTypeId;
        }

        public void setHouseTypeName(Object houseTypeName) {
            this.houseTypeName = houseTypeName;
        }

        public void setProjectMateApplyDetailList(List<ProjectMateApplyDetailListBean> projectMateApplyDetailList) {
            this.projectMateApplyDetailList = projectMateApplyDetailList;
        }

        /**
         * One material item inside a group. It repeats the group's location ids and names, so an
         * item carries its location without needing its parent, and adds the material's identity,
         * quantities, price, status, refusal details and user.
         */
        public static class ProjectMateApplyDetailListBean implements Serializable {

            private String applyId;
            /**
             * Quantities and price here are Strings, so arithmetic on them needs parsing first;
             * limitNum and stockNum, by contrast, are ints.
             */
            private String applyNum;
            private String applyPrice;
            private int applyRecordId;
            private String feedTime;
            private String fileUrl;
            private int floorId;
            private String floorName;
            private int floorNumId;
            private String floorNumName;
            private int houseId;
            private String houseName;
            private int houseTypeId;
            private String houseTypeName;
            /**
             * Read by getYuLiangColor: zero or less makes that method return the red colour.
             */
            private int limitNum;
            private String mateBrand;
            private int mateId;
            private String mateName;
            private String mateSpeci;
            private String mateUnit;
            private int projectId;
            private String projectName;
            private String reason;
            /**
             * Object-typed, like approveTime on the record bean, so it keeps whatever value it was
             * given.
             */
            private Object refuseTime;
            private String refuseUrl;
            private String remark;
            private int status;
            private int stockNum;
            private String useNum;
            private String useUserId;
            private String useUserName;

            public String getApplyId() {
                return applyId;
            }

            public String getApplyNum() {
                return applyNum;
            }

            public String getApplyPrice() {
                return applyPrice;
            }

            public int getApplyRecordId() {
                return applyRecordId;
            }

            public String getFeedTime() {
                return feedTime;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public int getFloorId() {
                return floorId;
            }

            public String getFloorName() {
                return floorName;
            }

            public int getFloorNumId() {
                return floorNumId;
            }

            public String getFloorNumName() {
                return floorNumName;
            }

            public int getHouseId() {
                return houseId;
            }

            public String getHouseName() {
                return houseName;
            }

            public int getHouseTypeId() {
                return houseTypeId;
            }

            public String getHouseTypeName() {
                return houseTypeName;
            }

            public int getLimitNum() {
                return limitNum;
            }

            public String getMateBrand() {
                return mateBrand;
            }

            public int getMateId() {
                return mateId;
            }

            public String getMateName() {
                return mateName;
            }

            public String getMateSpeci() {
                return mateSpeci;
            }

            public String getMateUnit() {
                return mateUnit;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getReason() {
                return reason;
            }

            public Object getRefuseTime() {
                return refuseTime;
            }

            public String getRefuseUrl() {
                return refuseUrl;
            }

            public String getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }

            public int getStockNum() {
                return stockNum;
            }

            public String getUseNum() {
                return useNum;
            }

            public String getUseUserId() {
                return useUserId;
            }

            public String getUseUserName() {
                return useUserName;
            }

            /**
             * Picks a text colour from limitNum alone. At or below zero it returns the eight-digit
             * form with full alpha, otherwise the six-digit dark gray. For example, limitNum 0 or
             * -3 gives "#FFFF0000" and limitNum 5 gives "#333333". Both forms are accepted by
             * Android's Color.parseColor.
             */
            public String getYuLiangColor() {
                if (limitNum <= 0) {
                    return "#FFFF0000";
                }
                return "#333333";
            }

            public void setApplyId(String applyId) {
                this.applyId = applyId;
            }

            public void setApplyNum(String applyNum) {
                this.applyNum = applyNum;
            }

            public void setApplyPrice(String applyPrice) {
                this.applyPrice = applyPrice;
            }

            public void setApplyRecordId(int applyRecordId) {
                this.applyRecordId = applyRecordId;
            }

            public void setFeedTime(String feedTime) {
                this.feedTime = feedTime;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public void setFloorId(int floorId) {
                this.floorId = floorId;
            }

            public void setFloorName(String floorName) {
                this.floorName = floorName;
            }

            public void setFloorNumId(int floorNumId) {
                this.floorNumId = floorNumId;
            }

            public void setFloorNumName(String floorNumName) {
                this.floorNumName = floorNumName;
            }

            public void setHouseId(int houseId) {
                this.houseId = houseId;
            }

            public void setHouseName(String houseName) {
                this.houseName = houseName;
            }

            public void setHouseTypeId(int houseTypeId) {
                this.houseTypeId = houseTypeId;
            }

            public void setHouseTypeName(String houseTypeName) {
                this.houseTypeName = houseTypeName;
            }

            public void setLimitNum(int limitNum) {
                this.limitNum = limitNum;
            }

            public void setMateBrand(String mateBrand) {
                this.mateBrand = mateBrand;
            }

            public void setMateId(int mateId) {
                this.mateId = mateId;
            }

            public void setMateName(String mateName) {
                this.mateName = mateName;
            }

            public void setMateSpeci(String mateSpeci) {
                this.mateSpeci = mateSpeci;
            }

            public void setMateUnit(String mateUnit) {
                this.mateUnit = mateUnit;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setRefuseTime(Object refuseTime) {
                this.refuseTime = refuseTime;
            }

            public void setRefuseUrl(String refuseUrl) {
                this.refuseUrl = refuseUrl;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStockNum(int stockNum) {
                this.stockNum = stockNum;
            }

            public void setUseNum(String useNum) {
                this.useNum = useNum;
            }

            public void setUseUserId(String useUserId) {
                this.useUserId = useUserId;
            }

            public void setUseUserName(String useUserName) {
                this.useUserName = useUserName;
            }
        }
    }

    /**
     * One step in the approval chain, either a main approver or a copied user as the type field
     * notes. It stores the approver's id, name, phone, reason, status code, status text and URL.
     * managerStatusDesc is stored as given and is not derived from managerStatus here, so the two
     * can disagree if they are set apart.
     */
    public static class ProjectMaterialApproveRecordListBean implements Serializable {

        private String applyId;
        private int applyType;
        /**
         * approvalTime is a String while approveTime below it is an Object; each getter returns
         * only its own field, and neither is filled from the other.
         */
        private String approvalTime;
        private Object approveTime;
        private String copyUser;
        private String copyUserName;
        private String icon;
        private String iconType;
        private int id;
        private int managerId;
        private String managerName;
        private String managerPhone;
        private String managerReason;
        private int managerStatus;//审核状态，0-待审核，1-通过，2-退回，-1 发起申请
        private String managerStatusDesc;//ManagerStatus = 0 显示待审批 1显示已通过  2显示已拒绝
        private String managerUrl;
        private int type;//类型0-主要审核人，1-抄送人

        /**
         * Maps managerStatus to a colour string with no side effects: 1 gives green, 0 gives blue
         * and 2 gives red. Any other value, including the -1 that marks the initiating entry,
         * leaves the switch and gets the default gray.
         */
        public String applyStateColor() {

            switch (managerStatus) {
                case 1:
                    return "#38C14E";
                case 0:
                    return "#007dd5";
                case 2:
                    return "#e30000";
            }
            // Reached for -1 and for any code outside 0 to 2; for example, managerStatus 5 yields
            // "#ff333333".
            return "#ff333333";

        }

        /**
         * Maps managerStatus to a drawable resource id for the step's icon. Cases -1 and 1 share
         * one branch, so the initiating entry and a passed step both get image_select_blue. Status
         * 0 gives image_circle_gray and 2 gives image_cha_red. Unlike applyStateColor, -1 is
         * handled explicitly here.
         */
        public int applyStateImage() {

            switch (managerStatus) {
                case -1:
                case 1:
                    return R.drawable.image_select_blue;
                case 0:
                    return R.drawable.image_circle_gray;
                case 2:
                    return R.drawable.image_cha_red;
            }
            // Any other code, for example 3, ends here with image_look_person.
            return R.drawable.image_look_person;
        }

        public String getApplyId() {
            return applyId;
        }

        public int getApplyType() {
            return applyType;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public Object getApproveTime() {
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

        public int getId() {
            return id;
        }

        public int getManagerId() {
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

        public int getManagerStatus() {
            return managerStatus;
        }

        public String getManagerStatusDesc() {
            return managerStatusDesc;
        }

        public String getManagerUrl() {
            return managerUrl;
        }

        public int getType() {
            return type;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public void setApproveTime(Object approveTime) {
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

        public void setId(int id) {
            this.id = id;
        }

        public void setManagerId(int managerId) {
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

        /**
         * Nothing limits the value. A code outside -1 to 2 is kept and sends both display helpers
         * to their default branches.
         */
        public void setManagerStatus(int managerStatus) {
            this.managerStatus = managerStatus;
        }

        /**
         * Stored independently of managerStatus; setting one does not update the other.
         */
        public void setManagerStatusDesc(String managerStatusDesc) {
            this.managerStatusDesc = managerStatusDesc;
        }

        public void setManagerUrl(String managerUrl) {
            this.managerUrl = managerUrl;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
