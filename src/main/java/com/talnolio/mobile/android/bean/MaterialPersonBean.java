package com.talnolio.mobile.android.bean;

import com.talnolio.mobile.android.R;

import java.io.Serializable;

/**
 * Approval step of a material request. The status-to-icon and status-to-colour mappings match
 * ProjectCheckUserBean.ProjectApproveRecordListBean, so change both together.
 */
public class MaterialPersonBean implements Serializable {

    private String approveTime;
    private int flag;
    private String managerId;
    private String managerName;
    private String managerPhone;
    private String managerReason;
    private int managerStatus;
    private String managerStatusDesc;
    private String managerUrl;
    private int type;

    public String getApproveTime() {
        return approveTime;
    }

    public int getFlag() {
        return flag;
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

    /**
     * Status icon for the approval step: -1 (application started) and 1 (passed) a blue check,
     * 0 (pending) a grey circle, 2 (returned) a red cross; anything else the look-person icon.
     */
    public int applyStateImage() {
        // Status -1 shares the blue check with 1 here, but the colour switch below has no -1 case.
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
        // Status -1 has no case here, so it takes the dark-grey default while its icon is the blue
        // check.
        switch (managerStatus) {
            case 1:
                return "#38C14E";
            case 0:
                return "#007dd5";
            case 2:
                return "#e30000";
        }
        // This is the eight-digit form with alpha ff first. The other three are six-digit RGB,
        // which is fully opaque too.
        return "#ff333333";
    }
}
