/*
 * Observable holder for one work-experience entry: the setters for project name, start time and
 * work type store the value and then notify data binding, so bound views refresh. End time and
 * work length are bindable but have no setter here.
 */
package com.talnolio.mobile.android.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

/**
 * One project of a worker's experience, bound two-way by ActivityProjectExperienceBinding2.
 * The setters notify the binding's field ids: 27 projectName, 28 startTime, 33 workType.
 */
public class ProjectExperinceBean extends BaseObservable implements Serializable {

    private String endTime;
    private String projectName;
    private String startTime;
    private String workLength;
    private String workType;

    /**
     * Bindable but without a setter, so endTime never triggers a change notification from this
     * class.
     */
    @Bindable
    public String getEndTime() {
        return endTime;
    }

    @Bindable
    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        // Must come after the assignment, so observers that read the getter in response already
        // see the new value.
        notifyPropertyChanged(27);
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(28);
    }

    @Bindable
    public String getWorkLength() {
        return workLength;
    }

    @Bindable
    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
        notifyPropertyChanged(33);
    }
}
