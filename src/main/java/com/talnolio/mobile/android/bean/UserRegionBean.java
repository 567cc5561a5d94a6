/*
 * A read-only record of a project and a region, each given as an id and name string, plus an int
 * roleType.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class UserRegionBean extends Basebean implements Serializable {

    /**
     * Ids here are strings, unlike the int projectId in some other beans of this package.
     */
    private String projectId;
    private String projectName;
    private String regionId;
    private String regionName;
    /**
     * A primitive int that reads as 0 when never assigned.
     */
    private int roleType;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getRoleType() {
        return roleType;
    }
}
