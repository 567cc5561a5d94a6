/*
 * Holds one day's construction note for a project: a date string, a project id string, an integer
 * progress and summary text, each with a plain getter and setter and no checks.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class ProjectDayNoteBean extends Basebean implements Serializable{

    private String constructionDate;
    private String projectId;
    /**
     * Stored as an int with no range check, so any value, negatives included, is accepted, and an
     * unset value reads as 0.
     */
    private int projectProgress;
    private String summary;

    public String getConstructionDate() {
        return constructionDate;
    }

    public String getProjectId() {
        return projectId;
    }

    public int getProjectProgress() {
        return projectProgress;
    }

    public String getSummary() {
        return summary;
    }

    public void setConstructionDate(String constructionDate) {
        this.constructionDate = constructionDate;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectProgress(int projectProgress) {
        this.projectProgress = projectProgress;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
