/*
 * Joins one entry's header text and prices with two lists, one of MaterialGetInfoBean items and
 * one of MaterialPersonBean steps; all read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class MaterialInfoBean extends Basebean implements Serializable {

    private String copyNames;
    private String createName;
    private String createTime;
    private String diffReason;
    private String fileUrl;
    private int level;
    /**
     * Both lists may be null when absent, so callers should check before iterating.
     */
    private List<MaterialGetInfoBean> projectMaterialApplyJsonList;
    /**
     * Each MaterialPersonBean here supplies its own status icon and colour derived from its
     * managerStatus.
     */
    private List<MaterialPersonBean> projectMaterialApproveRecordList;
    private String remark;
    /**
     * sumPrice and totalPrice are separate strings; nothing here derives one from the other or
     * from the list.
     */
    private String sumPrice;
    private String totalPrice;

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

    public String getFileUrl() {
        return fileUrl;
    }

    public int getLevel() {
        return level;
    }

    public List<MaterialGetInfoBean> getProjectMaterialApplyJsonList() {
        return projectMaterialApplyJsonList;
    }

    public List<MaterialPersonBean> getProjectMaterialApproveRecordList() {
        return projectMaterialApproveRecordList;
    }

    public String getRemark() {
        return remark;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
