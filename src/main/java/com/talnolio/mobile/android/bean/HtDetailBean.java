/*
 * Holds one record's detail as read-only text: ids, times, the two sides' unit and manager names,
 * project name, remark, seal content, copy recipients, and file and image links.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class HtDetailBean extends Basebean implements Serializable {

    /**
     * Every field is a String, ids and times included, so nothing here parses or validates a value
     * and any missing one is null.
     */
    private String applyId;
    private String applyTime;
    private String createTime;
    private String opposingUnit;
    private String opposingUnitManager;
    private String ourUnit;
    private String ourUnitManager;
    private String projectName;
    private String remark;
    private String sealContent;
    /**
     * copyUserName is one string, not a list.
     */
    private String copyUserName;
    private String fileUrl;
    private String imgUrl;

    public String getApplyId() {
        return applyId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOpposingUnit() {
        return opposingUnit;
    }

    public String getOpposingUnitManager() {
        return opposingUnitManager;
    }

    public String getOurUnit() {
        return ourUnit;
    }

    public String getOurUnitManager() {
        return ourUnitManager;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSealContent() {
        return sealContent;
    }

    public String getCopyUserName() {
        return copyUserName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
