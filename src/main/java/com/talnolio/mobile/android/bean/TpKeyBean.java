/*
 * Holds community and projectId strings, built on BaseConstantBean rather than Basebean.
 */
package com.talnolio.mobile.android.bean;

import java.io.Serializable;

public class TpKeyBean extends BaseConstantBean implements Serializable {

    private String community;
    private String projectId;

    public String getCommunity() {
        return community;
    }

    public String getProjectId() {
        return projectId;
    }
}
