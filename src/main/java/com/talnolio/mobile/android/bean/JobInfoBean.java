/*
 * Carries one record's content, project details, contact phone, image and share links, and the
 * poster's name and icon, all read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class JobInfoBean extends Basebean implements Serializable {

    private String content;
    private String contractPhone;
    private String createTime;
    /**
     * id is a String while projectId is an int, so the two cannot be compared without conversion,
     * and projectId reads 0 when absent.
     */
    private String id;
    private String imgUrl;
    private String projectArea;
    private int projectId;
    private String projectName;
    private String projectPosition;
    private String projectPositionName;
    /**
     * publicStatus is a plain int; no named values for it appear here, and 0 is also what an
     * absent value reads as.
     */
    private int publicStatus;
    /**
     * Link fields are kept as received, with no format check.
     */
    private String shareUrl;
    private String userIcon;
    private String userName;
    private String workCategory;

    public String getContent() {
        return content;
    }

    public String getContractPhone() {
        return contractPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getProjectArea() {
        return projectArea;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectPosition() {
        return projectPosition;
    }

    public String getProjectPositionName() {
        return projectPositionName;
    }

    public int getPublicStatus() {
        return publicStatus;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkCategory() {
        return workCategory;
    }
}
