/*
 * Describes one project approval request by a user, plus the list of approval steps recorded for
 * it. The outer object carries applicant, project and employment details and holds the steps as
 * ProjectApproveRecordListBean items. Each step maps its managerStatus code to a drawable through
 * applyStateImage and to a colour string through applyStateColor, so a view can draw each step's
 * state without knowing the codes itself. All fields are private with getters only, so values
 * reach them only through reflection-based filling or Java deserialization.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnolio.mobile.android.R;

import java.io.Serializable;
import java.util.List;

public class ProjectCheckUserBean extends Basebean implements Serializable {

    private String applyPhone;
    private String constructionDate;
    private String copyNames;
    private String createName;
    private String createTime;
    private String employmentTypeName;
    private String houseTypeId;
    private int level;
    private String nickname;
    /**
     * Null when the data has no records, so callers that iterate it must check first; the runtime
     * list must also be serializable for this object to pass through Java serialization.
     */
    private List<ProjectApproveRecordListBean> projectApproveRecordList;
    private int projectId;
    private String projectName;
    private int userId;
    private String workCategory;

    public String getApplyPhone() {
        return applyPhone;
    }

    public String getConstructionDate() {
        return constructionDate;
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

    public String getEmploymentTypeName() {
        return employmentTypeName;
    }

    public String getHouseTypeId() {
        return houseTypeId;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public List<ProjectApproveRecordListBean> getProjectApproveRecordList() {
        return projectApproveRecordList;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getUserId() {
        return userId;
    }

    public String getWorkCategory() {
        return workCategory;
    }

    /**
     * One approval step; it implements Serializable on its own because the outer bean's list holds
     * these, and Java serialization fails on any reachable element that is not serializable.
     */
    public static class ProjectApproveRecordListBean implements Serializable {

        private String applyId;
        private String approveTime;
        private int flag;
        /**
         * Boxed Integer, unlike the int fields, so a missing manager id stays null instead of
         * becoming 0; unboxing it without a null check would throw.
         */
        private Integer managerId;
        private String managerName;
        private String managerPhone;
        private String managerReason;
        /**
         * Read by both applyStateImage and applyStateColor; when the data omits it the int default
         * 0 applies, so both methods treat the step like code 0.
         */
        private int managerStatus;
        private String managerStatusDesc;
        private String managerUrl;

        public String getApplyId() {
            return applyId;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public int getFlag() {
            return flag;
        }

        public Integer getManagerId() {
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

        /**
         * Status icon for the approval step: -1 (application started) and 1 (passed) a blue check,
         * 0 (pending) a grey circle, 2 (returned) a red cross; anything else the look-person icon.
         */
        public int applyStateImage() {
            // Cases -1 and 1 fall through to the same icon. Example: managerStatus 3 matches no
            // case, leaves the switch and yields image_look_person.
            switch (managerStatus) {
                case -1:
                case 1:
                    return R.drawable.image_select_blue;
                case 0:
                    return R.drawable.image_circle_gray;
                case 2:
                    return R.drawable.image_cha_red;
            }
            return R.drawable.image_look_person;
        }

        /**
         * Text colour for the approval step: 1 green, 0 blue, 2 red, anything else dark grey.
         */
        public String applyStateColor() {
            // Unlike applyStateImage, -1 has no case here, so a step with status -1 shows a blue
            // check icon but dark grey text.
            switch (managerStatus) {
                case 1:
                    return "#38C14E";
                case 0:
                    return "#007dd5";
                case 2:
                    return "#e30000";
            }
            // The leading ff is an opaque alpha in the #AARRGGBB form; the other three colours use
            // six-digit #RRGGBB and are opaque as well.
            return "#ff333333";
        }
    }
}
