/*
 * Holds one entry's feed time, file link and location names with a list of MaterialGetInfoBean
 * items; only the list can be replaced.
 */
package com.talnolio.mobile.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike most beans here it does not extend Basebean.
 */
public class MaterialSendBean implements Serializable {

    private String feedTime;
    private String fileUrl;
    private String floorName;
    private String floorNumName;
    private String houseName;
    private List<MaterialGetInfoBean> projectMateApplyDetailList;

    public String getFeedTime() {
        return feedTime;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getFloorNumName() {
        return floorNumName;
    }

    public String getHouseName() {
        return houseName;
    }

    public List<MaterialGetInfoBean> getProjectMateApplyDetailList() {
        return projectMateApplyDetailList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * bean.
     */
    public void setProjectMateApplyDetailList(List<MaterialGetInfoBean> projectMateApplyDetailList) {
        this.projectMateApplyDetailList = projectMateApplyDetailList;
    }
}
