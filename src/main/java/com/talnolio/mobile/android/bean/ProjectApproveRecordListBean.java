/*
 * Describes one approval step for display: who handled it, when, with what status, reason and
 * attachment, plus copy-recipient and icon fields. Besides plain accessors, applyStateColor and
 * applyStateImage turn managerStatus into a color string and an Android drawable resource id, each
 * through its own switch. The two switches do not cover the same values, so the color and the
 * image for one status are chosen independently.
 */
package com.talnolio.mobile.android.bean;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;

public class ProjectApproveRecordListBean extends Basebean {

    private int managerId;
    private String managerName;
    private String managerPhone;
    /**
     * Drives both mapping methods. As a primitive int it defaults to 0, so an unset record gets
     * the color and image mapped to 0.
     */
    private int managerStatus;
    private String managerUrl;
    private String managerReason;
    /**
     * flag and type are separate ints, both 0 until set, and neither is read by the mapping
     * methods.
     */
    private int flag;
    private String managerStatusDesc;
    private String copyUser;
    private String copyUserName;
    private String approveTime;
    private int id;
    private String applyId;
    private String icon;
    private String iconType;
    private int type;

    /**
     * Maps managerStatus to a hex color string. Statuses 1, 0 and 2 each have their own six-digit
     * code, and every other value, -1 included, falls to an eight-digit code that carries an alpha
     * byte.
     */
    public String applyStateColor() {
        String str;
        switch (managerStatus) {
            case 1:
                str = "#38C14E";
                break;
            case 0:
                str = "#007dd5";
                break;
            case 2:
                str = "#e30000";
                break;
            default:
                str = "#ff333333";
                break;
        }
        return str;
    }

    /**
     * Maps managerStatus to a drawable id. 1 and -1 share one image, 0 and 2 each have their own,
     * and anything else gets the default. For example, status -1 gets the shared image here but
     * the default color from applyStateColor.
     */
    public int applyStateImage() {
        int res;
        switch (managerStatus) {
            case 1:
                res = R.drawable.image_select_blue;
                break;
            case 0:
                res = R.drawable.image_circle_gray;
                break;
            case -1:
                res = R.drawable.image_select_blue;
                break;
            case 2:
                res = R.drawable.image_cha_red;
                break;
            //查看详情按钮
            default:
                res = R.drawable.image_look_person;
                break;
        }
        return res;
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
     * Changing the status changes what both mapping methods return on their next call, since
     * neither caches a result.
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
