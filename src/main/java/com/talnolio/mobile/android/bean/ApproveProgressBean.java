package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnolio.mobile.android.R;

import java.io.Serializable;

/**
 * status drives both stateImage and statusColor below. Any other status value falls through to
 * each method's default.
 */
public class ApproveProgressBean extends Basebean implements Serializable {

    private String approverName;
    private String createTime;
    private int flag;
    private String remark;
    private int status;
    private String statusDesc;
    private String updateTime;
    private String url;

    public String getApproverName() {
        return approverName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFlag() {
        return flag;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Status icon for the approval step: -1 (application started) and 1 (passed) a blue check,
     * 0 (pending) a grey circle, 2 (returned) a red cross; anything else the look-person icon.
     */
    public int stateImage() {
        // -1 falls through to case 1, so a started application shows the same check as a passed
        // one.
        switch (status) {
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
    public String statusColor() {
        // -1 is not listed here, unlike in stateImage, so a started application gets dark grey
        // text.
        switch (status) {
            case 1:
                return "#38C14E";
            case 0:
                return "#007dd5";
            case 2:
                return "#e30000";
        }
        // The fallback is #AARRGGBB with an alpha byte, while the other colours are plain #RRGGBB.
        return "#ff333333";
    }
}
