/*
 * Read-only holder for one project: an id, a name, a cover image URL, a text body and a rule
 * count, with getters only and no validation or derived values.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class ProjectBean extends Basebean implements Serializable {

    private String content;
    private int id;
    private String projectCoverImageUrl;
    private String projectName;
    /**
     * Reads as 0 when the source data omits it, since int fields default to zero.
     */
    private int ruleCount;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getProjectCoverImageUrl() {
        return projectCoverImageUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getRuleCount() {
        return ruleCount;
    }
}
