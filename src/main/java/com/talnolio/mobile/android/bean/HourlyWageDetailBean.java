/*
 * Models a nested detail record: a top-level holder with two lists, one of approval-record entries
 * and one of result entries, each result entry carrying an optional nested user object. The only
 * logic is in ProjectApproveRecordListBean, where applyStateColor and applyStateImage both switch
 * on managerStatus to pick a hex color string and a drawable resource id for display. Everything
 * else is plain getters and setters; the lists and the nested object stay null until set, and
 * primitive int fields default to 0.
 */
package com.talnolio.mobile.android.bean;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.util.List;

public class HourlyWageDetailBean extends Basebean {


    /**
     * applyType : 0
     * copyNames : string
     * projectApproveRecordList : [{"applyId":"string","approveTime":"string","copyUser":"string","copyUserName":"string","flag":1,"icon":"string","iconType":"string","id":0,"managerId":0,"managerName":"string","managerPhone":"string","managerReason":"string","managerStatus":1,"managerStatusDesc":"string","managerUrl":"string","type":0}]
     * resultList : [{"applyId":"string","applyTime":"2018-08-08T06:28:04.888Z","attachmentUrl":"string","createTime":"2018-08-08T06:28:04.888Z","creator":"string","projectId":0,"projectName":"string","remark":"string","salary":"string","url":"string","userId":"string","userName":"string","userResp":{"employmentType":0,"idCard":"string","openBankFullName":"string","phone":"string","userId":0,"userName":"string","workCategory":"string"}}]
     */

    private String applyType;
    /**
     * applyType is declared String although the block comment samples it as 0, so readers compare
     * it as text.
     */
    private String copyNames;
    /**
     * Null until setProjectApproveRecordList runs; the getter returns this same list reference, so
     * changes made through it affect this object.
     */
    private List<ProjectApproveRecordListBean> projectApproveRecordList;
    /**
     * Likewise null when never set, and an empty list is kept distinct from null.
     */
    private List<ResultListBean> resultList;

    public String getApplyType() {
        return applyType;
    }

    public String getCopyNames() {
        return copyNames;
    }

    public List<ProjectApproveRecordListBean> getProjectApproveRecordList() {
        return projectApproveRecordList;
    }

    /**
     * Returns the stored reference, possibly null; callers iterating it must handle the unset
     * case.
     */
    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setCopyNames(String copyNames) {
        this.copyNames = copyNames;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show up here.
     */
    public void setProjectApproveRecordList(List<ProjectApproveRecordListBean> projectApproveRecordList) {
        this.projectApproveRecordList = projectApproveRecordList;
    }

    /**
     * Same reference behaviour as setProjectApproveRecordList.
     */
    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * One approval-step entry; managerStatus drives both display helpers below.
     */
    public static class ProjectApproveRecordListBean {
        /**
         * applyId : string
         * approveTime : string
         * copyUser : string
         * copyUserName : string
         * flag : 1
         * icon : string
         * iconType : string
         * id : 0
         * managerId : 0
         * managerName : string
         * managerPhone : string
         * managerReason : string
         * managerStatus : 1
         * managerStatusDesc : string
         * managerUrl : string
         * type : 0
         */

        private String applyId;
        private String approveTime;
        private String copyUser;
        private String copyUserName;
        /**
         * Primitive ints: flag, id, managerId, managerStatus and type all read 0 when absent, and
         * 0 is a meaningful managerStatus value for the helpers below.
         */
        private int flag;
        private String icon;
        private String iconType;
        private int id;
        private int managerId;
        private String managerName;
        private String managerPhone;
        private String managerReason;
        private int managerStatus;
        private String managerStatusDesc;
        private String managerUrl;
        private int type;

        /**
         * Maps managerStatus to a color string: 0 gives #007dd5, 1 gives #38C14E, 2 gives #e30000,
         * and anything else, including -1, falls to #ff333333, the only value written with eight
         * hex digits rather than six.
         */
        public String applyStateColor() {
            switch (managerStatus) {
                case 0: //待审批
                    return "#007dd5";
                case 1: //通过
                    return "#38C14E";
                case 2: //驳回
                    return "#e30000";
                // Because managerStatus defaults to 0, an entry whose status was never set gets
                // the color for 0, not this default.
                default:
                    return "#ff333333";
            }
        }

        /**
         * Picks a drawable for managerStatus: -1 and 1 share image_select_blue, 0 gives
         * image_circle_gray, 2 gives image_cha_red, and any other value gives image_look_person.
         * The two helpers treat -1 differently: here it has its own case, while applyStateColor
         * sends it to the default.
         */
        public int applyStateImage() {
            switch (managerStatus) {
                case -1:
                    return R.drawable.image_select_blue;
                case 1:
                    return R.drawable.image_select_blue;
                case 0:
                    return R.drawable.image_circle_gray;
                case 2:
                    return R.drawable.image_cha_red;
                // Example: managerStatus 3 yields image_look_person here and #ff333333 from
                // applyStateColor.
                default:
                    return R.drawable.image_look_person;
            }
        }

        public String getApplyId() {
            return applyId;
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

        public int getFlag() {
            return flag;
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

        /**
         * Raw status code; applyStateColor and applyStateImage are the readers that turn it into
         * display values.
         */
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

        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
        }

        public void setCopyUser(String copyUser) {
            this.copyUser = copyUser;
        }

        public void setCopyUserName(String copyUserName) {
            this.copyUserName = copyUserName;
        }

        public void setFlag(int flag) {
            this.flag = flag;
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
         * No range check; values outside -1 to 2 reach the default branch of both helpers.
         */
        public void setManagerStatus(int managerStatus) {
            this.managerStatus = managerStatus;
        }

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

    /**
     * One result entry; userResp holds a nested user object that stays null until setUserResp is
     * called.
     */
    public static class ResultListBean {
        /**
         * applyId : string
         * applyTime : 2018-08-08T06:28:04.888Z
         * attachmentUrl : string
         * createTime : 2018-08-08T06:28:04.888Z
         * creator : string
         * projectId : 0
         * projectName : string
         * remark : string
         * salary : string
         * url : string
         * userId : string
         * userName : string
         * userResp : {"employmentType":0,"idCard":"string","openBankFullName":"string","phone":"string","userId":0,"userName":"string","workCategory":"string"}
         */

        private String applyId;
        /**
         * The sample shows an ISO-8601 timestamp, but the value is stored as raw text; any date
         * handling must parse it.
         */
        private String applyTime;
        private String attachmentUrl;
        private String createTime;
        private String creator;
        /**
         * Primitive int, so an unset projectId reads 0, unlike the nullable Integer projectId
         * fields in the other beans of this package.
         */
        private int projectId;
        private String projectName;
        private String remark;
        /**
         * salary is text; arithmetic requires parsing it and handling null.
         */
        private String salary;
        private String url;
        /**
         * userId is a String here while UserRespBean.userId is an int, so comparing them needs a
         * conversion.
         */
        private String userId;
        private String userName;
        private UserRespBean userResp;

        public String getApplyId() {
            return applyId;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreator() {
            return creator;
        }

        /**
         * Returns 0 when unset, which cannot be told apart from a real project id of 0.
         */
        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRemark() {
            return remark;
        }

        public String getSalary() {
            return salary;
        }

        public String getUrl() {
            return url;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Returns null when no nested object was set; chaining a getter onto it then throws
         * NullPointerException.
         */
        public UserRespBean getUserResp() {
            return userResp;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        /**
         * Any int, including 0, is stored as given.
         */
        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Stores the text unchanged; no format is enforced.
         */
        public void setSalary(String salary) {
            this.salary = salary;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Passing null clears the nested object, so getUserResp returns null again.
         */
        public void setUserResp(UserRespBean userResp) {
            this.userResp = userResp;
        }

        /**
         * Nested user details for one result entry; employmentType and userId are primitive ints
         * that default to 0.
         */
        public static class UserRespBean {
            /**
             * employmentType : 0
             * idCard : string
             * openBankFullName : string
             * phone : string
             * userId : 0
             * userName : string
             * workCategory : string
             */

            private int employmentType;
            private String idCard;
            private String openBankFullName;
            private String phone;
            /**
             * An int here, unlike the String userId of the enclosing ResultListBean.
             */
            private int userId;
            private String userName;
            private String workCategory;

            /**
             * Returns 0 when never set.
             */
            public int getEmploymentType() {
                return employmentType;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getOpenBankFullName() {
                return openBankFullName;
            }

            public String getPhone() {
                return phone;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getWorkCategory() {
                return workCategory;
            }

            /**
             * Any int is accepted; no set of allowed values is checked.
             */
            public void setEmploymentType(int employmentType) {
                this.employmentType = employmentType;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public void setOpenBankFullName(String openBankFullName) {
                this.openBankFullName = openBankFullName;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Stores the int unchanged; it is not kept in step with the outer
             * ResultListBean.userId.
             */
            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setWorkCategory(String workCategory) {
                this.workCategory = workCategory;
            }
        }
    }
}
